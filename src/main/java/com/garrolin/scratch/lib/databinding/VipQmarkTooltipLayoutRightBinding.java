/*
 * Binds the vip_qmark_tooltip_layout_right layout using the same ids and field types as
 * VipQmarkTooltipLayoutLeftBinding, with only the layout resource differing. inflate creates the
 * hierarchy and always routes through bind. bind resolves guideline_v1, guideline_v2, header_tv
 * and vip_tool_tip_container in that order, and the first absent id ends the attempt with an
 * exception. Otherwise every field is filled once and never changes.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class VipQmarkTooltipLayoutRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  /**
   * Holds the root itself, so it and rootView refer to one object.
   */
  @NonNull
  public final ConstraintLayout popUpContainer;

  @NonNull
  public final LinearLayout vipToolTipContainer;

  private VipQmarkTooltipLayoutRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull CustomAppCompatTextView headerTv, @NonNull ConstraintLayout popUpContainer,
      @NonNull LinearLayout vipToolTipContainer) {
    this.rootView = rootView;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.headerTv = headerTv;
    this.popUpContainer = popUpContainer;
    this.vipToolTipContainer = vipToolTipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply LayoutParams for the root.
   */
  @NonNull
  public static VipQmarkTooltipLayoutRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipQmarkTooltipLayoutRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root; when
    // attachToParent is true, the non-null parent receives it through addView below.
    View root = inflater.inflate(R.layout.vip_qmark_tooltip_layout_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipQmarkTooltipLayoutRightBinding bind(@NonNull View rootView) {
    // After a break this is the id whose lookup returned null, which the error path turns into a
    // name.
    int id;
    missingId: {
      id = R.id.guideline_v1;
      Guideline guidelineV1 = (Guideline) rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = (Guideline) rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.header_tv;
      // A view under header_tv of a type other than CustomAppCompatTextView throws
      // ClassCastException here.
      CustomAppCompatTextView headerTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      // Taken from the root, not by id, so it needs no null check; a non-ConstraintLayout root
      // throws ClassCastException.
      ConstraintLayout popUpContainer = (ConstraintLayout) rootView;

      id = R.id.vip_tool_tip_container;
      LinearLayout vipToolTipContainer = (LinearLayout) rootView.findViewById(id);
      if (vipToolTipContainer == null) {
        break missingId;
      }

      return new VipQmarkTooltipLayoutRightBinding((ConstraintLayout) rootView, guidelineV1,
          guidelineV2, headerTv, popUpContainer, vipToolTipContainer);
    }
    // Example: only vip_tool_tip_container is absent, so the three earlier lookups pass, id ends
    // as R.id.vip_tool_tip_container, and the message ends in ":id/vip_tool_tip_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
