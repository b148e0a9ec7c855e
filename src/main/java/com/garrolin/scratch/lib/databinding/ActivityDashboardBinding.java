/*
 * Binds the activity_dashboard layout, whose FrameLayout root also serves as the drawerLayout
 * field, to three FrameLayout children looked up by id. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind either returns a complete holder or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionBarFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout dashboardLoader;

  /**
   * Unlike the other fields, this one is not found by id: it is the root itself, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final FrameLayout drawerLayout;

  private ActivityDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionBarFrame, @NonNull FrameLayout contentFrame,
      @NonNull FrameLayout dashboardLoader, @NonNull FrameLayout drawerLayout) {
    this.rootView = rootView;
    this.actionBarFrame = actionBarFrame;
    this.contentFrame = contentFrame;
    this.dashboardLoader = dashboardLoader;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and any attaching is done by addView below; attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // Only three lookups can fail here; the drawer reference comes from the root and needs no null
    // check.
    missingId: {
      id = R.id.action_bar_frame;
      FrameLayout actionBarFrame = rootView.findViewById(id);
      if (actionBarFrame == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dashboard_loader;
      FrameLayout dashboardLoader = rootView.findViewById(id);
      if (dashboardLoader == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a FrameLayout, before the
      // constructor runs.
      FrameLayout drawerLayout = (FrameLayout) rootView;

      return new ActivityDashboardBinding((FrameLayout) rootView, actionBarFrame, contentFrame,
          dashboardLoader, drawerLayout);
    }
    // For example, if action_bar_frame resolves but content_frame is missing, the message ends in
    // ":id/content_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
