/*
 * Compound row that inflates the winners_row layout into itself and fills two or three
 * WinnerItemView slots from a list of WinnersEntity. Every constructor runs init, which must
 * finish before setData or init3Row, since both use the slots it looks up.
 */
package com.garrolin.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.melbevo.garrolin.core.core.data.room.entities.WinnersEntity;
import com.melbevo.garrolin.core.core.ui.WinnerItemView;
import com.garrolin.scratch.lib.R;

import java.util.List;

public class WinnersRowView extends LinearLayout {

    private WinnerItemView winner1;
    private WinnerItemView winner2;
    private WinnerItemView winner3;

    public WinnersRowView(Context context) {
        super(context);
        init(context);
    }

    public WinnersRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WinnersRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.winners_row, this, true);

        winner1 = view.findViewById(R.id.winner1);
        winner2 = view.findViewById(R.id.winner2);
        winner3 = view.findViewById(R.id.winner3);
    }

    /**
     * This only shows the third slot and sets no data on it; the slot is filled only when setData
     * is called with is3Rows true.
     */
    public void init3Row() {
        winner3.setVisibility(VISIBLE);
    }

    /**
     * Reads index 0 and index 1 every time, and index 2 only when is3Rows is true, so data needs
     * two or three entries or get throws. Any extra entries are ignored.
     */
    public void setData(boolean is3Rows, List<WinnersEntity> data) {
        winner1.setData(data.get(0));
        winner2.setData(data.get(1));
        if(is3Rows) {
            winner3.setData(data.get(2));
        }
    }
}
