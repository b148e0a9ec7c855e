/*
 * Binds a layout whose root is a RelativeLayout to three custom text views found by ID. Both
 * inflate overloads inflate the layout without attaching it, optionally add the root to the parent
 * by hand, and pass it to bind. bind returns a binding only when all three lookups succeed.
 * Otherwise it throws NullPointerException naming the first missing ID.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentPasswordExpirationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView passwordExpirationBody;

  @NonNull
  public final CustomAppCompatTextView passwordExpirationHeader;

  @NonNull
  public final CustomAppCompatTextView passwordExpirationUpdateButton;

  private FragmentPasswordExpirationBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView passwordExpirationBody,
      @NonNull CustomAppCompatTextView passwordExpirationHeader,
      @NonNull CustomAppCompatTextView passwordExpirationUpdateButton) {
    this.rootView = rootView;
    this.passwordExpirationBody = passwordExpirationBody;
    this.passwordExpirationHeader = passwordExpirationHeader;
    this.passwordExpirationUpdateButton = passwordExpirationUpdateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root as RelativeLayout rather than View, so callers need no cast to use
    // RelativeLayout methods on it.
    return rootView;
  }

  @NonNull
  public static FragmentPasswordExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the value passed to bind is the layout's own root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_password_expiration, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordExpirationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked as body, header, then update button. The first one absent is the only one named in
      // the exception, and a view of the wrong class under one of these IDs throws
      // ClassCastException instead.
      id = R.id.password_expiration_body;
      CustomAppCompatTextView passwordExpirationBody = rootView.findViewById(id);
      if (passwordExpirationBody == null) {
        break missingId;
      }

      id = R.id.password_expiration_header;
      CustomAppCompatTextView passwordExpirationHeader = rootView.findViewById(id);
      if (passwordExpirationHeader == null) {
        break missingId;
      }

      id = R.id.password_expiration_update_button;
      CustomAppCompatTextView passwordExpirationUpdateButton = rootView.findViewById(id);
      if (passwordExpirationUpdateButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentPasswordExpirationBinding((RelativeLayout) rootView, passwordExpirationBody,
          passwordExpirationHeader, passwordExpirationUpdateButton);
    }
    // Converts the failing numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
