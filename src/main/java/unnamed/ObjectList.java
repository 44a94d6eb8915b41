package unnamed;

import java.util.ArrayList;

/**
 * Eine Liste von Objekten.
 */
public class ObjectList extends ArrayList {
}
