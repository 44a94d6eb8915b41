package unnamed;

/**
 * Checkable item whose tap first runs the base handling, then, on a hit, calls toggle and sets
 * checked to the opposite of isChecked.
 */
public class ToggleWidget extends CheckableItem {

    public ToggleWidget(int style, String title, String subTitle, boolean initialValue, Object value) {
        super(style, title, subTitle, initialValue, value);
    }

    @Override
    public void onTap(int x, int y) {
        super.onTap(x, y);
        
        if( hitTest(x, y) ) {
            toggle();
            setChecked( !isChecked(), true );
        }
    }

}
