/*
 * Shows the prize wheel instructions in one of two layouts, chosen from a screenSize argument, and
 * closes itself when the root view is tapped by popping the activity's fragment back stack.
 */
package com.evbevik.prizewheel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;

/**
 * Displays the prize wheel instructions; a tap anywhere closes them.
 * 
 */
public class InstructionsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The normal layout is kept when there are no arguments or screenSize is under 6.5; a
        // value of 7.0, for example, replaces it with the large layout.
        View view = inflater.inflate(R.layout.prizewheel_instructions, container, false);

        if (!EmptyUtils.isBundleEmpty(getArguments())) {
            double screenSize = getArguments().getDouble("screenSize");
            if (screenSize >= 6.5) {
                view = inflater.inflate(R.layout.prizewheel_instructions_large, container, false);
            }
        }

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        return view;
    }
}
