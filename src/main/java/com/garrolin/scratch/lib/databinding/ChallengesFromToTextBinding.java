/*
 * Binds the challenges_from_to_text layout, a ConstraintLayout root with one text view, exposing
 * that view as fromToText; inflate builds the view tree and hands it to bind, which checks the
 * child is present before construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ChallengesFromToTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView fromToText;

  private ChallengesFromToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView fromToText) {
    this.rootView = rootView;
    this.fromToText = fromToText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengesFromToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChallengesFromToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; it still uses parent for the root's layout
    // parameters, and the addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.challenges_from_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChallengesFromToTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // With only one required child, the labeled block breaks at most once, and id then names
    // from_to_text for the error.
    missingId: {
      id = R.id.from_to_text;
      CustomAppCompatTextView fromToText = rootView.findViewById(id);
      if (fromToText == null) {
        break missingId;
      }

      return new ChallengesFromToTextBinding((ConstraintLayout) rootView, fromToText);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
