/*
 * Inflates the dialog_how_to_play_b_version layout and exposes fifteen of its views as final
 * fields under a RelativeLayout root. These include a checkbox, text views, images and several
 * RelativeLayout containers. The inflate overloads route the new view into bind, which resolves
 * the fifteen IDs in a fixed sequence and constructs the holder only after all of them succeed. A
 * missing ID aborts binding with a NullPointerException that names it, so callers never receive a
 * binding with null fields.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogHowToPlayBVersionBinding implements ViewBinding {
  /**
   * This is the view given to bind, kept private and returned through getRoot. Callers show or
   * attach this object to display the dialog.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxHowToPlay;

  @NonNull
  public final CustomAppCompatTextView close;

  /**
   * The same R.id.dialog_message is bound as a CustomAppCompatTextView in
   * DialogEmailAddressConfirmationBinding. Here the layout must declare it as a RelativeLayout,
   * and the text lives in dialogMessagePt1.
   */
  @NonNull
  public final RelativeLayout dialogMessage;

  @NonNull
  public final CustomAppCompatTextView dialogMessagePt1;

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
  public final RelativeLayout howtoplayButton;

  @NonNull
  public final RelativeLayout spacer;

  @NonNull
  public final RelativeLayout spacer2;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout toggleButton;

  @NonNull
  public final ImageView toggleImageChecked;

  /**
   * The constructor is private, so instances come only from bind after every argument has passed
   * its null check. Each argument is stored in the field of the same name.
   */
  private DialogHowToPlayBVersionBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxHowToPlay, @NonNull CustomAppCompatTextView close,
      @NonNull RelativeLayout dialogMessage, @NonNull CustomAppCompatTextView dialogMessagePt1,
      @NonNull CustomAppCompatTextView dialogTitle1,
      @NonNull CustomAppCompatTextView dialogTitleAmount, @NonNull ImageView dialogTokenImage,
      @NonNull CustomAppCompatTextView dontShow, @NonNull RelativeLayout dontShowToggle,
      @NonNull RelativeLayout howtoplayButton, @NonNull RelativeLayout spacer,
      @NonNull RelativeLayout spacer2, @NonNull RelativeLayout titleLayout,
      @NonNull RelativeLayout toggleButton, @NonNull ImageView toggleImageChecked) {
    this.rootView = rootView;
    this.checkboxHowToPlay = checkboxHowToPlay;
    this.close = close;
    this.dialogMessage = dialogMessage;
    this.dialogMessagePt1 = dialogMessagePt1;
    this.dialogTitle1 = dialogTitle1;
    this.dialogTitleAmount = dialogTitleAmount;
    this.dialogTokenImage = dialogTokenImage;
    this.dontShow = dontShow;
    this.dontShowToggle = dontShowToggle;
    this.howtoplayButton = howtoplayButton;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.titleLayout = titleLayout;
    this.toggleButton = toggleButton;
    this.toggleImageChecked = toggleImageChecked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowToPlayBVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result must be added to a container or
    // dialog by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowToPlayBVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params. Attaching is left to the explicit addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_how_to_play_b_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowToPlayBVersionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.checkbox_how_to_play;
      // findViewById is generic, so this assignment casts the found view. A view with the right ID
      // but another type throws ClassCastException instead of breaking out.
      CheckBox checkboxHowToPlay = rootView.findViewById(id);
      if (checkboxHowToPlay == null) {
        break missingId;
      }

      id = R.id.close;
      CustomAppCompatTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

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

      id = R.id.howtoplay_button;
      RelativeLayout howtoplayButton = rootView.findViewById(id);
      if (howtoplayButton == null) {
        break missingId;
      }

      // spacer and spacer2 are bound and checked like the other views, so removing either from the
      // layout makes bind throw.
      id = R.id.spacer;
      RelativeLayout spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacer2;
      RelativeLayout spacer2 = rootView.findViewById(id);
      if (spacer2 == null) {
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

      // The root is cast to RelativeLayout only here, so a wrong root type is detected only after
      // all fifteen lookups pass.
      return new DialogHowToPlayBVersionBinding((RelativeLayout) rootView, checkboxHowToPlay, close,
          dialogMessage, dialogMessagePt1, dialogTitle1, dialogTitleAmount, dialogTokenImage,
          dontShow, dontShowToggle, howtoplayButton, spacer, spacer2, titleLayout, toggleButton,
          toggleImageChecked);
    }
    // For example, if the layout lacks dont_show, id holds R.id.dont_show when the break runs. The
    // message then ends with that resource's full name as given by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
