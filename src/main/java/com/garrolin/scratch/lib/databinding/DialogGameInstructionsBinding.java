/*
 * Turns the dialog_game_instructions layout into an object holding typed references to its views,
 * so callers don't call findViewById themselves. The two inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind looks up twelve child views by id and
 * gives them, with the root, to the private constructor. bind can also be called alone on a view
 * that is already inflated, as long as that view carries every id. The object is immutable once
 * built, and getRoot returns the root RelativeLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogGameInstructionsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private because ViewBinding exposes it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogMessagePt1;

  @NonNull
  public final CustomAppCompatTextView dialogMessagePt2;

  @NonNull
  public final CustomAppCompatTextView dialogTitle1;

  @NonNull
  public final CustomAppCompatTextView dialogTitleAmount;

  @NonNull
  public final ImageView dialogTokenImage;

  @NonNull
  public final CustomAppCompatTextView dontShow;

  @NonNull
  public final RelativeLayout dontShowToggle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout toggleButton;

  @NonNull
  public final ImageView toggleImageChecked;

  @NonNull
  public final ImageView toggleImageUnchecked;

  /**
   * The constructor is private, so every instance comes from bind. That guarantees each public
   * field was found and is non-null.
   */
  private DialogGameInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogMessage, @NonNull CustomAppCompatTextView dialogMessagePt1,
      @NonNull CustomAppCompatTextView dialogMessagePt2,
      @NonNull CustomAppCompatTextView dialogTitle1,
      @NonNull CustomAppCompatTextView dialogTitleAmount, @NonNull ImageView dialogTokenImage,
      @NonNull CustomAppCompatTextView dontShow, @NonNull RelativeLayout dontShowToggle,
      @NonNull RelativeLayout titleLayout, @NonNull RelativeLayout toggleButton,
      @NonNull ImageView toggleImageChecked, @NonNull ImageView toggleImageUnchecked) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogMessagePt1 = dialogMessagePt1;
    this.dialogMessagePt2 = dialogMessagePt2;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitleAmount = dialogTitleAmount;
    this.dialogTokenImage = dialogTokenImage;
    this.dontShow = dontShow;
    this.dontShowToggle = dontShowToggle;
    this.titleLayout = titleLayout;
    this.toggleButton = toggleButton;
    this.toggleImageChecked = toggleImageChecked;
    this.toggleImageUnchecked = toggleImageUnchecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params of parent's type. Attaching is done by the addView
    // below, so the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_game_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and it only looks below root, so the lookups give the same
    // result whether or not root was added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogGameInstructionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Reaching the return inside the block means every view was found. Lookups run in this fixed
    // order and stop at the first miss. So if both dialog_title_1 and dont_show are absent, the
    // exception names only dialog_title_1.
    missingId: {
      id = R.id.dialog_message;
      RelativeLayout dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_message_pt1;
      CustomAppCompatTextView dialogMessagePt1 = rootView.findViewById(id);
      if (dialogMessagePt1 == null) {
        break missingId;
      }

      id = R.id.dialog_message_pt2;
      CustomAppCompatTextView dialogMessagePt2 = rootView.findViewById(id);
      if (dialogMessagePt2 == null) {
        break missingId;
      }

      id = R.id.dialog_title_1;
      CustomAppCompatTextView dialogTitle1 = rootView.findViewById(id);
      if (dialogTitle1 == null) {
        break missingId;
      }

      id = R.id.dialog_title_amount;
      CustomAppCompatTextView dialogTitleAmount = rootView.findViewById(id);
      if (dialogTitleAmount == null) {
        break missingId;
      }

      id = R.id.dialog_token_image;
      ImageView dialogTokenImage = rootView.findViewById(id);
      if (dialogTokenImage == null) {
        break missingId;
      }

      id = R.id.dont_show;
      CustomAppCompatTextView dontShow = rootView.findViewById(id);
      if (dontShow == null) {
        break missingId;
      }

      id = R.id.dont_show_toggle;
      RelativeLayout dontShowToggle = rootView.findViewById(id);
      if (dontShowToggle == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toggle_button;
      RelativeLayout toggleButton = rootView.findViewById(id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggle_image_checked;
      ImageView toggleImageChecked = rootView.findViewById(id);
      if (toggleImageChecked == null) {
        break missingId;
      }

      id = R.id.toggle_image_unchecked;
      ImageView toggleImageUnchecked = rootView.findViewById(id);
      if (toggleImageUnchecked == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, but only after all twelve child lookups have succeeded.
      return new DialogGameInstructionsBinding((RelativeLayout) rootView, dialogMessage,
          dialogMessagePt1, dialogMessagePt2, dialogTitle1, dialogTitleAmount, dialogTokenImage,
          dontShow, dontShowToggle, titleLayout, toggleButton, toggleImageChecked,
          toggleImageUnchecked);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
