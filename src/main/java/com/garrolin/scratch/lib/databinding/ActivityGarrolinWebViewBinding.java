package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.utils.web.GarrolinWebView;
import com.garrolin.scratch.lib.R;

/**
 * Binding for activity_garrolin_web_view, whose root is itself the GarrolinWebView. getRoot
 * and garrolinWebView return the same instance.
 */
public final class ActivityGarrolinWebViewBinding implements ViewBinding {
  @NonNull
  private final GarrolinWebView rootView;

  @NonNull
  public final GarrolinWebView garrolinWebView;

  private ActivityGarrolinWebViewBinding(@NonNull GarrolinWebView rootView,
      @NonNull GarrolinWebView garrolinWebView) {
    this.rootView = rootView;
    this.garrolinWebView = garrolinWebView;
  }

  @Override
  @NonNull
  public GarrolinWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGarrolinWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGarrolinWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_garrolin_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGarrolinWebViewBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only case rejected by name. A root that is not
    // a GarrolinWebView fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GarrolinWebView garrolinWebView = (GarrolinWebView) rootView;

    return new ActivityGarrolinWebViewBinding((GarrolinWebView) rootView, garrolinWebView);
  }
}
