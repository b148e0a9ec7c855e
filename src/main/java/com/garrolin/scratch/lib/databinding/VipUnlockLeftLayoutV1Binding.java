/*
 * Binds the vip_unlock_left_layout_v1 layout to typed fields: a FrameLayout, four
 * CustomAppCompatTextView instances and the ConstraintLayout root. inflate builds the hierarchy
 * and passes it to bind. bind resolves five ids in declaration order and throws naming the first
 * one that returns null. If all five are found, it reuses the root as the vipUnlockLeftV1 field
 * and constructs the binding with final fields.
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

public final class VipUnlockLeftLayoutV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout urBtn;

  @NonNull
  public final CustomAppCompatTextView urBtnText;

  @NonNull
  public final CustomAppCompatTextView urCountProgressTv;

  @NonNull
  public final CustomAppCompatTextView urCountTargetTv;

  @NonNull
  public final CustomAppCompatTextView urTextTv;

  /**
   * Aliases rootView: bind passes the same root object for both.
   */
  @NonNull
  public final ConstraintLayout vipUnlockLeftV1;

  private VipUnlockLeftLayoutV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout urBtn, @NonNull CustomAppCompatTextView urBtnText,
      @NonNull CustomAppCompatTextView urCountProgressTv,
      @NonNull CustomAppCompatTextView urCountTargetTv, @NonNull CustomAppCompatTextView urTextTv,
      @NonNull ConstraintLayout vipUnlockLeftV1) {
    this.rootView = rootView;
    this.urBtn = urBtn;
    this.urBtnText = urBtnText;
    this.urCountProgressTv = urCountProgressTv;
    this.urCountTargetTv = urCountTargetTv;
    this.urTextTv = urTextTv;
    this.vipUnlockLeftV1 = vipUnlockLeftV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUnlockLeftLayoutV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root comes back detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUnlockLeftLayoutV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a LayoutParams source during inflation; when attachToParent is true, addView
    // below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.vip_unlock_left_layout_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUnlockLeftLayoutV1Binding bind(@NonNull View rootView) {
    // Holds the current lookup's id; on a break it is the one not found.
    int id;
    missingId: {
      id = R.id.ur_btn;
      // ur_btn must resolve to a FrameLayout or a subclass, otherwise the cast throws
      // ClassCastException before any null check.
      FrameLayout urBtn = (FrameLayout) rootView.findViewById(id);
      if (urBtn == null) {
        break missingId;
      }

      id = R.id.ur_btn_text;
      CustomAppCompatTextView urBtnText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (urBtnText == null) {
        break missingId;
      }

      id = R.id.ur_count_progress_tv;
      // Each text view cast requires CustomAppCompatTextView; a plain TextView under that id
      // throws ClassCastException.
      CustomAppCompatTextView urCountProgressTv =
          (CustomAppCompatTextView) rootView.findViewById(id);
      if (urCountProgressTv == null) {
        break missingId;
      }

      id = R.id.ur_count_target_tv;
      CustomAppCompatTextView urCountTargetTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (urCountTargetTv == null) {
        break missingId;
      }

      id = R.id.ur_text_tv;
      CustomAppCompatTextView urTextTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (urTextTv == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; a root of another type throws ClassCastException
      // here, not the missing-id error.
      ConstraintLayout vipUnlockLeftV1 = (ConstraintLayout) rootView;

      return new VipUnlockLeftLayoutV1Binding((ConstraintLayout) rootView, urBtn, urBtnText,
          urCountProgressTv, urCountTargetTv, urTextTv, vipUnlockLeftV1);
    }
    // Example: ur_btn, ur_btn_text and ur_count_progress_tv resolve but ur_count_target_tv does
    // not, so id is R.id.ur_count_target_tv and the message ends in ":id/ur_count_target_tv";
    // ur_text_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
