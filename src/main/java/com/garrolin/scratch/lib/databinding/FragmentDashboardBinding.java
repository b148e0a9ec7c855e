/*
 * Holds typed references to the views of the fragment_dashboard layout, so callers reach them
 * without their own lookups. An instance comes either from inflate, which builds the tree and
 * hands it to bind, or from bind called directly on a tree that already exists. bind looks up each
 * required view by ID, stops at the first absent one and throws, and otherwise passes every view
 * to the private constructor. All fields are final, so an instance keeps pointing at the same
 * views for its whole life.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomWinnerTickerView;
import com.melbevo.garrolin.core.core.ui.HotZoneView;
import com.garrolin.scratch.DashboardRecyclerView;
import com.garrolin.scratch.lib.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the given view to RelativeLayout, so a
   * root of any other type fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView alertsB;

  @NonNull
  public final DashboardRecyclerView dashboardRecyclerview;

  @NonNull
  public final HotZoneView firstHotspotContainer;

  @NonNull
  public final RelativeLayout games;

  @NonNull
  public final LinearLayout gamesHeader;

  @NonNull
  public final CustomWinnerTickerView gamesPromoText;

  @NonNull
  public final RelativeLayout promoBannerContainer;

  @NonNull
  public final ConstraintLayout rightHotspotZone;

  /**
   * Same object as rootView: bind assigns the root itself here instead of looking up a child, so
   * this member is never reported missing.
   */
  @NonNull
  public final RelativeLayout rlRelativeLayout;

  @NonNull
  public final HotZoneView secondHotspotContainer;

  @NonNull
  public final HotZoneView thirdHotspotContainer;

  /**
   * Holds the result of TouchInterceptorBinding.bind on the touch_interceptor child rather than
   * that view itself.
   */
  @NonNull
  public final TouchInterceptorBinding touchInterceptor;

  /**
   * Private, so every instance comes from bind, after each looked-up view has been checked
   * non-null.
   */
  private FragmentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView alertsB,
      @NonNull DashboardRecyclerView dashboardRecyclerview,
      @NonNull HotZoneView firstHotspotContainer, @NonNull RelativeLayout games,
      @NonNull LinearLayout gamesHeader, @NonNull CustomWinnerTickerView gamesPromoText,
      @NonNull RelativeLayout promoBannerContainer, @NonNull ConstraintLayout rightHotspotZone,
      @NonNull RelativeLayout rlRelativeLayout, @NonNull HotZoneView secondHotspotContainer,
      @NonNull HotZoneView thirdHotspotContainer, @NonNull TouchInterceptorBinding touchInterceptor) {
    this.rootView = rootView;
    this.alertsB = alertsB;
    this.dashboardRecyclerview = dashboardRecyclerview;
    this.firstHotspotContainer = firstHotspotContainer;
    this.games = games;
    this.gamesHeader = gamesHeader;
    this.gamesPromoText = gamesPromoText;
    this.promoBannerContainer = promoBannerContainer;
    this.rightHotspotZone = rightHotspotZone;
    this.rlRelativeLayout = rlRelativeLayout;
    this.secondHotspotContainer = secondHotspotContainer;
    this.thirdHotspotContainer = thirdHotspotContainer;
    this.touchInterceptor = touchInterceptor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays unattached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so bind receives the layout's own root rather than
   * the parent; a non-null parent still supplies layout parameters, and the root is added
   * afterwards only on request. Passing attachToParent true requires a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and id always holds the last ID tried. For example, if alerts_b,
   * dashboard_recyclerview and first_hotspot_container are found but games is absent, id is
   * R.id.games at the break and the message names that resource.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.alerts_b;
      RecyclerView alertsB = rootView.findViewById(id);
      if (alertsB == null) {
        break missingId;
      }

      id = R.id.dashboard_recyclerview;
      DashboardRecyclerView dashboardRecyclerview = rootView.findViewById(id);
      if (dashboardRecyclerview == null) {
        break missingId;
      }

      id = R.id.first_hotspot_container;
      HotZoneView firstHotspotContainer = rootView.findViewById(id);
      if (firstHotspotContainer == null) {
        break missingId;
      }

      id = R.id.games;
      RelativeLayout games = rootView.findViewById(id);
      if (games == null) {
        break missingId;
      }

      id = R.id.games_header;
      LinearLayout gamesHeader = rootView.findViewById(id);
      if (gamesHeader == null) {
        break missingId;
      }

      id = R.id.games_promo_text;
      CustomWinnerTickerView gamesPromoText = rootView.findViewById(id);
      if (gamesPromoText == null) {
        break missingId;
      }

      id = R.id.promo_banner_container;
      RelativeLayout promoBannerContainer = rootView.findViewById(id);
      if (promoBannerContainer == null) {
        break missingId;
      }

      id = R.id.right_hotspot_zone;
      ConstraintLayout rightHotspotZone = rootView.findViewById(id);
      if (rightHotspotZone == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no change to id, so a failure in the next lookup
      // reports second_hotspot_container.
      RelativeLayout rlRelativeLayout = (RelativeLayout) rootView;

      id = R.id.second_hotspot_container;
      HotZoneView secondHotspotContainer = rootView.findViewById(id);
      if (secondHotspotContainer == null) {
        break missingId;
      }

      id = R.id.third_hotspot_container;
      HotZoneView thirdHotspotContainer = rootView.findViewById(id);
      if (thirdHotspotContainer == null) {
        break missingId;
      }

      id = R.id.touch_interceptor;
      View touchInterceptor = rootView.findViewById(id);
      if (touchInterceptor == null) {
        break missingId;
      }
      // Runs only once touch_interceptor has been found; any exception thrown inside
      // TouchInterceptorBinding.bind propagates from here unchanged.
      TouchInterceptorBinding binding_touchInterceptor = TouchInterceptorBinding.bind(touchInterceptor);

      return new FragmentDashboardBinding((RelativeLayout) rootView, alertsB, dashboardRecyclerview,
          firstHotspotContainer, games, gamesHeader, gamesPromoText, promoBannerContainer,
          rightHotspotZone, rlRelativeLayout, secondHotspotContainer, thirdHotspotContainer,
          binding_touchInterceptor);
    }
    // Reached only through a break, since the block's success path returns; getResourceName gives
    // the package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
