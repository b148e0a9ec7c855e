/*
 * Wraps the view tree of the scratch_view_rollup_modal_b layout in an object that holds typed
 * references to its root and to 24 views found by ID, so callers use fields instead of repeated
 * lookups. Either inflate overload builds the tree and hands its root to bind. bind can also be
 * called on a tree inflated elsewhere. bind looks each ID up in a fixed order and constructs the
 * object only once every lookup has succeeded, so every instance has all fields set. The fields
 * are final and store the views found in the tree.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ScratchViewRollupModalBBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id entry; none is
   * null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final CustomAppCompatTextView claimBtn;

  @NonNull
  public final LinearLayout losingModal;

  @NonNull
  public final ImageView matchImage1;

  @NonNull
  public final ImageView matchImage2;

  @NonNull
  public final ImageView matchImage3;

  @NonNull
  public final CustomAppCompatTextView matchedNumberText;

  @NonNull
  public final RelativeLayout rollupModalButtonLayout;

  @NonNull
  public final LinearLayout rollupModalContentContainer;

  @NonNull
  public final CustomAppCompatTextView rollupModalDescriptionText;

  @NonNull
  public final CustomAppCompatTextView rollupModalDynamicText;

  @NonNull
  public final CustomAppCompatTextView rollupModalStaticText;

  @NonNull
  public final CustomAppCompatTextView scratchModalAwardText;

  @NonNull
  public final LinearLayout scratchModalB;

  @NonNull
  public final CustomAppCompatTextView scratchModalBonusText;

  /**
   * Typed as the androidx.legacy Space, so the view under this ID must be of that class, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull
  public final Space scratchModalButtonLeftSpace;

  @NonNull
  public final Space scratchModalButtonRightSpace;

  @NonNull
  public final ImageView scratchRollupImage1;

  @NonNull
  public final ImageView scratchRollupImage2;

  @NonNull
  public final LinearLayout scratchRollupMainModal;

  @NonNull
  public final RelativeLayout scratchRollupModalBonusIcon;

  /**
   * Declared as a plain TextView rather than CustomAppCompatTextView, so only TextView members are
   * reachable through it without a cast.
   */
  @NonNull
  public final TextView scratchRollupModalPlus;

  @NonNull
  public final RelativeLayout scratchRollupModalWinIcon;

  @NonNull
  public final LinearLayout scratchRollupSideModal;

  @NonNull
  public final ImageView scratchViewRollupButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private ScratchViewRollupModalBBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView claimBtn, @NonNull LinearLayout losingModal,
      @NonNull ImageView matchImage1, @NonNull ImageView matchImage2, @NonNull ImageView matchImage3,
      @NonNull CustomAppCompatTextView matchedNumberText,
      @NonNull RelativeLayout rollupModalButtonLayout,
      @NonNull LinearLayout rollupModalContentContainer,
      @NonNull CustomAppCompatTextView rollupModalDescriptionText,
      @NonNull CustomAppCompatTextView rollupModalDynamicText,
      @NonNull CustomAppCompatTextView rollupModalStaticText,
      @NonNull CustomAppCompatTextView scratchModalAwardText, @NonNull LinearLayout scratchModalB,
      @NonNull CustomAppCompatTextView scratchModalBonusText,
      @NonNull Space scratchModalButtonLeftSpace, @NonNull Space scratchModalButtonRightSpace,
      @NonNull ImageView scratchRollupImage1, @NonNull ImageView scratchRollupImage2,
      @NonNull LinearLayout scratchRollupMainModal,
      @NonNull RelativeLayout scratchRollupModalBonusIcon,
      @NonNull TextView scratchRollupModalPlus,
      @NonNull RelativeLayout scratchRollupModalWinIcon,
      @NonNull LinearLayout scratchRollupSideModal, @NonNull ImageView scratchViewRollupButton) {
    // Stores references only, so holding the binding keeps the whole view tree reachable for as
    // long as the binding is held.
    this.rootView = rootView;
    this.claimBtn = claimBtn;
    this.losingModal = losingModal;
    this.matchImage1 = matchImage1;
    this.matchImage2 = matchImage2;
    this.matchImage3 = matchImage3;
    this.matchedNumberText = matchedNumberText;
    this.rollupModalButtonLayout = rollupModalButtonLayout;
    this.rollupModalContentContainer = rollupModalContentContainer;
    this.rollupModalDescriptionText = rollupModalDescriptionText;
    this.rollupModalDynamicText = rollupModalDynamicText;
    this.rollupModalStaticText = rollupModalStaticText;
    this.scratchModalAwardText = scratchModalAwardText;
    this.scratchModalB = scratchModalB;
    this.scratchModalBonusText = scratchModalBonusText;
    this.scratchModalButtonLeftSpace = scratchModalButtonLeftSpace;
    this.scratchModalButtonRightSpace = scratchModalButtonRightSpace;
    this.scratchRollupImage1 = scratchRollupImage1;
    this.scratchRollupImage2 = scratchRollupImage2;
    this.scratchRollupMainModal = scratchRollupMainModal;
    this.scratchRollupModalBonusIcon = scratchRollupModalBonusIcon;
    this.scratchRollupModalPlus = scratchRollupModalPlus;
    this.scratchRollupModalWinIcon = scratchRollupModalWinIcon;
    this.scratchRollupSideModal = scratchRollupSideModal;
    this.scratchViewRollupButton = scratchViewRollupButton;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the view to add to a window or
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must attach it later.
   */
  @NonNull
  public static ScratchViewRollupModalBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ScratchViewRollupModalBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested, so the call returns the new root and not the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.scratch_view_rollup_modal_b, parent, false);
    // Adds the root as the last child of parent. bind then runs on the attached view, so a failed
    // lookup leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 24 IDs and whose own class is RelativeLayout, because
   * the root is cast when the object is built.
   */
  @NonNull
  public static ScratchViewRollupModalBBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still naming the view that was missing.
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the ID that just failed.
      id = R.id.claim_btn;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view of another class under this ID throws ClassCastException instead of
      // reaching the null check.
      CustomAppCompatTextView claimBtn = rootView.findViewById(id);
      if (claimBtn == null) {
        // Lookups stop at the first miss, so only the first absent ID in this order is reported,
        // even if several are missing.
        break missingId;
      }

      id = R.id.losing_modal;
      LinearLayout losingModal = rootView.findViewById(id);
      if (losingModal == null) {
        break missingId;
      }

      id = R.id.match_image_1;
      ImageView matchImage1 = rootView.findViewById(id);
      if (matchImage1 == null) {
        break missingId;
      }

      id = R.id.match_image_2;
      ImageView matchImage2 = rootView.findViewById(id);
      if (matchImage2 == null) {
        break missingId;
      }

      id = R.id.match_image_3;
      ImageView matchImage3 = rootView.findViewById(id);
      if (matchImage3 == null) {
        break missingId;
      }

      id = R.id.matched_number_text;
      CustomAppCompatTextView matchedNumberText = rootView.findViewById(id);
      if (matchedNumberText == null) {
        break missingId;
      }

      id = R.id.rollup_modal_button_layout;
      RelativeLayout rollupModalButtonLayout = rootView.findViewById(id);
      if (rollupModalButtonLayout == null) {
        break missingId;
      }

      id = R.id.rollup_modal_content_container;
      LinearLayout rollupModalContentContainer = rootView.findViewById(id);
      if (rollupModalContentContainer == null) {
        break missingId;
      }

      id = R.id.rollup_modal_description_text;
      CustomAppCompatTextView rollupModalDescriptionText = rootView.findViewById(id);
      if (rollupModalDescriptionText == null) {
        break missingId;
      }

      id = R.id.rollup_modal_dynamic_text;
      CustomAppCompatTextView rollupModalDynamicText = rootView.findViewById(id);
      if (rollupModalDynamicText == null) {
        break missingId;
      }

      id = R.id.rollup_modal_static_text;
      CustomAppCompatTextView rollupModalStaticText = rootView.findViewById(id);
      if (rollupModalStaticText == null) {
        break missingId;
      }

      id = R.id.scratch_modal_award_text;
      CustomAppCompatTextView scratchModalAwardText = rootView.findViewById(id);
      if (scratchModalAwardText == null) {
        break missingId;
      }

      id = R.id.scratch_modal_b;
      LinearLayout scratchModalB = rootView.findViewById(id);
      if (scratchModalB == null) {
        break missingId;
      }

      id = R.id.scratch_modal_bonus_text;
      CustomAppCompatTextView scratchModalBonusText = rootView.findViewById(id);
      if (scratchModalBonusText == null) {
        break missingId;
      }

      id = R.id.scratch_modal_button_left_space;
      Space scratchModalButtonLeftSpace = rootView.findViewById(id);
      if (scratchModalButtonLeftSpace == null) {
        break missingId;
      }

      id = R.id.scratch_modal_button_right_space;
      Space scratchModalButtonRightSpace = rootView.findViewById(id);
      if (scratchModalButtonRightSpace == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_image1;
      ImageView scratchRollupImage1 = rootView.findViewById(id);
      if (scratchRollupImage1 == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_image2;
      ImageView scratchRollupImage2 = rootView.findViewById(id);
      if (scratchRollupImage2 == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_main_modal;
      LinearLayout scratchRollupMainModal = rootView.findViewById(id);
      if (scratchRollupMainModal == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_modal_bonus_icon;
      RelativeLayout scratchRollupModalBonusIcon = rootView.findViewById(id);
      if (scratchRollupModalBonusIcon == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_modal_plus;
      TextView scratchRollupModalPlus = rootView.findViewById(id);
      if (scratchRollupModalPlus == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_modal_win_icon;
      RelativeLayout scratchRollupModalWinIcon = rootView.findViewById(id);
      if (scratchRollupModalWinIcon == null) {
        break missingId;
      }

      id = R.id.scratch_rollup_side_modal;
      LinearLayout scratchRollupSideModal = rootView.findViewById(id);
      if (scratchRollupSideModal == null) {
        break missingId;
      }

      id = R.id.scratch_view_rollup_button;
      ImageView scratchViewRollupButton = rootView.findViewById(id);
      if (scratchViewRollupButton == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ScratchViewRollupModalBBinding((RelativeLayout) rootView, claimBtn, losingModal,
          matchImage1, matchImage2, matchImage3, matchedNumberText, rollupModalButtonLayout,
          rollupModalContentContainer, rollupModalDescriptionText, rollupModalDynamicText,
          rollupModalStaticText, scratchModalAwardText, scratchModalB, scratchModalBonusText,
          scratchModalButtonLeftSpace, scratchModalButtonRightSpace, scratchRollupImage1,
          scratchRollupImage2, scratchRollupMainModal, scratchRollupModalBonusIcon,
          scratchRollupModalPlus, scratchRollupModalWinIcon, scratchRollupSideModal,
          scratchViewRollupButton);
    }
    // Turns the numeric ID into its full resource name. For example, if the first four lookups
    // succeed and match_image_3 is missing, the name ends in id/match_image_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
