package com.melbevo.garrolin.core.core.utils;

/**
 * Base of the dialogs that GarrolinDialog and its siblings build from their argument bundles.
 */
public class GarrolinDialogFragment extends GarrolinBaseDialogFragment {

    public GarrolinDialogFragment() {
        super();
    }
}
