/*
 * Scrolling movement method that moves a selection between clickable spans on visible lines and
 * opens the chosen link. Arrow keys call handleNavigation to pick the nearest span before or after
 * the selection, falling back to scrolling when none qualifies. Enter or centre tries to open a
 * single selected span. Touch down selects the span under the finger and touch up opens it. A
 * zero-width marker set on backward focus makes a search without a selection start from the end of
 * the text.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Scrollende Bewegungsmethode, die per Tasten und Beruehrung zwischen Link-Spans
 * navigiert und diese oeffnet.
 */

class SpanLinkMovementMethod extends ScrollingMovementMethod {
    private static Object spanMarker = new Object();
    private String baseUrl;

    @Override
    public boolean onKeyDown(TextView widget, Spannable buffer, int keyCode,
                             KeyEvent event) {

        boolean handled = false;

        handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Only the first press, not repeats, tries the selected link; when
                // handleNavigation returns false the case falls through to the default branch.
                if (event.getRepeatCount() == 0
                        && handleNavigation(LINK_RETURN, widget, buffer)) {
                    break;
                }
                // sonst wie jede andere Taste behandeln
            default:
                handled = super.onKeyDown(widget, buffer, keyCode, event);
                break;
        }

        return handled;
    }


    @Override
    protected boolean up(TextView widget, Spannable buffer) {
        if (handleNavigation(LINK_UP, widget, buffer)) {
            return true;
        }

        return super.up(widget, buffer);
    }

    @Override
    protected boolean down(TextView widget, Spannable buffer) {
        if (handleNavigation(LINK_DOWN, widget, buffer)) {
            return true;
        }

        return super.down(widget, buffer);
    }

    @Override
    protected boolean left(TextView widget, Spannable buffer) {
        // Left and right reuse the up and down link searches, so horizontal keys also step between
        // links before the superclass scrolls.
        if (handleNavigation(LINK_UP, widget, buffer)) {
            return true;
        }

        return super.left(widget, buffer);
    }

    @Override
    protected boolean right(TextView widget, Spannable buffer) {
        if (handleNavigation(LINK_DOWN, widget, buffer)) {
            return true;
        }

        return super.right(widget, buffer);
    }

    private boolean handleNavigation(int direction, TextView widget,
                                     Spannable buffer) {
        boolean handled = false;
        Layout layout = widget.getLayout();
        // Candidates are limited to spans on visible lines: the pixel range scrollY to scrollY
        // plus height minus vertical padding is mapped to lines, then to character offsets first
        // and last.
        int padding = widget.getTotalPaddingTop()
                + widget.getTotalPaddingBottom();
        int areaTop = widget.getScrollY();
        int areaBot = areaTop + widget.getHeight() - padding;
        int lineTop = layout.getLineForVertical(areaTop);
        int lineBot = layout.getLineForVertical(areaBot);
        int first = layout.getLineStart(lineTop);
        int last = layout.getLineEnd(lineBot);
        ClickableSpan[] candidates = buffer.getSpans(first, last,
                ClickableSpan.class);
        int a = Selection.getSelectionStart(buffer);
        int b = Selection.getSelectionEnd(buffer);
        int selStart = Math.min(a, b);
        int selEnd = Math.max(a, b);
        // With no selection and the backward-focus marker present, the search point becomes the
        // text end, so LINK_UP picks the last visible link; without the marker it stays -1 and
        // LINK_DOWN picks the first.
        if (selStart < 0) {
            if (buffer.getSpanStart(spanMarker) >= 0) {
                selEnd = selStart = buffer.length();
            }
        }
        // A selection past the visible text collapses to MAX_VALUE and one before it to -1; both
        // are then empty, so the searches below consider every visible candidate.
        if (selStart > last) {
            selEnd = selStart = Integer.MAX_VALUE;
        }
        if (selEnd < first) {
            selEnd = selStart = -1;
        }
        int bestStart;
        int bestEnd;
        String sLink;
        switch (direction) {
            case LINK_RETURN:
                // Opens only when exactly one clickable span covers a non-empty selection; the
                // selection is cleared afterwards even when that span is not a URLSpan.
                if (selStart != selEnd) {
                    ClickableSpan[] link = buffer.getSpans(selStart, selEnd,
                            ClickableSpan.class);
                    if (link.length == 1) {
                        if (link[0] instanceof URLSpan) {
                            sLink = ((URLSpan) link[0]).getURL();
                            // A URL without "http" but with a dot, such as "page.html", is
                            // resolved against baseUrl and opened with openPage, with errors only
                            // logged; other URLs go to openUrl.
                            if (sLink.indexOf("http") == -1 && sLink.indexOf('.') != -1) {
                                sLink = UrlUtil.resolve(baseUrl, sLink);
                                try {
                                    Browser.openPage(sLink, 0, null, "");
                                } catch (Exception e) {
                                    Log.error("Fehler",e);
                                }
                            } else {
                                Browser.openUrl(sLink);
                            }
                        }
                        Selection.removeSelection(buffer);
                    }
                }
                break;
            case LINK_UP:
                bestStart = -1;
                bestEnd = -1;

                // Takes the candidate ending latest among those ending before the selection end,
                // or among all when the selection is empty; with spans ending at 10 and 25 and a
                // selection ending at 30, the one ending at 25 wins.
                for (int i = 0; i < candidates.length; i++) {
                    int end = buffer.getSpanEnd(candidates[i]);

                    if (end < selEnd || selStart == selEnd) {
                        if (end > bestEnd) {
                            bestStart = buffer.getSpanStart(candidates[i]);
                            bestEnd = end;
                        }
                    }
                }

                if (bestStart >= 0) {
                    // Same span as LINK_DOWN would select, but with start and end passed in
                    // reverse order.
                    Selection.setSelection(buffer, bestEnd, bestStart);
                    handled = true;
                }
                break;
            case LINK_DOWN:
                bestStart = Integer.MAX_VALUE;
                bestEnd = Integer.MAX_VALUE;

                // Mirror of LINK_UP: takes the candidate starting earliest among those starting
                // after the selection start, or among all when the selection is empty.
                for (int i = 0; i < candidates.length; i++) {
                    int start = buffer.getSpanStart(candidates[i]);

                    if (start > selStart || selStart == selEnd) {
                        if (start < bestStart) {
                            bestStart = start;
                            bestEnd = buffer.getSpanEnd(candidates[i]);
                        }
                    }
                }

                // bestEnd still at MAX_VALUE means no candidate qualified, so the key falls back
                // to scrolling.
                if (bestEnd < Integer.MAX_VALUE) {
                    Selection.setSelection(buffer, bestStart, bestEnd);
                    handled = true;
                }
                break;
        }

        return handled;
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode,
                           KeyEvent event) {
        // Key-up events are never consumed.
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP
                || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point to layout coordinates by removing padding and adding the
            // scroll offset, then maps it to a line and a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(off, off,
                    ClickableSpan.class);
            // A touch on a link is consumed; elsewhere the selection is cleared and the superclass
            // handles the event.
            if (link.length != 0) {

                if (action == MotionEvent.ACTION_UP) {
                    String sLink = null;
                    if (link[0] instanceof URLSpan) {
                        sLink = ((URLSpan) link[0]).getURL();
                        if (sLink.indexOf("http") == -1 && sLink.indexOf('.') != -1) {
                            sLink = UrlUtil.resolve(baseUrl, sLink);
                            try {
                                Browser.openPage(sLink, 0, null, "");
                            } catch (Exception e) {
                                Log.error("Fehler",e);
                            }

                        } else {
                            Browser.openUrl(sLink);
                        }
                    }
                    Selection.removeSelection(buffer);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }

                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Attaching to new text clears the selection and any backward-focus marker.
        Selection.removeSelection(text);
        text.removeSpan(spanMarker);
    }

    @Override
    public void onTakeFocus(TextView view, Spannable text, int dir) {
        Selection.removeSelection(text);

        // Backward focus plants the marker at offset 0 so the next search starts from the text
        // end; forward focus removes it.
        if ((dir & View.FOCUS_BACKWARD) != 0) {
            text.setSpan(spanMarker, 0, 0, Spannable.SPAN_POINT_POINT);
        } else {
            text.removeSpan(spanMarker);
        }
    }


    public void setBaseUrl(String sBaseUrl) {
        baseUrl = sBaseUrl;
    }

    public static MovementMethod getInstance() {
        // Lazily creates one shared instance, so a baseUrl set on it applies to every widget that
        // uses getInstance.
        if (sharedInstance == null)
            sharedInstance = new SpanLinkMovementMethod();

        return sharedInstance;
    }

    private static SpanLinkMovementMethod sharedInstance;

    private final static int LINK_UP = 2;
    private final static int LINK_DOWN = 3;
    private final static int LINK_RETURN = 1;
}
