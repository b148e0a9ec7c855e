/*
 * inflate builds the touch_interceptor tree, optionally adds it to a parent and hands it to bind.
 * Since no child views are resolved, bind only guards against a null root.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * View binding for {@code R.layout.touch_interceptor}. The binding wraps the root {@link View}
 * only.
 */
public final class TouchInterceptorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TouchInterceptorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchInterceptorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchInterceptorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. When attachToParent is true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.touch_interceptor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchInterceptorBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a null argument a
    // NullPointerException named rootView instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TouchInterceptorBinding(rootView);
  }
}
