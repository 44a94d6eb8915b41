package unnamed;

/**
 * Die Farbe (Stufe), in der ein Knoten erscheint; siehe ButtonLevel.
 */
public interface RenderColor {
}
