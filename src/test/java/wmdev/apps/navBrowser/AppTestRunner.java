/*
 * Replaces Robolectric's per-test class loader configuration with a copy that also acquires
 * javax.microedition.midlet classes. The copy is built by reading nine private fields of the base
 * configuration through reflection and passing them to the superclass constructor. shouldAcquire
 * then adds the package prefix check in front of the inherited rule.
 */
package wmdev.apps.navBrowser;

import java.lang.reflect.Field;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, but the MIDlet bridge (in javax.microedition.midlet, a package that
 * Robolectric leaves to the system class loader) is loaded inside the sandbox, so that it
 * extends the sandbox's Activity.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // This runs for each test method, and each call wraps a fresh base configuration.
        return new MidletConfiguration(super.createClassLoaderConfig(method));
    }

    static class MidletConfiguration extends InstrumentationConfiguration {

        MidletConfiguration(InstrumentationConfiguration c) {
            // The names must match InstrumentationConfiguration's declared fields, and their order
            // must match its constructor parameters. Any unknown name makes get throw
            // IllegalStateException.
            super(get(c, "classNameTranslations"), get(c, "interceptedMethods"), get(c, "instrumentedPackages"),
                    get(c, "instrumentedClasses"), get(c, "classesToNotAcquire"), get(c, "packagesToNotAcquire"),
                    get(c, "classesToNotInstrument"), get(c, "packagesToNotInstrument"),
                    get(c, "classesToNotInstrumentRegex"));
        }

        @Override
        public boolean shouldAcquire(String name) {
            // The prefix is checked first, so MIDlet classes are acquired even where the inherited
            // rule would leave them to the system loader.
            return name.startsWith("javax.microedition.midlet.") || super.shouldAcquire(name);
        }

        @SuppressWarnings("unchecked")
        private static <T> T get(InstrumentationConfiguration c, String name) {
            try {
                Field f = InstrumentationConfiguration.class.getDeclaredField(name);
                f.setAccessible(true);
                // The unchecked cast takes its type from the constructor parameter at the call
                // site, so a field of the wrong type fails there with ClassCastException.
                return (T) f.get(c);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
