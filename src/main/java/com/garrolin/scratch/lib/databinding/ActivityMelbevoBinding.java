/*
 * Looks up three children of the activity_melbevo layout, an image, a text and a progress bar, and
 * exposes them together with the root through one object. inflate creates the view tree and
 * delegates to bind, which fails fast with the resource name of the first id it cannot find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * Binding for activity_melbevo with a RelativeLayout root. All three child fields are non-null
 * once bind returns.
 */
public final class ActivityMelbevoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActivityOptions;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progress;

  private ActivityMelbevoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActivityOptions, @NonNull TextView message,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivActivityOptions = ivActivityOptions;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMelbevoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and stays detached; the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMelbevoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws at addView
    // below.
    View root = inflater.inflate(R.layout.activity_melbevo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMelbevoBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Lookup order is ivActivityOptions, message, progress; if both message and progress are
    // missing, the thrown message names message.
    missingId: {
      id = R.id.ivActivityOptions;
      ImageView ivActivityOptions = rootView.findViewById(id);
      if (ivActivityOptions == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The RelativeLayout cast happens last, after all three children are confirmed.
      return new ActivityMelbevoBinding((RelativeLayout) rootView, ivActivityOptions, message,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
