/*
 * Gives typed access to the activity_app_install layout, a RelativeLayout root with image views,
 * two cancel buttons, spacer views and an included call-to-action layout. The inflate overloads
 * create the layout and call bind. bind finds each view by id in a fixed order and wraps the
 * included layout in a CampaignDetailCtaBinding. It stops at the first missing view, and only a
 * full set of views reaches the private constructor.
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

public final class ActivityAppInstallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appInstallBackground;

  @NonNull
  public final ImageButton buttonCancelLeft;

  @NonNull
  public final ImageButton buttonCancelRight;

  /**
   * Stored as a plain View, so callers get only the View API here, whatever class the layout uses
   * for it.
   */
  @NonNull
  public final View buttonInstall;

  /**
   * A nested binding over the view with id campaign_detail_cta, giving typed access to that
   * included layout's children.
   */
  @NonNull
  public final CampaignDetailCtaBinding campaignDetailCta;

  @NonNull
  public final View horizontalSpacer;

  @NonNull
  public final View verticalSpacer;

  private ActivityAppInstallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appInstallBackground, @NonNull ImageButton buttonCancelLeft,
      @NonNull ImageButton buttonCancelRight, @NonNull View buttonInstall,
      @NonNull CampaignDetailCtaBinding campaignDetailCta, @NonNull View horizontalSpacer,
      @NonNull View verticalSpacer) {
    this.rootView = rootView;
    this.appInstallBackground = appInstallBackground;
    this.buttonCancelLeft = buttonCancelLeft;
    this.buttonCancelRight = buttonCancelRight;
    this.buttonInstall = buttonInstall;
    this.campaignDetailCta = campaignDetailCta;
    this.horizontalSpacer = horizontalSpacer;
    this.verticalSpacer = verticalSpacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent only controls the addView call that
    // follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_app_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInstallBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by resource name.
    int id;
    // Lookups run in field order, and id is updated before each one, so a break reports the first
    // missing view in that order.
    missingId: {
      id = R.id.app_install_background;
      ImageView appInstallBackground = rootView.findViewById(id);
      if (appInstallBackground == null) {
        break missingId;
      }

      id = R.id.button_cancel_left;
      ImageButton buttonCancelLeft = rootView.findViewById(id);
      if (buttonCancelLeft == null) {
        break missingId;
      }

      id = R.id.button_cancel_right;
      ImageButton buttonCancelRight = rootView.findViewById(id);
      if (buttonCancelRight == null) {
        break missingId;
      }

      id = R.id.button_install;
      View buttonInstall = rootView.findViewById(id);
      if (buttonInstall == null) {
        break missingId;
      }

      id = R.id.campaign_detail_cta;
      View campaignDetailCta = rootView.findViewById(id);
      if (campaignDetailCta == null) {
        break missingId;
      }
      // The nested bind runs before the spacers are looked up. A failure inside the included
      // layout therefore raises that binding's own exception, and the spacers are never checked.
      CampaignDetailCtaBinding binding_campaignDetailCta = CampaignDetailCtaBinding.bind(campaignDetailCta);

      id = R.id.horizontal_spacer;
      View horizontalSpacer = rootView.findViewById(id);
      if (horizontalSpacer == null) {
        break missingId;
      }

      id = R.id.vertical_spacer;
      View verticalSpacer = rootView.findViewById(id);
      if (verticalSpacer == null) {
        break missingId;
      }

      // The root is cast only at this point, after every lookup has succeeded; a root that is not
      // a RelativeLayout throws ClassCastException here.
      return new ActivityAppInstallBinding((RelativeLayout) rootView, appInstallBackground,
          buttonCancelLeft, buttonCancelRight, buttonInstall, binding_campaignDetailCta,
          horizontalSpacer, verticalSpacer);
    }
    // Turns the failing id into its package:type/entry resource name for the message, for example
    // the name of vertical_spacer when that was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
