/*
 * Binds the scratch_game_card_back layout: a RelativeLayout root that holds an ImageView with the
 * id game and a TextView with the id game_rules_body. inflate produces a detached tree, optionally
 * attaches it, and passes it to bind. bind looks up both ids in order and constructs the binding
 * only if both are found; otherwise it throws, naming the missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ScratchGameCardBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView game;

  @NonNull
  public final TextView gameRulesBody;

  private ScratchGameCardBackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView game,
      @NonNull TextView gameRulesBody) {
    this.rootView = rootView;
    this.game = game;
    this.gameRulesBody = gameRulesBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchGameCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchGameCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means bind gets the layout root rather than the parent. If attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.scratch_game_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchGameCardBackBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block with its id.
    int id;
    missingId: {
      id = R.id.game;
      ImageView game = rootView.findViewById(id);
      if (game == null) {
        break missingId;
      }

      // This lookup runs only after game was found, so when both views are missing the exception
      // names game, the first id checked.
      id = R.id.game_rules_body;
      TextView gameRulesBody = rootView.findViewById(id);
      if (gameRulesBody == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to the root only; both children were already type-checked
      // when they were assigned.
      return new ScratchGameCardBackBinding((RelativeLayout) rootView, game, gameRulesBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
