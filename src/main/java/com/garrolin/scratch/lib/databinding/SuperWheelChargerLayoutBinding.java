/*
 * Binds the views of R.layout.super_wheel_charger_layout to typed final fields, so callers can
 * reach each child without doing their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by ID, stops at the first one
 * that is absent and reports that ID's resource name in a NullPointerException. Only a fully
 * resolved tree reaches the private constructor, so every public field of a returned binding is
 * non-null. The binding only holds view references and keeps no other state.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.prize_wheel.features.CustomStrokeTextView;
import com.garrolin.scratch.lib.R;

public final class SuperWheelChargerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is another type fails with ClassCastException instead
   * of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH100;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineH4;

  @NonNull
  public final Guideline guidelineV0;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final ImageView sswBg;

  @NonNull
  public final ImageView sswCone;

  @NonNull
  public final ImageView sswMarker;

  /**
   * This field is not found by ID. bind assigns the root view itself here, so this field and
   * getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout sswModalContainer;

  @NonNull
  public final CustomAppCompatTextView sswTvDay;

  @NonNull
  public final CustomAppCompatTextView sswTvDay0;

  @NonNull
  public final CustomAppCompatTextView sswTvDay1;

  @NonNull
  public final CustomAppCompatTextView sswTvDay2;

  @NonNull
  public final CustomAppCompatTextView sswTvDay3;

  @NonNull
  public final CustomAppCompatTextView sswTvDay4;

  @NonNull
  public final CustomAppCompatTextView sswTvDay5;

  @NonNull
  public final ImageView sswWheel;

  @NonNull
  public final CustomStrokeTextView sswWheelText1;

  @NonNull
  public final CustomStrokeTextView sswWheelText2;

  @NonNull
  public final LinearLayout swwTextContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, and it only stores the references. A
   * view added to the layout therefore needs a field, a parameter here and a lookup in bind, kept
   * in the same order.
   */
  private SuperWheelChargerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH0, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH100,
      @NonNull Guideline guidelineH2, @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH4,
      @NonNull Guideline guidelineV0, @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2,
      @NonNull Guideline guidelineV3, @NonNull ImageView sswBg, @NonNull ImageView sswCone,
      @NonNull ImageView sswMarker, @NonNull ConstraintLayout sswModalContainer,
      @NonNull CustomAppCompatTextView sswTvDay, @NonNull CustomAppCompatTextView sswTvDay0,
      @NonNull CustomAppCompatTextView sswTvDay1, @NonNull CustomAppCompatTextView sswTvDay2,
      @NonNull CustomAppCompatTextView sswTvDay3, @NonNull CustomAppCompatTextView sswTvDay4,
      @NonNull CustomAppCompatTextView sswTvDay5, @NonNull ImageView sswWheel,
      @NonNull CustomStrokeTextView sswWheelText1, @NonNull CustomStrokeTextView sswWheelText2,
      @NonNull LinearLayout swwTextContainer) {
    this.rootView = rootView;
    this.guidelineH0 = guidelineH0;
    this.guidelineH1 = guidelineH1;
    this.guidelineH100 = guidelineH100;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineH4 = guidelineH4;
    this.guidelineV0 = guidelineV0;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.sswBg = sswBg;
    this.sswCone = sswCone;
    this.sswMarker = sswMarker;
    this.sswModalContainer = sswModalContainer;
    this.sswTvDay = sswTvDay;
    this.sswTvDay0 = sswTvDay0;
    this.sswTvDay1 = sswTvDay1;
    this.sswTvDay2 = sswTvDay2;
    this.sswTvDay3 = sswTvDay3;
    this.sswTvDay4 = sswTvDay4;
    this.sswTvDay5 = sswTvDay5;
    this.sswWheel = sswWheel;
    this.sswWheelText1 = sswWheelText1;
    this.sswWheelText2 = sswWheelText2;
    this.swwTextContainer = swwTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperWheelChargerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperWheelChargerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false. The parent, when given, only lets LayoutInflater build
    // layout params of the parent's type, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.super_wheel_charger_layout, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    // The view is added before bind runs, so a failed lookup leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperWheelChargerLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after any break, it still holds the ID of
    // the lookup that failed for the code after the block to name.
    int id;
    // Each step stores its ID before calling findViewById, which searches the root and its
    // descendants, and a null result breaks out of the block. Checks run in field order, so only
    // the first absent view is reported: if both ssw_cone and ssw_wheel are missing, the message
    // names ssw_cone.
    missingId: {
      id = R.id.guideline_h0;
      Guideline guidelineH0 = rootView.findViewById(id);
      if (guidelineH0 == null) {
        break missingId;
      }

      id = R.id.guideline_h1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h100;
      Guideline guidelineH100 = rootView.findViewById(id);
      if (guidelineH100 == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_h3;
      Guideline guidelineH3 = rootView.findViewById(id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guideline_h4;
      Guideline guidelineH4 = rootView.findViewById(id);
      if (guidelineH4 == null) {
        break missingId;
      }

      id = R.id.guideline_v0;
      Guideline guidelineV0 = rootView.findViewById(id);
      if (guidelineV0 == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v3;
      Guideline guidelineV3 = rootView.findViewById(id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.ssw_bg;
      ImageView sswBg = rootView.findViewById(id);
      if (sswBg == null) {
        break missingId;
      }

      id = R.id.ssw_cone;
      ImageView sswCone = rootView.findViewById(id);
      if (sswCone == null) {
        break missingId;
      }

      id = R.id.ssw_marker;
      ImageView sswMarker = rootView.findViewById(id);
      if (sswMarker == null) {
        break missingId;
      }

      // The modal container is the root itself, so it is cast rather than searched for. This step
      // sets no id and cannot break, and a root of another type throws ClassCastException here.
      ConstraintLayout sswModalContainer = (ConstraintLayout) rootView;

      id = R.id.ssw_tv_day;
      CustomAppCompatTextView sswTvDay = rootView.findViewById(id);
      if (sswTvDay == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day0;
      CustomAppCompatTextView sswTvDay0 = rootView.findViewById(id);
      if (sswTvDay0 == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day1;
      CustomAppCompatTextView sswTvDay1 = rootView.findViewById(id);
      if (sswTvDay1 == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day2;
      CustomAppCompatTextView sswTvDay2 = rootView.findViewById(id);
      if (sswTvDay2 == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day3;
      CustomAppCompatTextView sswTvDay3 = rootView.findViewById(id);
      if (sswTvDay3 == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day4;
      CustomAppCompatTextView sswTvDay4 = rootView.findViewById(id);
      if (sswTvDay4 == null) {
        break missingId;
      }

      id = R.id.ssw_tv_day5;
      CustomAppCompatTextView sswTvDay5 = rootView.findViewById(id);
      if (sswTvDay5 == null) {
        break missingId;
      }

      id = R.id.ssw_wheel;
      ImageView sswWheel = rootView.findViewById(id);
      if (sswWheel == null) {
        break missingId;
      }

      id = R.id.ssw_wheel_text1;
      CustomStrokeTextView sswWheelText1 = rootView.findViewById(id);
      if (sswWheelText1 == null) {
        break missingId;
      }

      id = R.id.ssw_wheel_text2;
      CustomStrokeTextView sswWheelText2 = rootView.findViewById(id);
      if (sswWheelText2 == null) {
        break missingId;
      }

      id = R.id.sww_text_container;
      LinearLayout swwTextContainer = rootView.findViewById(id);
      if (swwTextContainer == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root is cast a
      // second time for the rootView parameter.
      return new SuperWheelChargerLayoutBinding((ConstraintLayout) rootView, guidelineH0,
          guidelineH1, guidelineH100, guidelineH2, guidelineH3, guidelineH4, guidelineV0,
          guidelineV1, guidelineV2, guidelineV3, sswBg, sswCone, sswMarker, sswModalContainer,
          sswTvDay, sswTvDay0, sswTvDay1, sswTvDay2, sswTvDay3, sswTvDay4, sswTvDay5, sswWheel,
          sswWheelText1, sswWheelText2, swwTextContainer);
    }
    // Reached only through a break, so id is the first ID that findViewById could not resolve.
    // getResourceName turns that numeric ID into its package:type/entry name, which makes the
    // message name the layout's ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
