/*
 * Binds the item_ir_header_progress layout, giving typed access to a ProgressBar, a text view and
 * an image under a ConstraintLayout root. inflate hands the new root to bind. bind checks the
 * three IDs in order and throws with the first missing name, or builds the binding when all three
 * are found.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemIrHeaderProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only referenced here; any progress value and range are set by callers.
   */
  @NonNull
  public final ProgressBar irProgress;

  @NonNull
  public final CustomAppCompatTextView irProgressTv;

  @NonNull
  public final ImageView irTierIv;

  private ItemIrHeaderProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar irProgress, @NonNull CustomAppCompatTextView irProgressTv,
      @NonNull ImageView irTierIv) {
    this.rootView = rootView;
    this.irProgress = irProgress;
    this.irProgressTv = irProgressTv;
    this.irTierIv = irTierIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIrHeaderProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIrHeaderProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header root that bind expects.
    View root = inflater.inflate(R.layout.item_ir_header_progress, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIrHeaderProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Checked first, so it is the name reported when every required view is absent.
      id = R.id.ir_progress;
      ProgressBar irProgress = rootView.findViewById(id);
      if (irProgress == null) {
        break missingId;
      }

      id = R.id.ir_progress_tv;
      CustomAppCompatTextView irProgressTv = rootView.findViewById(id);
      if (irProgressTv == null) {
        break missingId;
      }

      id = R.id.ir_tier_iv;
      ImageView irTierIv = rootView.findViewById(id);
      if (irTierIv == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemIrHeaderProgressBinding((ConstraintLayout) rootView, irProgress, irProgressTv,
          irTierIv);
    }
    // Reports the failed ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
