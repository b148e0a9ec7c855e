/*
 * Binds the vip_tool_tip_bullet_view layout, whose root is a LinearLayout, to an image view field
 * and a text view field. inflate builds the hierarchy and hands it to bind. bind looks up the two
 * ids in order and throws on the first absent one. Unlike the ConstraintLayout bindings here, the
 * root is exposed only through getRoot, with no alias field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class VipToolTipBulletViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolTipIv;

  @NonNull
  public final CustomAppCompatTextView toolTipTv;

  private VipToolTipBulletViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView toolTipIv, @NonNull CustomAppCompatTextView toolTipTv) {
    this.rootView = rootView;
    this.toolTipIv = toolTipIv;
    this.toolTipTv = toolTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipToolTipBulletViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipToolTipBulletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only shapes LayoutParams; attachment is
    // done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_tool_tip_bullet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipToolTipBulletViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves the failing id behind.
    int id;
    missingId: {
      id = R.id.tool_tip_iv;
      ImageView toolTipIv = (ImageView) rootView.findViewById(id);
      if (toolTipIv == null) {
        break missingId;
      }

      id = R.id.tool_tip_tv;
      CustomAppCompatTextView toolTipTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (toolTipTv == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException after the id checks rather than before.
      return new VipToolTipBulletViewBinding((LinearLayout) rootView, toolTipIv, toolTipTv);
    }
    // Example: tool_tip_iv is found and tool_tip_tv is not, so the message ends in
    // ":id/tool_tip_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
