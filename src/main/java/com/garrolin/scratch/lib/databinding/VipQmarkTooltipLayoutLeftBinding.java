/*
 * Binds the vip_qmark_tooltip_layout_left layout to typed fields: two guidelines, a header text
 * view, a LinearLayout, and the ConstraintLayout root. The inflate overloads build the hierarchy
 * and pass it to bind. bind checks each id in a fixed order and stops with an exception at the
 * first one absent. Once constructed, the fields are final and share no other state.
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

public final class VipQmarkTooltipLayoutLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  /**
   * Not found by id: bind assigns the root here, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout popUpContainer;

  @NonNull
  public final LinearLayout vipToolTipContainer;

  private VipQmarkTooltipLayoutLeftBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static VipQmarkTooltipLayoutLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipQmarkTooltipLayoutLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here; attachment happens through addView, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vip_qmark_tooltip_layout_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipQmarkTooltipLayoutLeftBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name whichever one failed.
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
      // The view under header_tv must be a CustomAppCompatTextView or a subclass; any other type
      // throws ClassCastException here rather than reaching the missing-id message.
      CustomAppCompatTextView headerTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      // The root cast replaces a lookup and has no null check; a root of another type throws
      // ClassCastException.
      ConstraintLayout popUpContainer = (ConstraintLayout) rootView;

      id = R.id.vip_tool_tip_container;
      LinearLayout vipToolTipContainer = (LinearLayout) rootView.findViewById(id);
      if (vipToolTipContainer == null) {
        break missingId;
      }

      return new VipQmarkTooltipLayoutLeftBinding((ConstraintLayout) rootView, guidelineV1,
          guidelineV2, headerTv, popUpContainer, vipToolTipContainer);
    }
    // Example: guideline_v1 and guideline_v2 resolve but header_tv does not, so id is
    // R.id.header_tv and the message ends in ":id/header_tv"; vip_tool_tip_container is then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
