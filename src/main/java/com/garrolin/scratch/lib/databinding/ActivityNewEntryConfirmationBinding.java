/*
 * Exposes six views of the activity_new_entry_confirmation layout under a ConstraintLayout root: a
 * button frame and a button list, two images, and header and body texts. Inflation goes through
 * bind, which checks the ids one after another and, if any is absent, throws naming the first
 * missing one. The class holds no other state. The same six ids and field types appear in
 * ActivityNewPlayerOfferBinding, but each class inflates and checks only its own layout.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityNewEntryConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flButtons;

  @NonNull
  public final ImageView ivBackgroundUrl;

  @NonNull
  public final ImageView ivImageUrl;

  @NonNull
  public final RecyclerView rvButtons;

  @NonNull
  public final AppCompatTextView tvBodyMessage;

  @NonNull
  public final AppCompatTextView tvHeaderMessage;

  /**
   * Reached only from bind after every view was found, so no field can hold null.
   */
  private ActivityNewEntryConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flButtons, @NonNull ImageView ivBackgroundUrl,
      @NonNull ImageView ivImageUrl, @NonNull RecyclerView rvButtons,
      @NonNull AppCompatTextView tvBodyMessage, @NonNull AppCompatTextView tvHeaderMessage) {
    this.rootView = rootView;
    this.flButtons = flButtons;
    this.ivBackgroundUrl = ivBackgroundUrl;
    this.ivImageUrl = ivImageUrl;
    this.rvButtons = rvButtons;
    this.tvBodyMessage = tvBodyMessage;
    this.tvHeaderMessage = tvHeaderMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEntryConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEntryConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent when it is non-null; adding to the parent happens only
    // in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_new_entry_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEntryConfirmationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // Six lookups in field order; breaking out at any of them skips the constructor and goes to
    // the throw after the block. A layout without rvButtons but with every earlier id fails with
    // an error naming rvButtons, and the last two ids are never looked up.
    missingId: {
      id = R.id.flButtons;
      FrameLayout flButtons = rootView.findViewById(id);
      if (flButtons == null) {
        break missingId;
      }

      id = R.id.ivBackgroundUrl;
      ImageView ivBackgroundUrl = rootView.findViewById(id);
      if (ivBackgroundUrl == null) {
        break missingId;
      }

      id = R.id.ivImageUrl;
      ImageView ivImageUrl = rootView.findViewById(id);
      if (ivImageUrl == null) {
        break missingId;
      }

      id = R.id.rvButtons;
      RecyclerView rvButtons = rootView.findViewById(id);
      if (rvButtons == null) {
        break missingId;
      }

      id = R.id.tvBodyMessage;
      AppCompatTextView tvBodyMessage = rootView.findViewById(id);
      if (tvBodyMessage == null) {
        break missingId;
      }

      id = R.id.tvHeaderMessage;
      AppCompatTextView tvHeaderMessage = rootView.findViewById(id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only once all
      // six children are found.
      return new ActivityNewEntryConfirmationBinding((ConstraintLayout) rootView, flButtons,
          ivBackgroundUrl, ivImageUrl, rvButtons, tvBodyMessage, tvHeaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
