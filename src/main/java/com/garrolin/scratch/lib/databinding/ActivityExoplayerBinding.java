/*
 * Binds the activity_exoplayer layout, a ConstraintLayout root, to an ExoPlayer PlayerView and a
 * ProgressBar. Both inflate overloads finish in bind, which looks up the two ids in order. It
 * returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrolin.scratch.lib.R;

public final class ActivityExoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbExoPlayer;

  @NonNull
  public final PlayerView pvExoPlayer;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private ActivityExoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbExoPlayer, @NonNull PlayerView pvExoPlayer) {
    this.rootView = rootView;
    this.pbExoPlayer = pbExoPlayer;
    this.pvExoPlayer = pvExoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoplayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The ProgressBar is checked before the PlayerView, so if both are missing the error names
    // pbExoPlayer.
    missingId: {
      id = R.id.pbExoPlayer;
      ProgressBar pbExoPlayer = rootView.findViewById(id);
      if (pbExoPlayer == null) {
        break missingId;
      }

      id = R.id.pvExoPlayer;
      PlayerView pvExoPlayer = rootView.findViewById(id);
      if (pvExoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityExoplayerBinding((ConstraintLayout) rootView, pbExoPlayer, pvExoPlayer);
    }
    // For example, a layout without pvExoPlayer produces a message ending in ":id/pvExoPlayer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
