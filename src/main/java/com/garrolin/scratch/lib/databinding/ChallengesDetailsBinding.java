/*
 * Wraps the challenges_details layout, a CardView root holding two text views, in typed fields;
 * both inflate overloads end in bind, which finds each child, checks it exists and calls the
 * private constructor.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ChallengesDetailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomAppCompatTextView detailsDescription;

  @NonNull
  public final CustomAppCompatTextView detailsTitle;

  private ChallengesDetailsBinding(@NonNull CardView rootView,
      @NonNull CustomAppCompatTextView detailsDescription,
      @NonNull CustomAppCompatTextView detailsTitle) {
    this.rootView = rootView;
    this.detailsDescription = detailsDescription;
    this.detailsTitle = detailsTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.challenges_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id is set before each search, so breaking out of this block leaves it holding the first
    // missing view's ID for the message below.
    missingId: {
      id = R.id.details_description;
      CustomAppCompatTextView detailsDescription = rootView.findViewById(id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.details_title;
      CustomAppCompatTextView detailsTitle = rootView.findViewById(id);
      if (detailsTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a CardView; any other root type throws
      // ClassCastException.
      return new ChallengesDetailsBinding((CardView) rootView, detailsDescription, detailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
