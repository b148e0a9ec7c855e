/*
 * Gives typed, final access to every view of the ad_unit_carousel layout, so callers skip repeated
 * lookups. An instance comes either from inflate, which inflates the layout and hands the new root
 * to bind, or from bind on a root that is already inflated. bind looks up each required id beneath
 * the root in a fixed order and stops at the first one absent, throwing a NullPointerException
 * that names it. The view pager section is wrapped by AdUnitCarouselViewPagerBinding, whose own
 * bind checks that section's children. Once the constructor runs, no field changes.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.utils.web.GarrolinWebView;
import com.garrolin.scratch.lib.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class AdUnitCarouselBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind stores the same object in the public
   * ConstraintLayout field too.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as a plain View, so a caller needing a narrower type must cast it.
   */
  @NonNull
  public final View AppContainer;

  @NonNull
  public final ImageButton ButtonContainer;

  @NonNull
  public final View CallToActionContainer;

  @NonNull
  public final View Carousel;

  /**
   * Not found by id: bind fills it by casting the root, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout;

  @NonNull
  public final View RewardContainer;

  @NonNull
  public final View Space;

  @NonNull
  public final View TextContainer;

  /**
   * A nested binding, not a view: its getRoot() gives the container view and its fields give the
   * pager's children.
   */
  @NonNull
  public final AdUnitCarouselViewPagerBinding ViewPagerContainer;

  @NonNull
  public final ImageButton bClose;

  @NonNull
  public final ImageButton bRefresh;

  @NonNull
  public final View buttonBorderBottom;

  @NonNull
  public final View buttonBorderStart;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final ConstraintLayout clCallToAction;

  @NonNull
  public final ConstraintLayout clReward;

  /**
   * Typed as a web view subclass; if the view with id detail_webview has another type, bind fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final GarrolinWebView detailWebview;

  /**
   * Each of the four Guideline fields is found by id like any other view, so the layout must give
   * each its id or bind throws.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivCallToAction;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final MaterialRatingBar rbAppRating;

  /**
   * Nothing here sets an adapter or layout manager on this list; whoever uses the binding must do
   * that.
   */
  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvCallToAction;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvLongDescription;

  @NonNull
  public final AppCompatTextView tvReward;

  @NonNull
  public final AppCompatTextView tvRewardInformation;

  @NonNull
  public final AppCompatTextView tvShortDescription;

  @NonNull
  public final View vView1;

  @NonNull
  public final View vView2;

  @NonNull
  public final View vView3;

  /**
   * Private, so the only way to build an instance is bind, which has already checked every
   * argument; the body only stores references.
   */
  private AdUnitCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull View AppContainer,
      @NonNull ImageButton ButtonContainer, @NonNull View CallToActionContainer,
      @NonNull View Carousel, @NonNull ConstraintLayout ConstraintLayout,
      @NonNull View RewardContainer, @NonNull View Space, @NonNull View TextContainer,
      @NonNull AdUnitCarouselViewPagerBinding ViewPagerContainer, @NonNull ImageButton bClose,
      @NonNull ImageButton bRefresh, @NonNull View buttonBorderBottom,
      @NonNull View buttonBorderStart, @NonNull View buttonDivider,
      @NonNull ConstraintLayout clCallToAction, @NonNull ConstraintLayout clReward,
      @NonNull GarrolinWebView detailWebview, @NonNull Guideline gBottom, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull Guideline gTop, @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivCallToAction, @NonNull ImageView ivReward,
      @NonNull MaterialRatingBar rbAppRating, @NonNull RecyclerView rvMedia,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvCallToAction,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvLongDescription,
      @NonNull AppCompatTextView tvReward, @NonNull AppCompatTextView tvRewardInformation,
      @NonNull AppCompatTextView tvShortDescription, @NonNull View vView1, @NonNull View vView2,
      @NonNull View vView3) {
    this.rootView = rootView;
    this.AppContainer = AppContainer;
    this.ButtonContainer = ButtonContainer;
    this.CallToActionContainer = CallToActionContainer;
    this.Carousel = Carousel;
    this.ConstraintLayout = ConstraintLayout;
    this.RewardContainer = RewardContainer;
    this.Space = Space;
    this.TextContainer = TextContainer;
    this.ViewPagerContainer = ViewPagerContainer;
    this.bClose = bClose;
    this.bRefresh = bRefresh;
    this.buttonBorderBottom = buttonBorderBottom;
    this.buttonBorderStart = buttonBorderStart;
    this.buttonDivider = buttonDivider;
    this.clCallToAction = clCallToAction;
    this.clReward = clReward;
    this.detailWebview = detailWebview;
    this.gBottom = gBottom;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.gTop = gTop;
    this.ivAppIcon = ivAppIcon;
    this.ivCallToAction = ivCallToAction;
    this.ivReward = ivReward;
    this.rbAppRating = rbAppRating;
    this.rvMedia = rvMedia;
    this.tvAppName = tvAppName;
    this.tvCallToAction = tvCallToAction;
    this.tvCollect = tvCollect;
    this.tvLongDescription = tvLongDescription;
    this.tvReward = tvReward;
    this.tvRewardInformation = tvRewardInformation;
    this.tvShortDescription = tvShortDescription;
    this.vView1 = vView1;
    this.vView2 = vView2;
    this.vView3 = vView3;
  }

  /**
   * Returns the outermost view, the one to place on screen or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have no container to be resolved
   * against.
   */
  @NonNull
  public static AdUnitCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent the addView
   * call throws.
   */
  @NonNull
  public static AdUnitCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding it, so the view handed to bind is the layout root in both cases.
    View root = inflater.inflate(R.layout.ad_unit_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the fields are looked up on the very view that was added.
    return bind(root);
  }

  /**
   * Works on any already inflated root; it does not inflate anything itself.
   */
  @NonNull
  public static AdUnitCarouselBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names exactly the view that was not found.
    int id;
    // A break leaves this block and falls through to the throw below; reaching the end of the
    // block returns the binding instead.
    missingId: {
      // Lookups run in this fixed order; if both _carousel and bClose were absent, the error would
      // name _carousel because it is tried first.
      id = R.id._app_container;
      // findViewById checks rootView itself and then its descendants, so a view anywhere under the
      // root satisfies the lookup.
      View AppContainer = rootView.findViewById(id);
      if (AppContainer == null) {
        break missingId;
      }

      id = R.id._button_container;
      // The lookup's result type comes from the variable; a view found under this id but of
      // another type throws ClassCastException here.
      ImageButton ButtonContainer = rootView.findViewById(id);
      if (ButtonContainer == null) {
        break missingId;
      }

      id = R.id._call_to_action_container;
      View CallToActionContainer = rootView.findViewById(id);
      if (CallToActionContainer == null) {
        break missingId;
      }

      id = R.id._carousel;
      View Carousel = rootView.findViewById(id);
      if (Carousel == null) {
        break missingId;
      }

      // No lookup: the root itself is cast. A root that is not a ConstraintLayout fails here, but
      // only after the four lookups above succeed.
      ConstraintLayout ConstraintLayout = (ConstraintLayout) rootView;

      id = R.id._reward_container;
      View RewardContainer = rootView.findViewById(id);
      if (RewardContainer == null) {
        break missingId;
      }

      id = R.id._space;
      View Space = rootView.findViewById(id);
      if (Space == null) {
        break missingId;
      }

      id = R.id._text_container;
      View TextContainer = rootView.findViewById(id);
      if (TextContainer == null) {
        break missingId;
      }

      id = R.id._view_pager_container;
      View ViewPagerContainer = rootView.findViewById(id);
      if (ViewPagerContainer == null) {
        break missingId;
      }
      // The nested bind checks only the subtree under _view_pager_container; a child absent there
      // throws that binding's own NullPointerException, naming the child's id.
      AdUnitCarouselViewPagerBinding ViewPagerContainerBinding = AdUnitCarouselViewPagerBinding.bind(ViewPagerContainer);

      id = R.id.bClose;
      ImageButton bClose = rootView.findViewById(id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.bRefresh;
      ImageButton bRefresh = rootView.findViewById(id);
      if (bRefresh == null) {
        break missingId;
      }

      id = R.id.button_border_bottom;
      View buttonBorderBottom = rootView.findViewById(id);
      if (buttonBorderBottom == null) {
        break missingId;
      }

      id = R.id.button_border_start;
      View buttonBorderStart = rootView.findViewById(id);
      if (buttonBorderStart == null) {
        break missingId;
      }

      id = R.id.button_divider;
      View buttonDivider = rootView.findViewById(id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.clCallToAction;
      ConstraintLayout clCallToAction = rootView.findViewById(id);
      if (clCallToAction == null) {
        break missingId;
      }

      id = R.id.clReward;
      ConstraintLayout clReward = rootView.findViewById(id);
      if (clReward == null) {
        break missingId;
      }

      id = R.id.detail_webview;
      GarrolinWebView detailWebview = rootView.findViewById(id);
      if (detailWebview == null) {
        break missingId;
      }

      id = R.id.gBottom;
      Guideline gBottom = rootView.findViewById(id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.gEnd;
      Guideline gEnd = rootView.findViewById(id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.gStart;
      Guideline gStart = rootView.findViewById(id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.gTop;
      Guideline gTop = rootView.findViewById(id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivCallToAction;
      ImageView ivCallToAction = rootView.findViewById(id);
      if (ivCallToAction == null) {
        break missingId;
      }

      id = R.id.ivReward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.rbAppRating;
      MaterialRatingBar rbAppRating = rootView.findViewById(id);
      if (rbAppRating == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = rootView.findViewById(id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCallToAction;
      AppCompatTextView tvCallToAction = rootView.findViewById(id);
      if (tvCallToAction == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvLongDescription;
      AppCompatTextView tvLongDescription = rootView.findViewById(id);
      if (tvLongDescription == null) {
        break missingId;
      }

      id = R.id.tvReward;
      AppCompatTextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRewardInformation;
      AppCompatTextView tvRewardInformation = rootView.findViewById(id);
      if (tvRewardInformation == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      AppCompatTextView tvShortDescription = rootView.findViewById(id);
      if (tvShortDescription == null) {
        break missingId;
      }

      id = R.id.vView1;
      View vView1 = rootView.findViewById(id);
      if (vView1 == null) {
        break missingId;
      }

      id = R.id.vView2;
      View vView2 = rootView.findViewById(id);
      if (vView2 == null) {
        break missingId;
      }

      id = R.id.vView3;
      View vView3 = rootView.findViewById(id);
      if (vView3 == null) {
        break missingId;
      }

      // Every lookup succeeded; the first argument is the same object as the local
      // ConstraintLayout, so both fields point to the root.
      return new AdUnitCarouselBinding((ConstraintLayout) rootView, AppContainer, ButtonContainer,
          CallToActionContainer, Carousel, ConstraintLayout, RewardContainer, Space, TextContainer,
          ViewPagerContainerBinding, bClose, bRefresh, buttonBorderBottom, buttonBorderStart,
          buttonDivider, clCallToAction, clReward, detailWebview, gBottom, gEnd, gStart, gTop,
          ivAppIcon, ivCallToAction, ivReward, rbAppRating, rvMedia, tvAppName, tvCallToAction,
          tvCollect, tvLongDescription, tvReward, tvRewardInformation, tvShortDescription, vView1,
          vView2, vView3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException for an id the resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure arrives as a NullPointerException, so code that catches it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
