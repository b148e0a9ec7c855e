/*
 * Holds direct references to the 22 id-tagged children of the item_vip_header_v2 layout, plus its
 * root. The inflate overloads create the tree and pass it to bind. A caller with an existing tree
 * can call bind directly. bind checks each child in a fixed order and builds the holder only when
 * all are present. Otherwise it throws a NullPointerException that names the first missing id. A
 * returned binding is never partly filled.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipHeaderV2Binding implements ViewBinding {
  /**
   * This is the same object as vipHeaderV2. bind gets both from one cast of the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven guidelines are required here: c_guideline, guideline_h1, guideline_h3, and guideline_v1
   * to guideline_v4. There is no guideline_h2 lookup, so a guideline_h2 in the layout would not be
   * exposed.
   */
  @NonNull
  public final Guideline cGuideline;

  @NonNull
  public final ImageView crownIv;

  /**
   * This FrameLayout and timeLeftLabelContainer are looked up by their own ids. They are separate
   * fields from the text views they may contain.
   */
  @NonNull
  public final FrameLayout currentMonthStatusContainer;

  /**
   * Each text has two fields, one with Tutorial in its name and one without. This holds for the
   * current month status, the header, the month progress label and the time left label. bind
   * requires both of each pair, so removing either from the layout breaks bind for the other too.
   */
  @NonNull
  public final CustomAppCompatTextView currentMonthStatusTutorialTv;

  @NonNull
  public final CustomAppCompatTextView currentMonthStatusTv;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final CustomAppCompatTextView headerTutorialTv;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final CustomAppCompatTextView monthProgressLabelTutorialTv;

  @NonNull
  public final CustomAppCompatTextView monthProgressLabelTv;

  @NonNull
  public final FrameLayout timeLeftLabelContainer;

  @NonNull
  public final CustomAppCompatTextView timeLeftLabelTutorialTv;

  @NonNull
  public final CustomAppCompatTextView timeLeftLabelTv;

  @NonNull
  public final CustomAppCompatTextView titleTv;

  /**
   * This nested ConstraintLayout is found by id as a child. It is a different view from the root.
   */
  @NonNull
  public final ConstraintLayout vip2BodyContainer;

  @NonNull
  public final LinearLayout vip2TitleContainer;

  /**
   * bind fills this from the root cast, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout vipHeaderV2;

  private ItemVipHeaderV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline cGuideline, @NonNull ImageView crownIv,
      @NonNull FrameLayout currentMonthStatusContainer,
      @NonNull CustomAppCompatTextView currentMonthStatusTutorialTv,
      @NonNull CustomAppCompatTextView currentMonthStatusTv, @NonNull Guideline guidelineH1,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4,
      @NonNull CustomAppCompatTextView headerTutorialTv, @NonNull CustomAppCompatTextView headerTv,
      @NonNull ImageView helpIv, @NonNull CustomAppCompatTextView monthProgressLabelTutorialTv,
      @NonNull CustomAppCompatTextView monthProgressLabelTv,
      @NonNull FrameLayout timeLeftLabelContainer,
      @NonNull CustomAppCompatTextView timeLeftLabelTutorialTv,
      @NonNull CustomAppCompatTextView timeLeftLabelTv, @NonNull CustomAppCompatTextView titleTv,
      @NonNull ConstraintLayout vip2BodyContainer, @NonNull LinearLayout vip2TitleContainer,
      @NonNull ConstraintLayout vipHeaderV2) {
    this.rootView = rootView;
    this.cGuideline = cGuideline;
    this.crownIv = crownIv;
    this.currentMonthStatusContainer = currentMonthStatusContainer;
    this.currentMonthStatusTutorialTv = currentMonthStatusTutorialTv;
    this.currentMonthStatusTv = currentMonthStatusTv;
    this.guidelineH1 = guidelineH1;
    this.guidelineH3 = guidelineH3;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.headerTutorialTv = headerTutorialTv;
    this.headerTv = headerTv;
    this.helpIv = helpIv;
    this.monthProgressLabelTutorialTv = monthProgressLabelTutorialTv;
    this.monthProgressLabelTv = monthProgressLabelTv;
    this.timeLeftLabelContainer = timeLeftLabelContainer;
    this.timeLeftLabelTutorialTv = timeLeftLabelTutorialTv;
    this.timeLeftLabelTv = timeLeftLabelTv;
    this.titleTv = titleTv;
    this.vip2BodyContainer = vip2BodyContainer;
    this.vip2TitleContainer = vip2TitleContainer;
    this.vipHeaderV2 = vipHeaderV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no container to take layout params from, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false, so inflate returns the new root and not the parent. The
    // parent still supplies layout params. Attaching, if wanted, happens in the next step.
    View root = inflater.inflate(R.layout.item_vip_header_v2, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true. A null parent throws a
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipHeaderV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it holds the id that failed. For
    // example, if help_iv is absent, the 13 lookups before it succeed, and id is set to
    // R.id.help_iv. findViewById then returns null, and control jumps to the code after this block
    // with that id.
    missingId: {
      id = R.id.c_guideline;
      // findViewById also checks the root itself and searches the whole subtree. A view found
      // there with the right id but a different type makes this assignment throw a
      // ClassCastException.
      Guideline cGuideline = rootView.findViewById(id);
      if (cGuideline == null) {
        break missingId;
      }

      id = R.id.crown_iv;
      ImageView crownIv = rootView.findViewById(id);
      if (crownIv == null) {
        break missingId;
      }

      id = R.id.current_month_status_container;
      FrameLayout currentMonthStatusContainer = rootView.findViewById(id);
      if (currentMonthStatusContainer == null) {
        break missingId;
      }

      id = R.id.current_month_status_tutorial_tv;
      CustomAppCompatTextView currentMonthStatusTutorialTv = rootView.findViewById(id);
      if (currentMonthStatusTutorialTv == null) {
        break missingId;
      }

      id = R.id.current_month_status_tv;
      CustomAppCompatTextView currentMonthStatusTv = rootView.findViewById(id);
      if (currentMonthStatusTv == null) {
        break missingId;
      }

      id = R.id.guideline_h1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h3;
      Guideline guidelineH3 = rootView.findViewById(id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v3;
      Guideline guidelineV3 = rootView.findViewById(id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = rootView.findViewById(id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.header_tutorial_tv;
      CustomAppCompatTextView headerTutorialTv = rootView.findViewById(id);
      if (headerTutorialTv == null) {
        break missingId;
      }

      id = R.id.header_tv;
      CustomAppCompatTextView headerTv = rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = rootView.findViewById(id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.month_progress_label_tutorial_tv;
      CustomAppCompatTextView monthProgressLabelTutorialTv = rootView.findViewById(id);
      if (monthProgressLabelTutorialTv == null) {
        break missingId;
      }

      id = R.id.month_progress_label_tv;
      CustomAppCompatTextView monthProgressLabelTv = rootView.findViewById(id);
      if (monthProgressLabelTv == null) {
        break missingId;
      }

      id = R.id.time_left_label_container;
      FrameLayout timeLeftLabelContainer = rootView.findViewById(id);
      if (timeLeftLabelContainer == null) {
        break missingId;
      }

      id = R.id.time_left_label_tutorial_tv;
      CustomAppCompatTextView timeLeftLabelTutorialTv = rootView.findViewById(id);
      if (timeLeftLabelTutorialTv == null) {
        break missingId;
      }

      id = R.id.time_left_label_tv;
      CustomAppCompatTextView timeLeftLabelTv = rootView.findViewById(id);
      if (timeLeftLabelTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CustomAppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.vip2_body_container;
      ConstraintLayout vip2BodyContainer = rootView.findViewById(id);
      if (vip2BodyContainer == null) {
        break missingId;
      }

      id = R.id.vip2_title_container;
      LinearLayout vip2TitleContainer = rootView.findViewById(id);
      if (vip2TitleContainer == null) {
        break missingId;
      }

      // If the view given to bind is not a ConstraintLayout, this cast throws a
      // ClassCastException. That happens only after all 22 lookups have succeeded.
      ConstraintLayout vipHeaderV2 = (ConstraintLayout) rootView;

      return new ItemVipHeaderV2Binding((ConstraintLayout) rootView, cGuideline, crownIv,
          currentMonthStatusContainer, currentMonthStatusTutorialTv, currentMonthStatusTv,
          guidelineH1, guidelineH3, guidelineV1, guidelineV2, guidelineV3, guidelineV4,
          headerTutorialTv, headerTv, helpIv, monthProgressLabelTutorialTv, monthProgressLabelTv,
          timeLeftLabelContainer, timeLeftLabelTutorialTv, timeLeftLabelTv, titleTv,
          vip2BodyContainer, vip2TitleContainer, vipHeaderV2);
    }
    // Only reached through a break. With help_iv missing, the message would end in a name of the
    // form package:id/help_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
