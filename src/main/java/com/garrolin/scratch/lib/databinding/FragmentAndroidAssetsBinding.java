/*
 * Holds the single WebView found in one inflated fragment_android_assets tree, whose root must be
 * a FrameLayout. Both inflate overloads delegate to bind. Bind builds the instance only if
 * assets_webview is found and otherwise throws a NullPointerException naming that resource.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentAndroidAssetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView assetsWebview;

  private FragmentAndroidAssetsBinding(@NonNull FrameLayout rootView,
      @NonNull WebView assetsWebview) {
    this.rootView = rootView;
    this.assetsWebview = assetsWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAndroidAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAndroidAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to the parent only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_android_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAndroidAssetsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the failed lookup fall through to the shared error path with id still
    // set.
    missingId: {
      id = R.id.assets_webview;
      WebView assetsWebview = rootView.findViewById(id);
      if (assetsWebview == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, or the cast throws.
      return new FragmentAndroidAssetsBinding((FrameLayout) rootView, assetsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
