/*
 * Makes ClickableSpan links inside a TextView respond to touch without a movement method. A shared
 * LinkTouchListener maps each down or up event to a character offset, highlights the span under
 * the finger on down and calls its onClick on up. Any listener set later is wrapped together with
 * the link listener in a CompositeTouchListener, so links keep working and the other listener only
 * sees events the link listener did not consume.
 */
package club.miviria.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ClickableSpanTextView extends androidx.appcompat.widget.AppCompatTextView {
  public ClickableSpanTextView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // Calls super directly so the override below does not wrap the link listener together with
    // itself.
    super.setOnTouchListener(LinkTouchListener.getInstance());
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public void setOnTouchListener(final OnTouchListener onTouchListener) {
    // Passing null restores link handling alone instead of removing every listener.
    super.setOnTouchListener(
      null == onTouchListener
        ? LinkTouchListener.getInstance()
        : new CompositeTouchListener(LinkTouchListener.getInstance(), onTouchListener)
    );
  }

  public static class LinkTouchListener implements OnTouchListener {
    /**
     * Created lazily on first use and shared by every view; it keeps no per-view state between
     * events.
     */
    public static LinkTouchListener instance;

    public static LinkTouchListener getInstance() {
      if (null == instance) {
        instance = new LinkTouchListener();
      }

      return instance;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
      if (!(view instanceof TextView)) {
        return false;
      }

      final TextView textView = (TextView)view;
      final CharSequence text = textView.getText();

      if (!(text instanceof Spannable)) {
        return false;
      }

      final Spannable spannable = (Spannable)text;
      final int action = event.getAction();

      // Move and cancel events are left unconsumed.
      if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
        return false;
      }

      // Map the touch point to a character offset in the text layout
      int x = (int)event.getX();
      int y = (int)event.getY();
      // Converts view coordinates to layout coordinates by subtracting padding and adding scroll;
      // for example, a tap at x=50 with 16px of left padding and no scroll lands at layout x=34.
      x -= textView.getTotalPaddingLeft();
      y -= textView.getTotalPaddingTop();
      x += textView.getScrollX();
      y += textView.getScrollY();
      final Layout layout = textView.getLayout();
      final int line = layout.getLineForVertical(y);
      final int offset = layout.getOffsetForHorizontal(line, x);
      final ClickableSpan[] link = spannable.getSpans(
        offset,
        offset,
        ClickableSpan.class
      );

      // A touch outside any link clears an earlier highlight and lets other listeners handle the
      // event.
      if (0 == link.length) {
        Selection.removeSelection(spannable);
        return false;
      }

      switch (action) {
        case MotionEvent.ACTION_UP:
          // When spans overlap at the offset, only the first one returned is used.
          link[0].onClick(textView);
          break;

        case MotionEvent.ACTION_DOWN:
          Selection.setSelection(
            spannable,
            spannable.getSpanStart(link[0]),
            spannable.getSpanEnd(link[0])
          );
          break;
      }

      return true;
    }
  }

  /**
   * Convenience class to combine multiple OnTouchListeners assigned to the same View
   */
  public static class CompositeTouchListener implements OnTouchListener {
    public OnTouchListener[] listeners;

    public CompositeTouchListener(final OnTouchListener... listeners) {
      this.listeners = listeners;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
      // Listeners run in array order, and the first one that returns true stops the rest.
      for (final OnTouchListener listener : listeners) {
        if (listener.onTouch(v, event)) {
          return true;
        }
      }

      return false;
    }
  }
}
