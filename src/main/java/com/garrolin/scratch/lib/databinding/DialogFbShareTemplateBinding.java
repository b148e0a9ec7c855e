/*
 * Binds the dialog_fb_share_template layout, a LinearLayout root with two ImageButtons for sharing
 * and skipping. Either inflate overload inflates the layout and calls bind. bind finds both
 * buttons and builds the instance, or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DialogFbShareTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonFbShare;

  @NonNull
  public final ImageButton buttonSkip;

  /**
   * Private, so instances come only from bind after both buttons have been found.
   */
  private DialogFbShareTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonFbShare, @NonNull ImageButton buttonSkip) {
    this.rootView = rootView;
    this.buttonFbShare = buttonFbShare;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not applied and the root is not attached.
   */
  @NonNull
  public static DialogFbShareTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; addView is called on it when
   * attachToParent is true, so it must not be null then.
   */
  @NonNull
  public static DialogFbShareTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fb_share_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * button_fb_share is checked before button_skip, so if both are missing the message names
   * button_fb_share. The root must be a LinearLayout for the final cast to pass.
   */
  @NonNull
  public static DialogFbShareTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_fb_share;
      ImageButton buttonFbShare = rootView.findViewById(id);
      if (buttonFbShare == null) {
        break missingId;
      }

      id = R.id.button_skip;
      ImageButton buttonSkip = rootView.findViewById(id);
      if (buttonSkip == null) {
        break missingId;
      }

      return new DialogFbShareTemplateBinding((LinearLayout) rootView, buttonFbShare, buttonSkip);
    }
    // Turns the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
