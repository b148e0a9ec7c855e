/*
 * Binds the four text views and four Guideline objects of the fragment_feedback_confused layout,
 * plus its ConstraintLayout root, to final fields. inflate creates the tree and calls bind. bind
 * looks up each child by ID in a fixed order, takes the root as frameLayout without a lookup, and
 * either builds the object or throws a NullPointerException naming the ID whose lookup failed.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentFeedbackConfusedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as frameLayout, both cast from the view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView customAppCompatTextView1;

  @NonNull
  public final CustomAppCompatTextView customAppCompatTextView2;

  @NonNull
  public final Guideline end;

  @NonNull
  public final CustomAppCompatTextView feedbackContactSupport;

  @NonNull
  public final CustomAppCompatTextView feedbackFrequentlyAskedQuestions;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this member can never be the one
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline verticalGuideline25;

  @NonNull
  public final Guideline verticalGuideline75;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private FragmentFeedbackConfusedBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView customAppCompatTextView1,
      @NonNull CustomAppCompatTextView customAppCompatTextView2, @NonNull Guideline end,
      @NonNull CustomAppCompatTextView feedbackContactSupport,
      @NonNull CustomAppCompatTextView feedbackFrequentlyAskedQuestions,
      @NonNull ConstraintLayout frameLayout, @NonNull Guideline start,
      @NonNull Guideline verticalGuideline25, @NonNull Guideline verticalGuideline75) {
    this.rootView = rootView;
    this.customAppCompatTextView1 = customAppCompatTextView1;
    this.customAppCompatTextView2 = customAppCompatTextView2;
    this.end = end;
    this.feedbackContactSupport = feedbackContactSupport;
    this.feedbackFrequentlyAskedQuestions = feedbackFrequentlyAskedQuestions;
    this.frameLayout = frameLayout;
    this.start = start;
    this.verticalGuideline25 = verticalGuideline25;
    this.verticalGuideline75 = verticalGuideline75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackConfusedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so bind always receives the layout's own root; the root
   * joins parent only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentFeedbackConfusedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_confused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is customAppCompatTextView1, customAppCompatTextView2, end,
   * feedback_contact_support, feedback_frequently_asked_questions, start, verticalGuideline25,
   * verticalGuideline75. If all but verticalGuideline25 are found, id holds
   * R.id.verticalGuideline25 at the break and the message names it.
   */
  @NonNull
  public static FragmentFeedbackConfusedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.customAppCompatTextView1;
      CustomAppCompatTextView customAppCompatTextView1 = rootView.findViewById(id);
      if (customAppCompatTextView1 == null) {
        break missingId;
      }

      id = R.id.customAppCompatTextView2;
      CustomAppCompatTextView customAppCompatTextView2 = rootView.findViewById(id);
      if (customAppCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.feedback_contact_support;
      CustomAppCompatTextView feedbackContactSupport = rootView.findViewById(id);
      if (feedbackContactSupport == null) {
        break missingId;
      }

      id = R.id.feedback_frequently_asked_questions;
      CustomAppCompatTextView feedbackFrequentlyAskedQuestions = rootView.findViewById(id);
      if (feedbackFrequentlyAskedQuestions == null) {
        break missingId;
      }

      // The cast runs before the start and guideline lookups, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even if a later view is also absent;
      // id is left unchanged.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.start;
      Guideline start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verticalGuideline25;
      Guideline verticalGuideline25 = rootView.findViewById(id);
      if (verticalGuideline25 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline75;
      Guideline verticalGuideline75 = rootView.findViewById(id);
      if (verticalGuideline75 == null) {
        break missingId;
      }

      // This second cast acts on the same object as frameLayout, so it cannot fail once the
      // earlier cast has passed.
      return new FragmentFeedbackConfusedBinding((ConstraintLayout) rootView, customAppCompatTextView1,
          customAppCompatTextView2, end, feedbackContactSupport, feedbackFrequentlyAskedQuestions,
          frameLayout, start, verticalGuideline25, verticalGuideline75);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
