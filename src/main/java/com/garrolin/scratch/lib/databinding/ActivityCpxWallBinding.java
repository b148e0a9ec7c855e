/*
 * Binds the activity_cpx_wall layout, rooted at a RelativeLayout, to eight typed child views,
 * including an action bar, a RecyclerView, a placeholder container and a ProgressBar. The inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and then
 * pass the root to bind. bind resolves every child by id, in declaration order, before the private
 * constructor runs. The first id that resolves to null stops the sequence and becomes part of the
 * NullPointerException message.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.NewActionBar;
import com.garrolin.scratch.lib.R;

public final class ActivityCpxWallBinding implements ViewBinding {
  /**
   * Private root reference; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NewActionBar actionBar;

  @NonNull
  public final LinearLayout campaignContent;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout cpxPlaceholder;

  @NonNull
  public final RecyclerView cpxRecyclerView;

  @NonNull
  public final ImageView cpxSpeechBubble;

  @NonNull
  public final ProgressBar inLineLoader;

  @NonNull
  public final View orangeLine;

  /**
   * Reached only from bind, so every argument has already been found and is non-null.
   */
  private ActivityCpxWallBinding(@NonNull RelativeLayout rootView, @NonNull NewActionBar actionBar,
      @NonNull LinearLayout campaignContent, @NonNull RelativeLayout contentView,
      @NonNull LinearLayout cpxPlaceholder, @NonNull RecyclerView cpxRecyclerView,
      @NonNull ImageView cpxSpeechBubble, @NonNull ProgressBar inLineLoader, @NonNull View orangeLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.campaignContent = campaignContent;
    this.contentView = contentView;
    this.cpxPlaceholder = cpxPlaceholder;
    this.cpxRecyclerView = cpxRecyclerView;
    this.cpxSpeechBubble = cpxSpeechBubble;
    this.inLineLoader = inLineLoader;
    this.orangeLine = orangeLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpxWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpxWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching happens only through addView below, and only
    // when attachToParent is true. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_cpx_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpxWallBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The first failing lookup jumps past the return, so views checked later in the sequence are
    // never looked up.
    missingId: {
      id = R.id.action_bar;
      NewActionBar actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.campaign_content;
      LinearLayout campaignContent = rootView.findViewById(id);
      if (campaignContent == null) {
        break missingId;
      }

      id = R.id.content_view;
      RelativeLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cpx_placeholder;
      LinearLayout cpxPlaceholder = rootView.findViewById(id);
      if (cpxPlaceholder == null) {
        break missingId;
      }

      id = R.id.cpx_recyclerView;
      RecyclerView cpxRecyclerView = rootView.findViewById(id);
      if (cpxRecyclerView == null) {
        break missingId;
      }

      id = R.id.cpx_speech_bubble;
      ImageView cpxSpeechBubble = rootView.findViewById(id);
      if (cpxSpeechBubble == null) {
        break missingId;
      }

      id = R.id.in_line_loader;
      ProgressBar inLineLoader = rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      // orange_line is looked up as a plain View, so any widget carrying that id satisfies this
      // check.
      id = R.id.orange_line;
      View orangeLine = rootView.findViewById(id);
      if (orangeLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityCpxWallBinding((RelativeLayout) rootView, actionBar, campaignContent,
          contentView, cpxPlaceholder, cpxRecyclerView, cpxSpeechBubble, inLineLoader,
          orangeLine);
    }
    // Only a break reaches this point. For example, if action_bar and campaign_content resolve but
    // content_view does not, id holds R.id.content_view and the message ends in
    // ":id/content_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
