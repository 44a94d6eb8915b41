/*
 * Android TextView wrapped as a ViewElement for showing a message. setText sets the text and also
 * applies the styling: white centered text on a background colour, full width, wrapped height, a
 * top margin and wider line spacing.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.microedition.midlet.MIDlet;

public class TextMessageView extends ViewElement
{
    private TextView textView;

    /**
     * The text view gets no styling until setText runs.
     */
    public TextMessageView(int id, int containerId)
    {
        textView = new TextView(MIDlet.ges8());
    }

    public TextMessageView(String str)
    {
        textView = new TextView(MIDlet.ges8());
        setText(str);
    }

    @Override
    public void setText(String str)
    {
        textView.setText(str);
        textView.setBackgroundColor(0xaa053868);
        textView.setTextColor(0xffffffff);
        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // LinearLayout params take effect when the parent is a LinearLayout.
        android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, MIDlet.ges8(6), 0, 0);
        textView.setLayoutParams(lp);
        // Each line's height is multiplied by 1.2, then 1 pixel is added.
        textView.setLineSpacing(1, 1.2f);
        textView.setFocusable(false);
    }

    @Override
    public View getView()
    {
        return this.textView;
    }

}
