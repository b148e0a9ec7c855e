/*
 * Binds the fragment_roadblock layout, whose RelativeLayout root must contain one
 * CustomAppCompatTextView with the ID roadblock_message. inflate builds the tree and calls bind,
 * which looks up that single view. bind then either returns the binding or throws a
 * NullPointerException naming the ID.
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

public final class FragmentRoadblockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomAppCompatTextView roadblockMessage;

  private FragmentRoadblockBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomAppCompatTextView roadblockMessage) {
    this.rootView = rootView;
    this.roadblockMessage = roadblockMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoadblockBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, and no parent is available to resolve its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoadblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off so that the root can be added explicitly below and still be the
    // view passed to bind.
    View root = inflater.inflate(R.layout.fragment_roadblock, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoadblockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.roadblock_message;
      CustomAppCompatTextView roadblockMessage = rootView.findViewById(id);
      if (roadblockMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentRoadblockBinding((RelativeLayout) rootView, roadblockMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
