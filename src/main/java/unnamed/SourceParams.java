package unnamed;

import java.util.Hashtable;

/**
 * Parameter einer Quelle, nach Namen.
 */
public class SourceParams extends Hashtable {
}
