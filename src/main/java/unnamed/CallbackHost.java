package unnamed;

/**
 * Besitzer einer CallbackTask.
 */
public interface CallbackHost {
}
