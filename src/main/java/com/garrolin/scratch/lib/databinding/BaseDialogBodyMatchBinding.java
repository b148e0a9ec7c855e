/*
 * Binds the base_dialog_body_match layout, whose ConstraintLayout root must contain one custom
 * text view with id base_message_text. Instances come from inflate, which builds the tree and then
 * binds it, or from bind on an existing tree. bind throws NullPointerException naming the id when
 * that view is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class BaseDialogBodyMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView baseMessageText;

  private BaseDialogBodyMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView baseMessageText) {
    this.rootView = rootView;
    this.baseMessageText = baseMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBodyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBodyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. parent
    // only supplies its LayoutParams, and the optional addView comes after.
    View root = inflater.inflate(R.layout.base_dialog_body_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBodyMatchBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.base_message_text;
      CustomAppCompatTextView baseMessageText = rootView.findViewById(id);
      if (baseMessageText == null) {
        break missingId;
      }

      // The cast is unchecked, so rootView must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new BaseDialogBodyMatchBinding((ConstraintLayout) rootView, baseMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
