/*
 * Binds the scratch_game_tutorial layout, exposing its bubble and face image views and its
 * RelativeLayout root through final fields. inflate builds the tree and passes it to bind, which
 * checks both ids and throws, naming the first one that is missing.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ScratchGameTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bubble;

  @NonNull
  public final ImageView face;

  @NonNull
  public final RelativeLayout scratchGameTutorialLayout;

  private ScratchGameTutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bubble,
      @NonNull ImageView face, @NonNull RelativeLayout scratchGameTutorialLayout) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.face = face;
    this.scratchGameTutorialLayout = scratchGameTutorialLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchGameTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchGameTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scratch_game_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchGameTutorialBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and its id is reported.
    int id;
    // id tracks the current lookup, so after a break it names the missing view. A missing bubble
    // stops the search before face is looked up.
    missingId: {
      id = R.id.bubble;
      ImageView bubble = rootView.findViewById(id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.face;
      ImageView face = rootView.findViewById(id);
      if (face == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field and getRoot return the same object.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout scratchGameTutorialLayout = (RelativeLayout) rootView;

      return new ScratchGameTutorialBinding((RelativeLayout) rootView, bubble, face,
          scratchGameTutorialLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing id, thrown as a
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
