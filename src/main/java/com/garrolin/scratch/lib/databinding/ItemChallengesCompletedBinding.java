/*
 * Binds the item_challenges_completed layout, a ConstraintLayout root holding award, header and
 * body views, five guidelines and three included sub-layouts. inflate inflates the layout and
 * calls bind, which walks sixteen ids in a fixed order. Each included container is found as a
 * plain View and immediately wrapped by the bind of its own binding type, so the result holds
 * nested bindings rather than raw views. The first absent id ends the walk and is reported in a
 * NullPointerException; only when every lookup succeeds is the root cast and the binding
 * constructed.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemChallengesCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awardIcon;

  @NonNull
  public final CustomAppCompatTextView awardValue;

  @NonNull
  public final CustomAppCompatTextView bodyBriefText;

  /**
   * btnMoreContainer, detailsContainer and fromToTextContainer hold the binding objects built from
   * the included containers, not the container views themselves.
   */
  @NonNull
  public final ChallengesButtonMoreBinding btnMoreContainer;

  @NonNull
  public final ChallengesDetailsBinding detailsContainer;

  @NonNull
  public final ChallengesFromToTextBinding fromToTextContainer;

  /**
   * The guidelines are required like any other child, so removing one from the layout makes bind
   * throw.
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
  public final CustomAppCompatTextView header;

  @NonNull
  public final CustomAppCompatTextView headerBriefText;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * headerImage is a FrameLayout here, unlike the ImageView bound under the same id in the expired
   * layout, so logic shared between the two must not treat it as an image.
   */
  @NonNull
  public final FrameLayout headerImage;

  @NonNull
  public final ImageView headerImageBg;

  /**
   * Private, so instances come only from bind, and every field has been found by the time a
   * binding exists.
   */
  private ItemChallengesCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awardIcon, @NonNull CustomAppCompatTextView awardValue,
      @NonNull CustomAppCompatTextView bodyBriefText,
      @NonNull ChallengesButtonMoreBinding btnMoreContainer,
      @NonNull ChallengesDetailsBinding detailsContainer,
      @NonNull ChallengesFromToTextBinding fromToTextContainer,
      @NonNull Guideline guidelineCh1, @NonNull Guideline guidelineCh2,
      @NonNull Guideline guidelineCh3, @NonNull Guideline guidelineCh4,
      @NonNull Guideline guidelineCh6, @NonNull CustomAppCompatTextView header,
      @NonNull CustomAppCompatTextView headerBriefText,
      @NonNull ConstraintLayout headerContainer, @NonNull FrameLayout headerImage,
      @NonNull ImageView headerImageBg) {
    this.rootView = rootView;
    this.awardIcon = awardIcon;
    this.awardValue = awardValue;
    this.bodyBriefText = bodyBriefText;
    this.btnMoreContainer = btnMoreContainer;
    this.detailsContainer = detailsContainer;
    this.fromToTextContainer = fromToTextContainer;
    this.guidelineCh1 = guidelineCh1;
    this.guidelineCh2 = guidelineCh2;
    this.guidelineCh3 = guidelineCh3;
    this.guidelineCh4 = guidelineCh4;
    this.guidelineCh6 = guidelineCh6;
    this.header = header;
    this.headerBriefText = headerBriefText;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.headerImageBg = headerImageBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengesCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengesCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent-based layout params while returning
    // the layout root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenges_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengesCompletedBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.body_brief_text;
      CustomAppCompatTextView bodyBriefText = rootView.findViewById(id);
      if (bodyBriefText == null) {
        break missingId;
      }

      // Included containers are looked up as plain View; the nested bind below runs before the
      // next lookup starts.
      id = R.id.btn_more_container;
      View btnMoreContainer = rootView.findViewById(id);
      if (btnMoreContainer == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind, so a failure inside the included
      // layout leaves this method at once and skips every later lookup.
      ChallengesButtonMoreBinding binding_btnMoreContainer = ChallengesButtonMoreBinding.bind(btnMoreContainer);

      id = R.id.details_container;
      View detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }
      ChallengesDetailsBinding binding_detailsContainer = ChallengesDetailsBinding.bind(detailsContainer);

      id = R.id.from_to_text_container;
      View fromToTextContainer = rootView.findViewById(id);
      if (fromToTextContainer == null) {
        break missingId;
      }
      ChallengesFromToTextBinding binding_fromToTextContainer = ChallengesFromToTextBinding.bind(fromToTextContainer);

      // The guidelines are checked after the three includes, so with details_container and
      // guideline_ch2 both absent, the message names details_container.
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

      id = R.id.header;
      CustomAppCompatTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_brief_text;
      CustomAppCompatTextView headerBriefText = rootView.findViewById(id);
      if (headerBriefText == null) {
        break missingId;
      }

      id = R.id.header_container;
      // headerContainer is a nested ConstraintLayout, separate from the root and found by its own
      // id.
      ConstraintLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      FrameLayout headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.header_image_bg;
      ImageView headerImageBg = rootView.findViewById(id);
      if (headerImageBg == null) {
        break missingId;
      }

      return new ItemChallengesCompletedBinding((ConstraintLayout) rootView, awardIcon, awardValue,
          bodyBriefText, binding_btnMoreContainer, binding_detailsContainer,
          binding_fromToTextContainer, guidelineCh1, guidelineCh2, guidelineCh3, guidelineCh4,
          guidelineCh6, header, headerBriefText, headerContainer, headerImage, headerImageBg);
    }
    // getResourceName turns the stored id into a package:type/entry string; for example, when only
    // header_image_bg is missing, the message ends in id/header_image_bg. It can itself throw
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
