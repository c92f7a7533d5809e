/*
 * Extends the AppCompat EditText with two helpers that treat null text as empty, and catches
 * ArrayIndexOutOfBoundsException when measuring or setting text, retrying with the content as a
 * plain string.
 */
package tw.norvatia.mcms.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final boolean isTextEmpty() {
        // Null text and text made only of whitespace both count as empty, so "  " returns true.
        return getText() == null || getText().toString().trim().isEmpty();
    }

    public final String getTextString() {
        // Returns "" for null text so callers need no null check.
        return getText() == null ? "" : getText().toString();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reset to plain text and measure again
            setText(getTextString());
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        try {
            super.setText(text, type);
        } catch (ArrayIndexOutOfBoundsException e) {
            // Retry with the plain string
            this.setText(text.toString());
        }
    }
}
