package unnamed;

/**
 * Ein Eintrag, der seine Ansicht selbst baut.
 */
public abstract class ViewElement extends BaseItem {
}
