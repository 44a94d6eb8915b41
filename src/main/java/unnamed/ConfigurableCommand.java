/*
 * A toolbar command whose own level stays fixed, while the level it currently shows can be
 * changed. Visibility follows the shown level, and visiting runs the given Runnable.
 */
package unnamed;

/**
 * Ein Kommando mit einer eigenen Stufe (getLevel) und der Stufe, in der es gerade
 * erscheint (getColor, gesetzt mit setLevel). Ausführen startet seine Aktion.
 */
public class ConfigurableCommand implements IAppCommand {

    final ToolbarAction action;
    final ButtonLevel level;
    ButtonLevel color;
    final Runnable run;

    public ConfigurableCommand(ToolbarAction action, ButtonLevel level, Runnable run) {
        this.action = action;
        this.level = level;
        // The shown level starts equal to the own level until setLevel changes it.
        this.color = level;
        this.run = run;
    }

    public ButtonLevel getLevel() {
        return level;
    }

    public void setLevel(ButtonLevel lvl) {
        color = lvl;
    }

    @Override
    public ButtonLevel getColor() {
        return color;
    }

    @Override
    public ToolbarAction getApplicationCommand() {
        return action;
    }

    @Override
    public ToolbarAction getStyle() {
        return action;
    }

    @Override
    public boolean isVisible() {
        // Hidden only when the shown level is ButtonLevel.HIDDEN, whatever the own level is.
        return color != ButtonLevel.HIDDEN;
    }

    @Override
    public Object visit(RenderNode feature) {
        // The visited feature is ignored, and the result is always null.
        run.run();
        return null;
    }

    @Override
    public String toString() {
        return action.getLabel();
    }
}
