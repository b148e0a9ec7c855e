/*
 * Base fragment that reports a selected string to one listener; addListener replaces any earlier
 * listener, and fireItemSelected does nothing when none is set.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;

public class SelectableFragment extends GarrolinBaseFragment {

    protected ItemSelectedListener itemSelectedListener;

    public SelectableFragment() {
    }

    public void addListener(ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    protected void fireItemSelected(String selection) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selection);
        }
    }

    public interface ItemSelectedListener {
        void onItemSelected(String data);
    }
}
