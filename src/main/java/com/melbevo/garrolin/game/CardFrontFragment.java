package com.melbevo.garrolin.game;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrolin.scratch.lib.R;

/**
 * The scratch side of the card. Once its view exists it hands the view to the activity, which
 * sets up the tiles and the scratch view on it.
 */
public class CardFrontFragment extends Fragment {

    public interface OnCompleteListener {
        void onComplete(View cardFrontFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scratch_game_card_front_b, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        if (activity instanceof OnCompleteListener) {
            ((OnCompleteListener) activity).onComplete(view);
        }
    }
}
