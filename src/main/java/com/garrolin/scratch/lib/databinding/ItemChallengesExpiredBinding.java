/*
 * Binds the item_challenges_expired layout, a ConstraintLayout root with an expired-text label, a
 * header text and image, five guidelines and the same three included sub-layouts as the completed
 * challenge item. inflate feeds the inflated root to bind, which resolves eleven ids in order and
 * wraps each included container in its own binding as soon as it is found. A missing id stops the
 * walk and surfaces as a NullPointerException naming it; otherwise the root is cast and every
 * reference is kept in a final field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemChallengesExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChallengesButtonMoreBinding btnMoreContainer;

  @NonNull
  public final ChallengesDetailsBinding detailsContainer;

  @NonNull
  public final CustomAppCompatTextView expiredText;

  @NonNull
  public final ChallengesFromToTextBinding fromToTextContainer;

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

  /**
   * headerImage is an ImageView in this layout, while the completed layout binds the same id as a
   * FrameLayout.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * Private, so bind is the only way to create a binding, and every field has been found when one
   * exists.
   */
  private ItemChallengesExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChallengesButtonMoreBinding btnMoreContainer,
      @NonNull ChallengesDetailsBinding detailsContainer,
      @NonNull CustomAppCompatTextView expiredText,
      @NonNull ChallengesFromToTextBinding fromToTextContainer,
      @NonNull Guideline guidelineCh1, @NonNull Guideline guidelineCh2,
      @NonNull Guideline guidelineCh3, @NonNull Guideline guidelineCh4,
      @NonNull Guideline guidelineCh6, @NonNull CustomAppCompatTextView header,
      @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.btnMoreContainer = btnMoreContainer;
    this.detailsContainer = detailsContainer;
    this.expiredText = expiredText;
    this.fromToTextContainer = fromToTextContainer;
    this.guidelineCh1 = guidelineCh1;
    this.guidelineCh2 = guidelineCh2;
    this.guidelineCh3 = guidelineCh3;
    this.guidelineCh4 = guidelineCh4;
    this.guidelineCh6 = guidelineCh6;
    this.header = header;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengesExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengesExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the layout's own
    // root comes back; addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_challenges_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengesExpiredBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Here the first lookup is an included container, so a missing btn_more_container is reported
    // before any text view or guideline is checked.
    missingId: {
      id = R.id.btn_more_container;
      View btnMoreContainer = rootView.findViewById(id);
      if (btnMoreContainer == null) {
        break missingId;
      }
      // This nested bind runs at once, so a failure inside the included button layout is thrown
      // from here before expired_text is looked up.
      ChallengesButtonMoreBinding binding_btnMoreContainer = ChallengesButtonMoreBinding.bind(btnMoreContainer);

      id = R.id.details_container;
      View detailsContainer = rootView.findViewById(id);
      if (detailsContainer == null) {
        break missingId;
      }
      ChallengesDetailsBinding binding_detailsContainer = ChallengesDetailsBinding.bind(detailsContainer);

      // expired_text sits between two includes in the lookup order; with it and
      // from_to_text_container both absent, the message names expired_text.
      id = R.id.expired_text;
      CustomAppCompatTextView expiredText = rootView.findViewById(id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.from_to_text_container;
      View fromToTextContainer = rootView.findViewById(id);
      if (fromToTextContainer == null) {
        break missingId;
      }
      ChallengesFromToTextBinding binding_fromToTextContainer = ChallengesFromToTextBinding.bind(fromToTextContainer);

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

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The root cast comes last, so a layout with every id present but a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new ItemChallengesExpiredBinding((ConstraintLayout) rootView,
          binding_btnMoreContainer, binding_detailsContainer, expiredText,
          binding_fromToTextContainer, guidelineCh1, guidelineCh2, guidelineCh3, guidelineCh4,
          guidelineCh6, header, headerImage);
    }
    // id still holds the value set just before the failed lookup, which is why the reported name
    // matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
