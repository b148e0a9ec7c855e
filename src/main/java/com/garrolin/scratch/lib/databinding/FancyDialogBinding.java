/*
 * Holds direct references to fourteen views inside one inflated fancy_dialog tree, whose root must
 * be a RelativeLayout. Both inflate overloads only inflate the layout and pass its root to bind.
 * Bind looks each view up by ID in a fixed order and hands them all to the private constructor, so
 * an instance exists only when every lookup succeeded. The first view that cannot be found stops
 * the lookup and is reported as a NullPointerException carrying its resource name. Instances keep
 * no other state and never change after construction.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FancyDialogBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot returns it so the
   * caller can place the whole tree.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field holds a descendant found under its own ID; all are final and set only
   * in the constructor, so they stay tied to this one tree.
   */
  @NonNull
  public final ImageButton continueButton;

  @NonNull
  public final CustomAppCompatTextView continueButtonText;

  @NonNull
  public final ImageView dialogBackgroundImage;

  @NonNull
  public final CustomAppCompatTextView fancyFrameBody;

  @NonNull
  public final CustomAppCompatTextView fancyFrameHeader;

  @NonNull
  public final CustomAppCompatTextView fancyFrameText;

  @NonNull
  public final ImageButton negativeButton;

  @NonNull
  public final CustomAppCompatTextView negativeButtonText;

  @NonNull
  public final LinearLayout oneButtonContainer;

  @NonNull
  public final LinearLayout oneLineTextContainer;

  @NonNull
  public final ImageButton positiveButton;

  @NonNull
  public final CustomAppCompatTextView positiveButtonText;

  @NonNull
  public final LinearLayout twoButtonContainer;

  @NonNull
  public final LinearLayout twoLineTextContainer;

  /**
   * Private, so instances come only from bind, which has already rejected any null view.
   */
  private FancyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton continueButton, @NonNull CustomAppCompatTextView continueButtonText,
      @NonNull ImageView dialogBackgroundImage, @NonNull CustomAppCompatTextView fancyFrameBody,
      @NonNull CustomAppCompatTextView fancyFrameHeader,
      @NonNull CustomAppCompatTextView fancyFrameText, @NonNull ImageButton negativeButton,
      @NonNull CustomAppCompatTextView negativeButtonText,
      @NonNull LinearLayout oneButtonContainer, @NonNull LinearLayout oneLineTextContainer,
      @NonNull ImageButton positiveButton, @NonNull CustomAppCompatTextView positiveButtonText,
      @NonNull LinearLayout twoButtonContainer, @NonNull LinearLayout twoLineTextContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.continueButtonText = continueButtonText;
    this.dialogBackgroundImage = dialogBackgroundImage;
    this.fancyFrameBody = fancyFrameBody;
    this.fancyFrameHeader = fancyFrameHeader;
    this.fancyFrameText = fancyFrameText;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.oneButtonContainer = oneButtonContainer;
    this.oneLineTextContainer = oneLineTextContainer;
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
    this.twoButtonContainer = twoButtonContainer;
    this.twoLineTextContainer = twoLineTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FancyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so a given parent only supplies layout params; the
   * root is then added with addView only when attachToParent is true, which requires a non-null
   * parent. Because addView runs before bind, a failing bind still leaves the view attached.
   */
  @NonNull
  public static FancyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fancy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below. For example, if continue_button and continue_button_text are
   * found but dialog_background_image is not, id still holds R.id.dialog_background_image when the
   * block is left, and the message names that resource. A view found under an ID but of another
   * class fails with ClassCastException at its assignment instead.
   */
  @NonNull
  public static FancyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.continue_button;
      ImageButton continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continue_button_text;
      CustomAppCompatTextView continueButtonText = rootView.findViewById(id);
      if (continueButtonText == null) {
        break missingId;
      }

      id = R.id.dialog_background_image;
      ImageView dialogBackgroundImage = rootView.findViewById(id);
      if (dialogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.fancy_frame_body;
      CustomAppCompatTextView fancyFrameBody = rootView.findViewById(id);
      if (fancyFrameBody == null) {
        break missingId;
      }

      id = R.id.fancy_frame_header;
      CustomAppCompatTextView fancyFrameHeader = rootView.findViewById(id);
      if (fancyFrameHeader == null) {
        break missingId;
      }

      id = R.id.fancy_frame_text;
      CustomAppCompatTextView fancyFrameText = rootView.findViewById(id);
      if (fancyFrameText == null) {
        break missingId;
      }

      id = R.id.negative_button;
      ImageButton negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_text;
      CustomAppCompatTextView negativeButtonText = rootView.findViewById(id);
      if (negativeButtonText == null) {
        break missingId;
      }

      id = R.id.one_button_container;
      LinearLayout oneButtonContainer = rootView.findViewById(id);
      if (oneButtonContainer == null) {
        break missingId;
      }

      id = R.id.one_line_text_container;
      LinearLayout oneLineTextContainer = rootView.findViewById(id);
      if (oneLineTextContainer == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ImageButton positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_text;
      CustomAppCompatTextView positiveButtonText = rootView.findViewById(id);
      if (positiveButtonText == null) {
        break missingId;
      }

      id = R.id.two_button_container;
      LinearLayout twoButtonContainer = rootView.findViewById(id);
      if (twoButtonContainer == null) {
        break missingId;
      }

      id = R.id.two_line_text_container;
      LinearLayout twoLineTextContainer = rootView.findViewById(id);
      if (twoLineTextContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null; the cast requires rootView
      // itself to be a RelativeLayout.
      return new FancyDialogBinding((RelativeLayout) rootView, continueButton, continueButtonText,
          dialogBackgroundImage, fancyFrameBody, fancyFrameHeader, fancyFrameText, negativeButton,
          negativeButtonText, oneButtonContainer, oneLineTextContainer, positiveButton,
          positiveButtonText, twoButtonContainer, twoLineTextContainer);
    }
    // Turns the numeric ID into its package:type/name resource name, so the message shows the ID
    // as it appears in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
