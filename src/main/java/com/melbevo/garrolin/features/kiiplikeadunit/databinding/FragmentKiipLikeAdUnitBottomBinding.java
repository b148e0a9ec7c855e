package com.melbevo.garrolin.features.kiiplikeadunit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root of the included fragment_kiip_like_ad_unit_bottom section; no view inside it is
 * looked up by id.
 */
public final class FragmentKiipLikeAdUnitBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentKiipLikeAdUnitBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKiipLikeAdUnitBottomBinding bind(@NonNull View rootView) {
    return new FragmentKiipLikeAdUnitBottomBinding(rootView);
  }
}
