/*
 * Binds the dialog_vip_toast layout: inflate builds the view tree, and bind confirms it has every
 * required child and exposes each one as a typed final field. bind looks up eleven IDs in a fixed
 * order under the root, and the root itself fills rlVip, so a returned instance never holds a null
 * view. getRoot() and rlVip refer to the same RelativeLayout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.TextViewWithImages;
import com.garrolin.scratch.lib.R;

public final class DialogVipToastBinding implements ViewBinding {
  /**
   * Same object as rlVip, since bind gives the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVip;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final Space sSpace1;

  @NonNull
  public final Space sSpace2;

  @NonNull
  public final Space sSpace3;

  @NonNull
  public final Space sSpace4;

  @NonNull
  public final Space sSpace5;

  @NonNull
  public final Space sSpace6;

  @NonNull
  public final TextViewWithImages tvMessage;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final View vView;

  private DialogVipToastBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvVip,
      @NonNull AppCompatImageView ivVip, @NonNull RelativeLayout rlVip, @NonNull Space sSpace1,
      @NonNull Space sSpace2, @NonNull Space sSpace3, @NonNull Space sSpace4,
      @NonNull Space sSpace5, @NonNull Space sSpace6, @NonNull TextViewWithImages tvMessage,
      @NonNull AppCompatTextView tvVip, @NonNull View vView) {
    this.rootView = rootView;
    this.cvVip = cvVip;
    this.ivVip = ivVip;
    this.rlVip = rlVip;
    this.sSpace1 = sSpace1;
    this.sSpace2 = sSpace2;
    this.sSpace3 = sSpace3;
    this.sSpace4 = sSpace4;
    this.sSpace5 = sSpace5;
    this.sSpace6 = sSpace6;
    this.tvMessage = tvMessage;
    this.tvVip = tvVip;
    this.vView = vView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipToastBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and has no container layout parameters, so the caller must add
    // getRoot() to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that inflate returns the layout's root rather than the parent, while
    // the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_vip_toast, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipToastBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so a failure can name it.
    int id;
    // The first null lookup leaves this block, and any views after it are not searched.
    missingId: {
      id = R.id.cvVip;
      CardView cvVip = rootView.findViewById(id);
      if (cvVip == null) {
        break missingId;
      }

      id = R.id.ivVip;
      AppCompatImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here. This only happens after cvVip and ivVip have been found.
      RelativeLayout rlVip = (RelativeLayout) rootView;

      id = R.id.sSpace1;
      Space sSpace1 = rootView.findViewById(id);
      if (sSpace1 == null) {
        break missingId;
      }

      id = R.id.sSpace2;
      Space sSpace2 = rootView.findViewById(id);
      if (sSpace2 == null) {
        break missingId;
      }

      id = R.id.sSpace3;
      Space sSpace3 = rootView.findViewById(id);
      if (sSpace3 == null) {
        break missingId;
      }

      id = R.id.sSpace4;
      Space sSpace4 = rootView.findViewById(id);
      if (sSpace4 == null) {
        break missingId;
      }

      id = R.id.sSpace5;
      Space sSpace5 = rootView.findViewById(id);
      if (sSpace5 == null) {
        break missingId;
      }

      id = R.id.sSpace6;
      Space sSpace6 = rootView.findViewById(id);
      if (sSpace6 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextViewWithImages tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvVip;
      AppCompatTextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vView;
      View vView = rootView.findViewById(id);
      if (vView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new DialogVipToastBinding((RelativeLayout) rootView, cvVip, ivVip, rlVip, sSpace1,
          sSpace2, sSpace3, sSpace4, sSpace5, sSpace6, tvMessage, tvVip, vView);
    }
    // For example, a missing vView leaves id at R.id.vView, and the message shows its resource
    // name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
