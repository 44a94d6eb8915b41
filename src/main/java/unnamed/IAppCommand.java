/*
 * An application command that is also a render node and exposes its toolbar action and button
 * level.
 */
package unnamed;

/**
 * Ein Kommando der Anwendung, das als Hot-Button erscheinen kann; visit führt es aus.
 */
public interface IAppCommand extends RenderNode {

    ToolbarAction getApplicationCommand();

    ButtonLevel getColor();
}
