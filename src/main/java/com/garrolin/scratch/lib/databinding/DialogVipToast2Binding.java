/*
 * Binds the dialog_vip_toast2 layout: inflate creates the tree, and bind checks it and exposes
 * each required child view as a typed final field. bind looks up sixteen IDs under the root, and
 * the root itself fills rlVip, so an instance exists only when every view is present. Callers
 * reach the whole tree through getRoot(), which returns the same RelativeLayout object as rlVip.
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

public final class DialogVipToast2Binding implements ViewBinding {
  /**
   * Shares its object with rlVip, since bind hands the root in twice.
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
  public final Space sSpace7;

  @NonNull
  public final Space sSpace8;

  @NonNull
  public final TextViewWithImages tvMessageBottom;

  @NonNull
  public final TextViewWithImages tvMessageTop;

  @NonNull
  public final AppCompatTextView tvVip;

  @NonNull
  public final View vBottom;

  @NonNull
  public final View vPadding;

  @NonNull
  public final View vTop;

  private DialogVipToast2Binding(@NonNull RelativeLayout rootView, @NonNull CardView cvVip,
      @NonNull AppCompatImageView ivVip, @NonNull RelativeLayout rlVip, @NonNull Space sSpace1,
      @NonNull Space sSpace2, @NonNull Space sSpace3, @NonNull Space sSpace4,
      @NonNull Space sSpace5, @NonNull Space sSpace6, @NonNull Space sSpace7,
      @NonNull Space sSpace8, @NonNull TextViewWithImages tvMessageBottom,
      @NonNull TextViewWithImages tvMessageTop, @NonNull AppCompatTextView tvVip,
      @NonNull View vBottom, @NonNull View vPadding, @NonNull View vTop) {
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
    this.sSpace7 = sSpace7;
    this.sSpace8 = sSpace8;
    this.tvMessageBottom = tvMessageBottom;
    this.tvMessageTop = tvMessageTop;
    this.tvVip = tvVip;
    this.vBottom = vBottom;
    this.vPadding = vPadding;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipToast2Binding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without container layout parameters, so the caller must attach
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipToast2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here. That way inflate returns the layout's
    // own root, which bind needs, rather than the parent, and the root still gets layout
    // parameters suited to that parent.
    View root = inflater.inflate(R.layout.dialog_vip_toast2, parent, false);
    // Only valid with a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipToast2Binding bind(@NonNull View rootView) {
    // Always holds the ID of the most recent lookup, which the error path uses to build its
    // message.
    int id;
    // Any failed lookup breaks out of this block at once, so later IDs are never checked and the
    // first absent view is the one reported.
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

      // The root's type is checked only at this point. If cvVip or ivVip is missing, the
      // missing-view error is thrown first, even when the root is not a RelativeLayout; otherwise
      // this cast throws ClassCastException.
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

      id = R.id.sSpace7;
      Space sSpace7 = rootView.findViewById(id);
      if (sSpace7 == null) {
        break missingId;
      }

      // For example, a layout that lacks sSpace8 leaves id at R.id.sSpace8 when the block breaks,
      // so the message names sSpace8.
      id = R.id.sSpace8;
      Space sSpace8 = rootView.findViewById(id);
      if (sSpace8 == null) {
        break missingId;
      }

      id = R.id.tvMessageBottom;
      TextViewWithImages tvMessageBottom = rootView.findViewById(id);
      if (tvMessageBottom == null) {
        break missingId;
      }

      id = R.id.tvMessageTop;
      TextViewWithImages tvMessageTop = rootView.findViewById(id);
      if (tvMessageTop == null) {
        break missingId;
      }

      id = R.id.tvVip;
      AppCompatTextView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.vBottom;
      View vBottom = rootView.findViewById(id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vPadding;
      View vPadding = rootView.findViewById(id);
      if (vPadding == null) {
        break missingId;
      }

      id = R.id.vTop;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups found a view, so every value passed here is non-null.
      return new DialogVipToast2Binding((RelativeLayout) rootView, cvVip, ivVip, rlVip, sSpace1,
          sSpace2, sSpace3, sSpace4, sSpace5, sSpace6, sSpace7, sSpace8, tvMessageBottom,
          tvMessageTop, tvVip, vBottom, vPadding, vTop);
    }
    // getResourceName gives the package-qualified name of the ID, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
