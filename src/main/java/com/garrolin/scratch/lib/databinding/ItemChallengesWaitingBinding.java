/*
 * Holds typed references to the views of the item_challenges_waiting layout so callers can skip
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * resolves 28 required IDs in a fixed order, wraps three sub-layouts in their own binding objects,
 * and hands everything to the private constructor. An instance can only come from bind, so every
 * public field is non-null once it exists. A missing view ends bind with a NullPointerException
 * naming the first absent ID, and the root must be a ConstraintLayout because bind casts it.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

/**
 * Fields are final and set once by the private constructor, which only bind calls, so a binding
 * never changes which views it points at.
 */
public final class ItemChallengesWaitingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final CustomAppCompatTextView actionText;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final CustomAppCompatTextView awardValue;

  /**
   * Holds a nested binding object, not a view: bind finds the view with ID btn_more_container and
   * passes it to ChallengesButtonMoreBinding.bind to build this.
   */
  @NonNull
  public final ChallengesButtonMoreBinding btnMoreContainer;

  @NonNull
  public final FrameLayout btnStartContainer;

  @NonNull
  public final CustomAppCompatTextView btnStartText;

  @NonNull
  public final ConstraintLayout collectContainer;

  /**
   * Built the same way from the view with ID details_container via ChallengesDetailsBinding.bind.
   */
  @NonNull
  public final ChallengesDetailsBinding detailsContainer;

  /**
   * Built from the view with ID from_to_text_container via ChallengesFromToTextBinding.bind.
   */
  @NonNull
  public final ChallengesFromToTextBinding fromToTextContainer;

  /**
   * Guidelines are bound like visible views, so a layout lacking any of these seven makes bind
   * fail just as a missing text view would.
   */
  @NonNull
  public final Guideline guidelineCh1;

  @NonNull
  public final Guideline guidelineCh2;

  @NonNull
  public final Guideline guidelineCh3;

  @NonNull
  public final Guideline guidelineCh4;

  @NonNull
  public final Guideline guidelineCh6;

  @NonNull
  public final Guideline guidelineCh7;

  @NonNull
  public final Guideline guidelineCh8;

  @NonNull
  public final CustomAppCompatTextView header;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout llMilestones;

  /**
   * Each milestone text is found by its own ID from the root, and findViewById searches the whole
   * subtree. bind therefore does not depend on these views sitting inside llMilestones or
   * svMilestones.
   */
  @NonNull
  public final CustomAppCompatTextView milestoneText1;

  @NonNull
  public final CustomAppCompatTextView milestoneText2;

  @NonNull
  public final CustomAppCompatTextView milestoneText3;

  @NonNull
  public final CustomAppCompatTextView milestoneText4;

  @NonNull
  public final CustomAppCompatTextView milestoneText5;

  @NonNull
  public final CustomAppCompatTextView shortDescription;

  @NonNull
  public final ScrollView svMilestones;

  @NonNull
  public final FrameLayout waitingDialog;

  /**
   * Reached only after every lookup in bind succeeded, so no argument is null here. The argument
   * order in bind must match this list exactly, because many parameters share a type and a swap
   * would still compile.
   */
  private ItemChallengesWaitingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionContainer, @NonNull CustomAppCompatTextView actionText,
      @NonNull ImageView awardIcon, @NonNull CustomAppCompatTextView awardValue,
      @NonNull ChallengesButtonMoreBinding btnMoreContainer,
      @NonNull FrameLayout btnStartContainer, @NonNull CustomAppCompatTextView btnStartText,
      @NonNull ConstraintLayout collectContainer, @NonNull ChallengesDetailsBinding detailsContainer,
      @NonNull ChallengesFromToTextBinding fromToTextContainer, @NonNull Guideline guidelineCh1,
      @NonNull Guideline guidelineCh2, @NonNull Guideline guidelineCh3,
      @NonNull Guideline guidelineCh4, @NonNull Guideline guidelineCh6,
      @NonNull Guideline guidelineCh7, @NonNull Guideline guidelineCh8,
      @NonNull CustomAppCompatTextView header, @NonNull ImageView headerImage,
      @NonNull LinearLayout llMilestones, @NonNull CustomAppCompatTextView milestoneText1,
      @NonNull CustomAppCompatTextView milestoneText2, @NonNull CustomAppCompatTextView milestoneText3,
      @NonNull CustomAppCompatTextView milestoneText4, @NonNull CustomAppCompatTextView milestoneText5,
      @NonNull CustomAppCompatTextView shortDescription, @NonNull ScrollView svMilestones,
      @NonNull FrameLayout waitingDialog) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.awardIcon = awardIcon;
    this.awardValue = awardValue;
    this.btnMoreContainer = btnMoreContainer;
    this.btnStartContainer = btnStartContainer;
    this.btnStartText = btnStartText;
    this.collectContainer = collectContainer;
    this.detailsContainer = detailsContainer;
    this.fromToTextContainer = fromToTextContainer;
    this.guidelineCh1 = guidelineCh1;
    this.guidelineCh2 = guidelineCh2;
    this.guidelineCh3 = guidelineCh3;
    this.guidelineCh4 = guidelineCh4;
    this.guidelineCh6 = guidelineCh6;
    this.guidelineCh7 = guidelineCh7;
    this.guidelineCh8 = guidelineCh8;
    this.header = header;
    this.headerImage = headerImage;
    this.llMilestones = llMilestones;
    this.milestoneText1 = milestoneText1;
    this.milestoneText2 = milestoneText2;
    this.milestoneText3 = milestoneText3;
    this.milestoneText4 = milestoneText4;
    this.milestoneText5 = milestoneText5;
    this.shortDescription = shortDescription;
    this.svMilestones = svMilestones;
    this.waitingDialog = waitingDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengesWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengesWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent's type while deferring attachment. addView then attaches only when
    // attachToParent is true, which requires a non-null parent, and bind runs on the root in both
    // cases.
    View root = inflater.inflate(R.layout.item_challenges_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengesWaitingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.action_container;
      ConstraintLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      CustomAppCompatTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.award_icon;
      ImageView awardIcon = rootView.findViewById(id);
      if (awardIcon == null) {
        break missingId;
      }

      id = R.id.award_value;
      CustomAppCompatTextView awardValue = rootView.findViewById(id);
      if (awardValue == null) {
        break missingId;
      }

      id = R.id.btn_more_container;
      // Found as a plain View and wrapped right after its null check, before the next lookup, so
      // the nested bind runs before any later ID is checked.
      View btnMoreContainer = rootView.findViewById(id);
      if (btnMoreContainer == null) {
        break missingId;
      }
      ChallengesButtonMoreBinding binding__btnMoreContainer = ChallengesButtonMoreBinding.bind(btnMoreContainer);

      id = R.id.btn_start_container;
      FrameLayout btnStartContainer = rootView.findViewById(id);
      if (btnStartContainer == null) {
        break missingId;
      }

      id = R.id.btn_start_text;
      CustomAppCompatTextView btnStartText = rootView.findViewById(id);
      if (btnStartText == null) {
        break missingId;
      }

      id = R.id.collect_container;
      ConstraintLayout collectContainer = rootView.findViewById(id);
      if (collectContainer == null) {
        break missingId;
      }

      id = R.id.details_container;
      View detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }
      ChallengesDetailsBinding binding__detailsContainer = ChallengesDetailsBinding.bind(detailsContainer);

      id = R.id.from_to_text_container;
      View fromToTextContainer = rootView.findViewById(id);
      if (fromToTextContainer == null) {
        break missingId;
      }
      ChallengesFromToTextBinding binding__fromToTextContainer = ChallengesFromToTextBinding.bind(fromToTextContainer);

      // The seven guideline checks run between the nested bindings and the header, so their place
      // in this order decides which ID is reported when several are missing.
      id = R.id.guideline_ch1;
      Guideline guidelineCh1 = rootView.findViewById(id);
      if (guidelineCh1 == null) {
        break missingId;
      }

      id = R.id.guideline_ch2;
      Guideline guidelineCh2 = rootView.findViewById(id);
      if (guidelineCh2 == null) {
        break missingId;
      }

      id = R.id.guideline_ch3;
      Guideline guidelineCh3 = rootView.findViewById(id);
      if (guidelineCh3 == null) {
        break missingId;
      }

      id = R.id.guideline_ch4;
      Guideline guidelineCh4 = rootView.findViewById(id);
      if (guidelineCh4 == null) {
        break missingId;
      }

      id = R.id.guideline_ch6;
      Guideline guidelineCh6 = rootView.findViewById(id);
      if (guidelineCh6 == null) {
        break missingId;
      }

      id = R.id.guideline_ch7;
      Guideline guidelineCh7 = rootView.findViewById(id);
      if (guidelineCh7 == null) {
        break missingId;
      }

      id = R.id.guideline_ch8;
      Guideline guidelineCh8 = rootView.findViewById(id);
      if (guidelineCh8 == null) {
        break missingId;
      }

      id = R.id.header;
      CustomAppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.llMilestones;
      LinearLayout llMilestones = rootView.findViewById(id);
      if (llMilestones == null) {
        break missingId;
      }

      id = R.id.milestone_text1;
      CustomAppCompatTextView milestoneText1 = rootView.findViewById(id);
      if (milestoneText1 == null) {
        break missingId;
      }

      id = R.id.milestone_text2;
      CustomAppCompatTextView milestoneText2 = rootView.findViewById(id);
      if (milestoneText2 == null) {
        break missingId;
      }

      id = R.id.milestone_text3;
      CustomAppCompatTextView milestoneText3 = rootView.findViewById(id);
      if (milestoneText3 == null) {
        break missingId;
      }

      id = R.id.milestone_text4;
      CustomAppCompatTextView milestoneText4 = rootView.findViewById(id);
      if (milestoneText4 == null) {
        break missingId;
      }

      id = R.id.milestone_text5;
      CustomAppCompatTextView milestoneText5 = rootView.findViewById(id);
      if (milestoneText5 == null) {
        break missingId;
      }

      id = R.id.short_description;
      CustomAppCompatTextView shortDescription = rootView.findViewById(id);
      if (shortDescription == null) {
        break missingId;
      }

      id = R.id.svMilestones;
      ScrollView svMilestones = rootView.findViewById(id);
      if (svMilestones == null) {
        break missingId;
      }

      // This is the final lookup; getting past it means all 28 views were found.
      id = R.id.waiting_dialog;
      FrameLayout waitingDialog = rootView.findViewById(id);
      if (waitingDialog == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of another type throws
      // ClassCastException only when every ID was found.
      return new ItemChallengesWaitingBinding((ConstraintLayout) rootView, actionContainer,
          actionText, awardIcon, awardValue, binding__btnMoreContainer, btnStartContainer,
          btnStartText, collectContainer, binding__detailsContainer, binding__fromToTextContainer,
          guidelineCh1, guidelineCh2, guidelineCh3, guidelineCh4, guidelineCh6, guidelineCh7,
          guidelineCh8, header, headerImage, llMilestones, milestoneText1, milestoneText2,
          milestoneText3, milestoneText4, milestoneText5, shortDescription, svMilestones,
          waitingDialog);
    }
    // Example: if action_container, action_text and award_icon are found but award_value is not,
    // id still holds R.id.award_value. The message then ends with that resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
