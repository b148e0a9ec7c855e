package com.melbevo.garrolin.core.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.melbevo.garrolin.core.core.analytics.LeanplumVariables;

/**
 * Scroll hint arrow that ChevronController fades in and out over a list.
 */
public class ChevronImageView extends AppCompatImageView {

    public ChevronImageView(Context context) {
        super(context);
    }

    public ChevronImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChevronImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In the A variant of the CPI wall chevron test the arrow is not shown: it is hidden and no
     * longer takes clicks. In the B variant it is left as it is.
     */
    public void disableChevronsForAVersion() {
        if (LeanplumVariables.isA(LeanplumVariables.FE_CPI_WALL_CHEVRON)) {
            setVisibility(View.INVISIBLE);
            setClickable(false);
        }
    }
}
