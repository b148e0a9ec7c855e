/*
 * Resolves the single required ImageView of the survey placeholder, whose root is a LinearLayout,
 * through the same path as the other bindings: inflate builds the tree and bind either finds the
 * one child or throws.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * View binding for {@code R.layout.survey_placeholder}.
 */
public final class SurveyPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speechBubbleText;

  private SurveyPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView speechBubbleText) {
    this.rootView = rootView;
    this.speechBubbleText = speechBubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It receives the view only when attachToParent
    // is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.survey_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyPlaceholderBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: a missing speech_bubble_text view throws at
    // once, naming its resource, before the root is cast.
    int id = R.id.speech_bubble_text;
    ImageView speechBubbleText = rootView.findViewById(id);
    if (speechBubbleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout root is a LinearLayout; any other root type throws
    // ClassCastException instead of building the binding.
    return new SurveyPlaceholderBinding((LinearLayout) rootView, speechBubbleText);
  }
}
