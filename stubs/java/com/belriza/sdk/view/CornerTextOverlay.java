// Stand-in for the Voxel app-streaming ad SDK (com.belriza, not served by any registry): a text in a corner of the ad, such as the seconds left.
package com.belriza.sdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CornerTextOverlay extends FrameLayout {
    private final TextView text;

    public CornerTextOverlay(Context context, boolean landscape, int rotation) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setRotation(rotation);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public void setSize(int width, int height) {
        setLayoutParams(new LayoutParams(width, height));
    }

    public void setText(String value) {
        text.setText(value);
    }
}
