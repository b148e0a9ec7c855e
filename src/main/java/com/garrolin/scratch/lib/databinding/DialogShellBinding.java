/*
 * Binds the dialog_shell layout, a LinearLayout root with two FrameLayout slots, to typed fields.
 * The inflate overloads inflate the layout detached, add it to a parent only when asked, and pass
 * the root to bind, which requires both slot ids and throws a NullPointerException naming the
 * first absent one.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DialogShellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class adds no children to either FrameLayout; filling them is left to callers through
   * these fields.
   */
  @NonNull
  public final FrameLayout dialogShellBodyLayout;

  @NonNull
  public final FrameLayout dialogShellSecondaryLayout;

  private DialogShellBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dialogShellBodyLayout,
      @NonNull FrameLayout dialogShellSecondaryLayout) {
    this.rootView = rootView;
    this.dialogShellBodyLayout = dialogShellBodyLayout;
    this.dialogShellSecondaryLayout = dialogShellSecondaryLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root without a parent, so its layout_ attributes are not turned into LayoutParams
   * until the caller adds it somewhere.
   */
  @NonNull
  public static DialogShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shell, parent, false);
    // Attaching happens before bind, so if a slot id is missing the root stays added to the parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialog_shell_body_layout;
      FrameLayout dialogShellBodyLayout = rootView.findViewById(id);
      if (dialogShellBodyLayout == null) {
        break missingId;
      }

      // Checked second, so if both slots are missing the error names dialog_shell_body_layout.
      id = R.id.dialog_shell_secondary_layout;
      FrameLayout dialogShellSecondaryLayout = rootView.findViewById(id);
      if (dialogShellSecondaryLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new DialogShellBinding((LinearLayout) rootView, dialogShellBodyLayout,
          dialogShellSecondaryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
