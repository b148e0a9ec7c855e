/*
 * Binds the history_placeholder layout, a LinearLayout root with one required ImageView, so
 * callers reach that image as a typed field. inflate builds the tree, and bind looks up the image,
 * throwing a NullPointerException with its resource name if it is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class HistoryPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView speechBubbleText;

  private HistoryPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView speechBubbleText) {
    this.rootView = rootView;
    this.speechBubbleText = speechBubbleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // LinearLayout; attaching, when asked, goes through parent.addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.history_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.speech_bubble_text;
      ImageView speechBubbleText = (ImageView) rootView.findViewById(id);
      if (speechBubbleText == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view error.
      return new HistoryPlaceholderBinding((LinearLayout) rootView, speechBubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
