/*
 * Binds the activity_videoview layout, whose root is a FrameLayout holding the single required
 * VideoView. inflate builds the tree and passes its root to bind. bind checks for the one id and
 * builds the binding, so getRoot and vvVideoView are available at once.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityVideoviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView vvVideoView;

  private ActivityVideoviewBinding(@NonNull FrameLayout rootView, @NonNull VideoView vvVideoView) {
    this.rootView = rootView;
    this.vvVideoView = vvVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout root for bind; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoviewBinding bind(@NonNull View rootView) {
    // The only lookup, so no labeled block is needed: the null check and the throw sit right here.
    int id = R.id.vvVideoView;
    VideoView vvVideoView = (VideoView) rootView.findViewById(id);
    if (vvVideoView == null) {
      // getResourceName expands the id into its package:type/entry name so the message shows which
      // view was missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ActivityVideoviewBinding((FrameLayout) rootView, vvVideoView);
  }
}
