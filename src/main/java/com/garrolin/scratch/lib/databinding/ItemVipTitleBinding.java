/*
 * Wraps the item_vip_title layout, whose root is a single CustomAppCompatTextView, and exposes
 * that view both as the root and as titleTv.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

import java.util.Objects;

public final class ItemVipTitleBinding implements ViewBinding {
  @NonNull
  private final CustomAppCompatTextView rootView;

  @NonNull
  public final CustomAppCompatTextView titleTv;

  private ItemVipTitleBinding(@NonNull CustomAppCompatTextView rootView,
      @NonNull CustomAppCompatTextView titleTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CustomAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipTitleBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null; without it a null root would produce a binding
    // whose fields are null instead of failing here.
    Objects.requireNonNull(rootView, "rootView");

    // No lookup is done, so unlike the other bindings there is no missing-id error; a root of any
    // other view type throws ClassCastException.
    CustomAppCompatTextView titleTv = (CustomAppCompatTextView) rootView;

    return new ItemVipTitleBinding((CustomAppCompatTextView) rootView, titleTv);
  }
}
