/*
 * Binds the campaign_detail_view layout to ten typed child references plus the root. inflate
 * builds the tree and delegates to bind, which searches the ten ids in a fixed order and throws at
 * the first absent one. As a result, a returned instance has every field non-null.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melbevo.garrolin.core.core.utils.web.GarrolinWebView;
import com.garrolin.scratch.lib.R;

public final class CampaignDetailViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailContainer;

  @NonNull
  public final ImageView detailImageView;

  @NonNull
  public final ViewPager detailViewPager;

  @NonNull
  public final GarrolinWebView detailWebview;

  @NonNull
  public final ProgressBar pbProgressBarB;

  @NonNull
  public final ProgressBar pbProgressBarC;

  @NonNull
  public final View vProgressBarB;

  @NonNull
  public final View vProgressBarC;

  @NonNull
  public final Button vipBtnClose;

  /**
   * Holds the ViewStub object found at bind time; the field keeps pointing at the stub even after
   * it has been inflated and removed from the hierarchy.
   */
  @NonNull
  public final ViewStub vsCampaignDetailCTA;

  private CampaignDetailViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailContainer, @NonNull ImageView detailImageView,
      @NonNull ViewPager detailViewPager, @NonNull GarrolinWebView detailWebview,
      @NonNull ProgressBar pbProgressBarB, @NonNull ProgressBar pbProgressBarC,
      @NonNull View vProgressBarB, @NonNull View vProgressBarC, @NonNull Button vipBtnClose,
      @NonNull ViewStub vsCampaignDetailCTA) {
    this.rootView = rootView;
    this.detailContainer = detailContainer;
    this.detailImageView = detailImageView;
    this.detailViewPager = detailViewPager;
    this.detailWebview = detailWebview;
    this.pbProgressBarB = pbProgressBarB;
    this.pbProgressBarC = pbProgressBarC;
    this.vProgressBarB = vProgressBarB;
    this.vProgressBarC = vProgressBarC;
    this.vipBtnClose = vipBtnClose;
    this.vsCampaignDetailCTA = vsCampaignDetailCTA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below and only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.campaign_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDetailViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Here detail_container is a child found by id, unlike the pager and recycler bindings, so
      // it may be a different view from the root.
      id = R.id.detail_container;
      RelativeLayout detailContainer = rootView.findViewById(id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_image_view;
      ImageView detailImageView = rootView.findViewById(id);
      if (detailImageView == null) {
        break missingId;
      }

      id = R.id.detail_view_pager;
      ViewPager detailViewPager = rootView.findViewById(id);
      if (detailViewPager == null) {
        break missingId;
      }

      id = R.id.detail_webview;
      GarrolinWebView detailWebview = rootView.findViewById(id);
      if (detailWebview == null) {
        break missingId;
      }

      // Ids are checked in this order. For example, if both pbProgressBarB and vip_btn_close were
      // missing, id holds R.id.pbProgressBarB at the break, and only that id reaches the message.
      id = R.id.pbProgressBarB;
      ProgressBar pbProgressBarB = rootView.findViewById(id);
      if (pbProgressBarB == null) {
        break missingId;
      }

      id = R.id.pbProgressBarC;
      ProgressBar pbProgressBarC = rootView.findViewById(id);
      if (pbProgressBarC == null) {
        break missingId;
      }

      id = R.id.vProgressBarB;
      // Typed only as View, so a view of any class with this id passes the check, whereas the
      // fields above must cast to ProgressBar.
      View vProgressBarB = rootView.findViewById(id);
      if (vProgressBarB == null) {
        break missingId;
      }

      id = R.id.vProgressBarC;
      View vProgressBarC = rootView.findViewById(id);
      if (vProgressBarC == null) {
        break missingId;
      }

      id = R.id.vip_btn_close;
      Button vipBtnClose = rootView.findViewById(id);
      if (vipBtnClose == null) {
        break missingId;
      }

      id = R.id.vsCampaignDetailCTA;
      // A ViewStub is found by findViewById only while it is still in the hierarchy, because
      // inflating it replaces it there. bind must therefore run on the tree before the stub is
      // inflated, or this lookup returns null and bind throws.
      ViewStub vsCampaignDetailCTA = rootView.findViewById(id);
      if (vsCampaignDetailCTA == null) {
        break missingId;
      }

      return new CampaignDetailViewBinding((RelativeLayout) rootView, detailContainer, detailImageView,
          detailViewPager, detailWebview, pbProgressBarB, pbProgressBarC, vProgressBarB, vProgressBarC,
          vipBtnClose, vsCampaignDetailCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
