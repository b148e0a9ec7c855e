/*
 * Binds the vip_unlock_left_layout_v2 layout to typed fields: an ImageView, a LinearLayout, a
 * FrameLayout, three CustomAppCompatTextView instances and the ConstraintLayout root. inflate
 * produces the hierarchy and always finishes in bind. bind resolves six ids in declaration order,
 * and the first null result stops it with a NullPointerException naming that id. On success the
 * root also fills vipUnlockLeftV2, and every field is final.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class VipUnlockLeftLayoutV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView crownIv;

  @NonNull
  public final LinearLayout crownsCountContainer;

  @NonNull
  public final CustomAppCompatTextView urBtnTextV2;

  @NonNull
  public final FrameLayout urBtnV2;

  @NonNull
  public final CustomAppCompatTextView urCountProgressTvV2;

  @NonNull
  public final CustomAppCompatTextView urCountTargetTvV2;

  /**
   * Same object as rootView, because the root is passed for both.
   */
  @NonNull
  public final ConstraintLayout vipUnlockLeftV2;

  private VipUnlockLeftLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crownIv, @NonNull LinearLayout crownsCountContainer,
      @NonNull CustomAppCompatTextView urBtnTextV2, @NonNull FrameLayout urBtnV2,
      @NonNull CustomAppCompatTextView urCountProgressTvV2,
      @NonNull CustomAppCompatTextView urCountTargetTvV2,
      @NonNull ConstraintLayout vipUnlockLeftV2) {
    this.rootView = rootView;
    this.crownIv = crownIv;
    this.crownsCountContainer = crownsCountContainer;
    this.urBtnTextV2 = urBtnTextV2;
    this.urBtnV2 = urBtnV2;
    this.urCountProgressTvV2 = urCountProgressTvV2;
    this.urCountTargetTvV2 = urCountTargetTvV2;
    this.vipUnlockLeftV2 = vipUnlockLeftV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipUnlockLeftLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipUnlockLeftLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; addView does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_unlock_left_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipUnlockLeftLayoutV2Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that yielded null.
    int id;
    missingId: {
      id = R.id.crown_iv;
      ImageView crownIv = (ImageView) rootView.findViewById(id);
      if (crownIv == null) {
        break missingId;
      }

      id = R.id.crowns_count_container;
      // crowns_count_container must be a LinearLayout or a subclass, and crown_iv above must be an
      // ImageView; a different type throws ClassCastException instead of the missing-id error.
      LinearLayout crownsCountContainer = (LinearLayout) rootView.findViewById(id);
      if (crownsCountContainer == null) {
        break missingId;
      }

      id = R.id.ur_btn_text_v2;
      CustomAppCompatTextView urBtnTextV2 = (CustomAppCompatTextView) rootView.findViewById(id);
      if (urBtnTextV2 == null) {
        break missingId;
      }

      // The button id is looked up after its text view, so if both are absent, only ur_btn_text_v2
      // is reported.
      id = R.id.ur_btn_v2;
      FrameLayout urBtnV2 = (FrameLayout) rootView.findViewById(id);
      if (urBtnV2 == null) {
        break missingId;
      }

      id = R.id.ur_count_progress_tv_v2;
      CustomAppCompatTextView urCountProgressTvV2 =
          (CustomAppCompatTextView) rootView.findViewById(id);
      if (urCountProgressTvV2 == null) {
        break missingId;
      }

      id = R.id.ur_count_target_tv_v2;
      CustomAppCompatTextView urCountTargetTvV2 =
          (CustomAppCompatTextView) rootView.findViewById(id);
      if (urCountTargetTvV2 == null) {
        break missingId;
      }

      // Cast made only after all six lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout vipUnlockLeftV2 = (ConstraintLayout) rootView;

      return new VipUnlockLeftLayoutV2Binding((ConstraintLayout) rootView, crownIv,
          crownsCountContainer, urBtnTextV2, urBtnV2, urCountProgressTvV2, urCountTargetTvV2,
          vipUnlockLeftV2);
    }
    // Example: crown_iv through ur_btn_v2 resolve but ur_count_progress_tv_v2 does not, so id is
    // R.id.ur_count_progress_tv_v2 and the message ends in ":id/ur_count_progress_tv_v2";
    // ur_count_target_tv_v2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
