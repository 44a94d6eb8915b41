/*
 * Contract for loading a Resource and registering a LoadCallback.
 */
package unnamed;

import java.io.IOException;

public interface ResourceLoader {
    public Resource load() throws IOException, InterruptedException, LoadException;

    public void setCallback(LoadCallback callback);
}
