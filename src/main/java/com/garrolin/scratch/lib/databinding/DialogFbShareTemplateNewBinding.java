/*
 * Binds the dialog_fb_share_template_new layout, a ConstraintLayout root with a FrameLayout share
 * button and its text label. Both inflate overloads inflate that layout and pass the root to bind.
 * bind finds the two views and constructs the binding, or throws a NullPointerException naming the
 * first missing ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogFbShareTemplateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, while the same ID is an ImageButton in DialogFbShareTemplateBinding.
   * Each class must therefore be bound to its own layout.
   */
  @NonNull
  public final FrameLayout buttonFbShare;

  @NonNull
  public final CustomAppCompatTextView buttonFbShareText;

  /**
   * Private, so instances come only from bind with both views already confirmed.
   */
  private DialogFbShareTemplateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonFbShare, @NonNull CustomAppCompatTextView buttonFbShareText) {
    this.rootView = rootView;
    this.buttonFbShare = buttonFbShare;
    this.buttonFbShareText = buttonFbShareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes are not resolved and nothing is
   * attached.
   */
  @NonNull
  public static DialogFbShareTemplateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; when attachToParent is true the root is added with addView, which
   * requires a non-null parent.
   */
  @NonNull
  public static DialogFbShareTemplateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fb_share_template_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up button_fb_share before button_fb_share_text. A view under button_fb_share that is not
   * a FrameLayout fails the assignment with a ClassCastException instead of the missing-view
   * exception. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static DialogFbShareTemplateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_fb_share;
      FrameLayout buttonFbShare = rootView.findViewById(id);
      if (buttonFbShare == null) {
        break missingId;
      }

      id = R.id.button_fb_share_text;
      CustomAppCompatTextView buttonFbShareText = rootView.findViewById(id);
      if (buttonFbShareText == null) {
        break missingId;
      }

      return new DialogFbShareTemplateNewBinding((ConstraintLayout) rootView, buttonFbShare,
          buttonFbShareText);
    }
    // Resolves the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
