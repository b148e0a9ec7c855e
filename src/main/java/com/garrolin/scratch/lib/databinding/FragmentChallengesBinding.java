/*
 * Holds references to five views inside one inflated fragment_challenges tree, whose root must be
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. Bind
 * finds each view by ID in a fixed order and creates the instance only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing ID. Fields are final and set
 * once.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentChallengesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button challengesBtnClose;

  @NonNull
  public final RecyclerView challengesRecyclerView;

  /**
   * Looked up like the visible views, so this layout must still contain a Guideline under
   * guideline_h0 or bind fails.
   */
  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final ProgressBar inLineLoader;

  @NonNull
  public final CustomAppCompatTextView titleChallenges;

  private FragmentChallengesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button challengesBtnClose, @NonNull RecyclerView challengesRecyclerView,
      @NonNull Guideline guidelineH0, @NonNull ProgressBar inLineLoader,
      @NonNull CustomAppCompatTextView titleChallenges) {
    this.rootView = rootView;
    this.challengesBtnClose = challengesBtnClose;
    this.challengesRecyclerView = challengesRecyclerView;
    this.guidelineH0 = guidelineH0;
    this.inLineLoader = inLineLoader;
    this.titleChallenges = titleChallenges;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root with addView only when attachToParent is
   * true, which needs a non-null parent; the view is attached before bind runs.
   */
  @NonNull
  public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // If challenges_btn_close is found but challenges_recycler_view is not, the block is left
      // with id equal to R.id.challenges_recycler_view, and that name appears in the exception.
      id = R.id.challenges_btn_close;
      Button challengesBtnClose = rootView.findViewById(id);
      if (challengesBtnClose == null) {
        break missingId;
      }

      id = R.id.challenges_recycler_view;
      RecyclerView challengesRecyclerView = rootView.findViewById(id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.guideline_h0;
      Guideline guidelineH0 = rootView.findViewById(id);
      if (guidelineH0 == null) {
        break missingId;
      }

      id = R.id.in_line_loader;
      ProgressBar inLineLoader = rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      id = R.id.title_challenges;
      CustomAppCompatTextView titleChallenges = rootView.findViewById(id);
      if (titleChallenges == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; rootView must be a ConstraintLayout for the
      // cast.
      return new FragmentChallengesBinding((ConstraintLayout) rootView, challengesBtnClose,
          challengesRecyclerView, guidelineH0, inLineLoader, titleChallenges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
