/*
 * Compound button that inflates a layout holding an outer card, an inner card and a text label
 * into itself, then applies optional XML attributes through the same public setters callers use.
 * setBorderColor paints the outer card, setColor the inner card, and setText and setTextColor the
 * label. Every setter ignores a zero or empty argument, so an earlier value stays in place.
 */
package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrolin.scratch.lib.R;

/**
 * Each constructor passes its attributes and default style to init, and the one-argument
 * constructor passes null and 0, so a view built in code gets only the layout's own look.
 */
public class NewOnboardingViewButton extends ConstraintLayout {

    private CardView cvOuterView;
    private CardView cvInnerView;
    private TextView tvText;

    public NewOnboardingViewButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public NewOnboardingViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NewOnboardingViewButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout has to be inflated into this view before the findViewById calls, or they
        // return null and every setter turns into a no-op.
        inflate(getContext(), R.layout.button_new_onboarding_view, this);

        cvOuterView = (CardView) findViewById(R.id.cvOuterView);
        cvInnerView = (CardView) findViewById(R.id.cvInnerView);
        tvText = (TextView) findViewById(R.id.tvText);

        try {
            // A nonzero defStyleAttr lets a theme attribute supply default values, and attributes
            // set in the layout XML still win over them.
            final TypedArray styledAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.NewOnboardingViewButton, defStyleAttr, 0);

            if (styledAttributes.hasValue(R.styleable.NewOnboardingViewButton_borderColor)) {
                // hasValue skips attributes the XML leaves out, so the inflated layout keeps its
                // own colors, and a real value of 0 would be ignored by the setter anyway.
                setBorderColor(styledAttributes.getColor(R.styleable.NewOnboardingViewButton_borderColor, 0));
            }

            if (styledAttributes.hasValue(R.styleable.NewOnboardingViewButton_color)) {
                setColor(styledAttributes.getColor(R.styleable.NewOnboardingViewButton_color, 0));
            }

            if (styledAttributes.hasValue(R.styleable.NewOnboardingViewButton_text)) {
                setText(styledAttributes.getString(R.styleable.NewOnboardingViewButton_text));
            }

            if (styledAttributes.hasValue(R.styleable.NewOnboardingViewButton_textColor)) {
                setTextColor(styledAttributes.getColor(R.styleable.NewOnboardingViewButton_textColor, 0));
            }

            styledAttributes.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region --- [SECTION] Border Color ---

    public void setBorderColor(@ColorInt int color) {
        // 0, which is fully transparent, is treated as "no color", so this overload can't make the
        // border transparent.
        if (cvOuterView != null && color != 0) {
            cvOuterView.setCardBackgroundColor(color);
        }
    }

    public void setBorderColor(String hexColor) {
        if (cvOuterView != null && !TextUtils.isEmpty(hexColor)) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException on an unknown string, and nothing here catches it.
            cvOuterView.setCardBackgroundColor(Color.parseColor(hexColor));
        }
    }

    // endregion

    // region --- [SECTION] Color ---

    public void setColor(@ColorInt int color) {
        if (cvInnerView != null && color != 0) {
            cvInnerView.setCardBackgroundColor(color);
        }
    }

    public void setColor(String hexColor) {
        if (cvInnerView != null && !TextUtils.isEmpty(hexColor)) {
            cvInnerView.setCardBackgroundColor(Color.parseColor(hexColor));
        }
    }

    // endregion

    // region --- [SECTION] Text ---

    public void setText(@StringRes int id) {
        // Resource id 0 is never a valid id, so it is skipped rather than passed to
        // TextView.setText.
        if (tvText != null && id != 0) {
            tvText.setText(id);
        }
    }

    public void setText(String text) {
        // A null or empty string is ignored, so these setters can't clear the label.
        if (tvText != null && !TextUtils.isEmpty(text)) {
            tvText.setText(text);
        }
    }

    // endregion

    // region --- [SECTION] Text Color ---

    public void setTextColor(@ColorInt int color) {
        if (tvText != null && color != 0) {
            tvText.setTextColor(color);
        }
    }

    public void setTextColor(String hexColor) {
        if (tvText != null && !TextUtils.isEmpty(hexColor)) {
            tvText.setTextColor(Color.parseColor(hexColor));
        }
    }

    // endregion
}
