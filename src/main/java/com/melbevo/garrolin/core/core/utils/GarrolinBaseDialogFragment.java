package com.melbevo.garrolin.core.core.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialog fragments.
 */
public class GarrolinBaseDialogFragment extends DialogFragment {

    public GarrolinBaseDialogFragment() {
        super();
    }

    /**
     * The activity this dialog is attached to, or null before onAttach and after onDetach.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }
}
