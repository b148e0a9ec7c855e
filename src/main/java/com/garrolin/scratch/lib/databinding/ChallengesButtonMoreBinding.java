/*
 * Binds challenges_button_more, whose root is a CardView rather than a RelativeLayout, to an arrow
 * ImageView and a CustomAppCompatTextView. inflate delegates to bind, which checks both ids and
 * wraps the two views with the root.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ChallengesButtonMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnMoreArrow;

  @NonNull
  public final CustomAppCompatTextView btnMoreText;

  private ChallengesButtonMoreBinding(@NonNull CardView rootView, @NonNull ImageView btnMoreArrow,
      @NonNull CustomAppCompatTextView btnMoreText) {
    this.rootView = rootView;
    this.btnMoreArrow = btnMoreArrow;
    this.btnMoreText = btnMoreText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesButtonMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesButtonMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.challenges_button_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesButtonMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_more_arrow;
      ImageView btnMoreArrow = rootView.findViewById(id);
      if (btnMoreArrow == null) {
        break missingId;
      }

      // Checked after btn_more_arrow, so a layout lacking both views reports btn_more_arrow.
      id = R.id.btn_more_text;
      CustomAppCompatTextView btnMoreText = rootView.findViewById(id);
      if (btnMoreText == null) {
        break missingId;
      }

      // The root is cast to CardView, so bind throws ClassCastException for a root of any other
      // type even when both children are found.
      return new ChallengesButtonMoreBinding((CardView) rootView, btnMoreArrow, btnMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
