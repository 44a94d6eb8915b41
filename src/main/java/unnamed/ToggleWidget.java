package unnamed;

public class ToggleWidget extends CheckableItem {

    public ToggleWidget(int style, String title, String subTitle, boolean initialValue, Object value) {
        super(style, title, subTitle, initialValue, value);
    }

    @Override
    public void onTap(int MaxX, int MaxY) {
        super.onTap(MaxX, MaxY);
        
        // Taps outside the hit area only reach the superclass handler.
        if( hitTest(MaxX, MaxY) ) {
            toggle();
            setChecked( !isChecked(), true );
        }
    }

}
