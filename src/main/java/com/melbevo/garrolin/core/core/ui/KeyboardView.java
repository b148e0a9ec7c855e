/*
 * Builds a fixed grid of key views once, in every constructor, from the KEYS table. Tapping a key
 * calls onKey, which edits the public inputField's text and then calls the public onKeyClick
 * handler. Callers set both fields directly, and the keys keep working while either is null.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * On-screen number pad (1 to 9, then 0 and delete) that types into inputField. After each key the
 * text has changed and onKeyClick, if set, is told.
 */
public class KeyboardView extends LinearLayout {

    /** Told after each key press, once inputField holds the new text. */
    public interface KeyboardClickHandler {
        void onClick();
    }

    /**
     * The delete key's label, also compared against the pressed key in onKey to choose deletion
     * over appending.
     */
    static final String DELETE_KEY = "\u232B";
    /**
     * Four rows of three; the empty string makes a blank cell at the bottom left.
     */
    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {"", "0", DELETE_KEY}};

    public TextView inputField;
    public KeyboardClickHandler onKeyClick;

    public KeyboardView(Context context) {
        super(context);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        for (String[] row : KEYS) {
            LinearLayout rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(HORIZONTAL);
            for (String key : row) {
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.BLACK);
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                // Sets a minimum key height of 48 dp, which is 96 px at density 2.
                keyView.setMinHeight(Math.round(48 * getResources().getDisplayMetrics().density));
                // The blank cell gets no click listener, so tapping it does nothing.
                if (!key.isEmpty()) {
                    keyView.setOnClickListener(v -> onKey(key));
                }
                // A zero width with weight 1 splits each row into three equal columns.
                rowLayout.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            // A zero height with weight 1 gives the four rows equal shares of the keyboard's
            // height.
            addView(rowLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    /** Types a digit, or with the delete key removes the last character. */
    void onKey(String key) {
        // With no inputField nothing is typed, but the handler below is still called.
        if (inputField != null) {
            CharSequence text = inputField.getText();
            if (DELETE_KEY.equals(key)) {
                // Deleting from empty text is a no-op.
                if (text.length() > 0) {
                    inputField.setText(text.subSequence(0, text.length() - 1));
                }
            } else {
                // Appends the digit to the current text with no length limit.
                inputField.setText(text.toString() + key);
            }
        }
        if (onKeyClick != null) {
            onKeyClick.onClick();
        }
    }
}
