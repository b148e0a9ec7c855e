/*
 * Turns the scratch_game_b_fb_winshare_fragment layout into an object holding typed references to
 * its close ImageButton and its fb_share_button ImageView, under a root RelativeLayout. inflate
 * creates the view tree and calls bind. bind finds both views by id and builds the object. If a
 * view is missing, bind throws with that view's resource name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ScratchGameBFbWinshareFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtnCircular;

  @NonNull
  public final ImageView fbShareButton;

  private ScratchGameBFbWinshareFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtnCircular, @NonNull ImageView fbShareButton) {
    this.rootView = rootView;
    this.closeBtnCircular = closeBtnCircular;
    this.fbShareButton = fbShareButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchGameBFbWinshareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchGameBFbWinshareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. parent then only supplies
    // layout params, and any attach is done by the addView below.
    View root = inflater.inflate(R.layout.scratch_game_b_fb_winshare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchGameBFbWinshareFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The two ids are checked in order, and the first miss breaks out. If close_btn_circular is
    // absent, fb_share_button is never looked up.
    missingId: {
      id = R.id.close_btn_circular;
      ImageButton closeBtnCircular = rootView.findViewById(id);
      if (closeBtnCircular == null) {
        break missingId;
      }

      id = R.id.fb_share_button;
      ImageView fbShareButton = rootView.findViewById(id);
      if (fbShareButton == null) {
        break missingId;
      }

      // Both children are already non-null here. The remaining requirement is that the root is a
      // RelativeLayout, or the cast throws.
      return new ScratchGameBFbWinshareFragmentBinding((RelativeLayout) rootView, closeBtnCircular,
          fbShareButton);
    }
    // Only a break reaches this line. The id left in the local is resolved to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
