/*
 * Turns the dialog_webview layout into an object holding its close image and WebView, plus the
 * root RelativeLayout. inflate creates the tree and passes the root to bind. bind finds both
 * children by id, and throws a named error if either is missing.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class DialogWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final WebView dialogWebview;

  private DialogWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dialogClose,
      @NonNull WebView dialogWebview) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogWebview = dialogWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root itself. When
    // attachToParent is set, addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // dialog_close is checked before dialog_webview. If both are missing, the message reports
    // dialog_close.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_webview;
      WebView dialogWebview = rootView.findViewById(id);
      if (dialogWebview == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root element is a RelativeLayout.
      return new DialogWebviewBinding((RelativeLayout) rootView, dialogClose, dialogWebview);
    }
    // Reached after a break. id still holds the failed lookup's id, and it is turned into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
