/*
 * Image view that carries an integer token count alongside its drawable. The count is only stored
 * and returned and is not used in drawing here; it starts at 0 until setTokensQuantity is called.
 */
package com.garrolin.onboarding;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TokenIconImageView extends AppCompatImageView {

    private int tokensQuantity;

    public TokenIconImageView(Context context) {
        super(context);
    }

    public TokenIconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenIconImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getTokensQuantity() {
        return tokensQuantity;
    }

    public void setTokensQuantity(int tokensQuantity) {
        this.tokensQuantity = tokensQuantity;
    }
}
