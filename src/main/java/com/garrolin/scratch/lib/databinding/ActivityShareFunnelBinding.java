/*
 * Provides a typed handle over the activity_share_funnel layout, whose root must be a
 * RelativeLayout. The inflate overloads load the layout and always pass the result to bind. bind
 * may also be called directly on a tree inflated elsewhere. bind fetches each required child by id
 * in a fixed order and aborts with a NullPointerException naming the first id it cannot find.
 * Otherwise it passes every reference to the private constructor, so every public field of a
 * returned binding is non-null and fixed for the binding's lifetime.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * layout's children.
 */
public final class ActivityShareFunnelBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout; a root of another class ends
   * in ClassCastException, but only after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's result is cast to the declared type at assignment, so a view that is not an
   * ImageButton at close_button makes bind throw ClassCastException; every typed field follows
   * this rule.
   */
  @NonNull
  public final ImageButton closeButton;

  /**
   * The nine confetti fields are typed as plain View, so bind needs only some view carrying each
   * id, whatever its class.
   */
  @NonNull
  public final View confettiEndBottom;

  @NonNull
  public final View confettiEndCenter;

  @NonNull
  public final View confettiEndTop;

  @NonNull
  public final View confettiStartBottom;

  @NonNull
  public final View confettiStartCenter;

  @NonNull
  public final View confettiStartTop;

  @NonNull
  public final View confettiTopCenter;

  @NonNull
  public final View confettiTopEnd;

  @NonNull
  public final View confettiTopStart;

  /**
   * Must be a descendant distinct from rootView: if findViewById returned the root itself for this
   * id, the root would be a ConstraintLayout and the later cast to RelativeLayout would fail.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView headerBackgroundImage;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Guideline is a View subclass, so bind finds it like any other child; all three horizontal and
   * three vertical guidelines are required.
   */
  @NonNull
  public final Guideline horizontalGuidelineBottom;

  @NonNull
  public final Guideline horizontalGuidelineCenter;

  @NonNull
  public final Guideline horizontalGuidelineTop;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; the view at mid_space1 must be
   * of the androidx class for the cast in bind to succeed.
   */
  @NonNull
  public final Space midSpace1;

  @NonNull
  public final Space midSpace2;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final ImageView shareFunnelBackgroundImage;

  /**
   * Typed as CustomAppCompatTextView rather than a button class, so any click listener has to be
   * attached through the general View API.
   */
  @NonNull
  public final CustomAppCompatTextView shareFunnelDoneButton;

  /**
   * The header is a CustomTextView while the offer lines are CustomAppCompatTextView; the classes
   * differ, so swapping which view type sits at these ids breaks bind with ClassCastException.
   */
  @NonNull
  public final CustomTextView shareFunnelHeader;

  @NonNull
  public final CustomAppCompatTextView shareFunnelOfferLine1;

  @NonNull
  public final CustomAppCompatTextView shareFunnelOfferLine2;

  /**
   * Each icon and each mask is a separate required lookup; bind treats them independently and
   * links no icon to a mask.
   */
  @NonNull
  public final ImageView shareIcon1;

  @NonNull
  public final ImageView shareIcon2;

  @NonNull
  public final ImageView shareIcon3;

  @NonNull
  public final ImageView shareIconMask1;

  @NonNull
  public final ImageView shareIconMask2;

  @NonNull
  public final ImageView shareIconMask3;

  @NonNull
  public final LinearLayout shareOfferContainer;

  @NonNull
  public final Guideline verticalGuidelineCenter;

  @NonNull
  public final Guideline verticalGuidelineEnd;

  @NonNull
  public final Guideline verticalGuidelineStart;

  /**
   * Private, so a binding can only be built by bind after every lookup has returned a non-null
   * view.
   */
  private ActivityShareFunnelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View confettiEndBottom,
      @NonNull View confettiEndCenter, @NonNull View confettiEndTop,
      @NonNull View confettiStartBottom, @NonNull View confettiStartCenter,
      @NonNull View confettiStartTop, @NonNull View confettiTopCenter,
      @NonNull View confettiTopEnd, @NonNull View confettiTopStart,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout content,
      @NonNull ImageView headerBackgroundImage, @NonNull LinearLayout headerContainer,
      @NonNull Guideline horizontalGuidelineBottom, @NonNull Guideline horizontalGuidelineCenter,
      @NonNull Guideline horizontalGuidelineTop, @NonNull Space midSpace1, @NonNull Space midSpace2,
      @NonNull FrameLayout overlayContainer, @NonNull LinearLayout shareContainer,
      @NonNull ImageView shareFunnelBackgroundImage,
      @NonNull CustomAppCompatTextView shareFunnelDoneButton,
      @NonNull CustomTextView shareFunnelHeader,
      @NonNull CustomAppCompatTextView shareFunnelOfferLine1,
      @NonNull CustomAppCompatTextView shareFunnelOfferLine2, @NonNull ImageView shareIcon1,
      @NonNull ImageView shareIcon2, @NonNull ImageView shareIcon3,
      @NonNull ImageView shareIconMask1, @NonNull ImageView shareIconMask2,
      @NonNull ImageView shareIconMask3, @NonNull LinearLayout shareOfferContainer,
      @NonNull Guideline verticalGuidelineCenter, @NonNull Guideline verticalGuidelineEnd,
      @NonNull Guideline verticalGuidelineStart) {
    // Plain field assignment in declaration order; all checks happen in bind, none here.
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confettiEndBottom = confettiEndBottom;
    this.confettiEndCenter = confettiEndCenter;
    this.confettiEndTop = confettiEndTop;
    this.confettiStartBottom = confettiStartBottom;
    this.confettiStartCenter = confettiStartCenter;
    this.confettiStartTop = confettiStartTop;
    this.confettiTopCenter = confettiTopCenter;
    this.confettiTopEnd = confettiTopEnd;
    this.confettiTopStart = confettiTopStart;
    this.constraintLayout = constraintLayout;
    this.content = content;
    this.headerBackgroundImage = headerBackgroundImage;
    this.headerContainer = headerContainer;
    this.horizontalGuidelineBottom = horizontalGuidelineBottom;
    this.horizontalGuidelineCenter = horizontalGuidelineCenter;
    this.horizontalGuidelineTop = horizontalGuidelineTop;
    this.midSpace1 = midSpace1;
    this.midSpace2 = midSpace2;
    this.overlayContainer = overlayContainer;
    this.shareContainer = shareContainer;
    this.shareFunnelBackgroundImage = shareFunnelBackgroundImage;
    this.shareFunnelDoneButton = shareFunnelDoneButton;
    this.shareFunnelHeader = shareFunnelHeader;
    this.shareFunnelOfferLine1 = shareFunnelOfferLine1;
    this.shareFunnelOfferLine2 = shareFunnelOfferLine2;
    this.shareIcon1 = shareIcon1;
    this.shareIcon2 = shareIcon2;
    this.shareIcon3 = shareIcon3;
    this.shareIconMask1 = shareIconMask1;
    this.shareIconMask2 = shareIconMask2;
    this.shareIconMask3 = shareIconMask3;
    this.shareOfferContainer = shareOfferContainer;
    this.verticalGuidelineCenter = verticalGuidelineCenter;
    this.verticalGuidelineEnd = verticalGuidelineEnd;
    this.verticalGuidelineStart = verticalGuidelineStart;
  }

  /**
   * Covariant override: it narrows ViewBinding's View return to RelativeLayout, so callers get the
   * concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static ActivityShareFunnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a null
   * check.
   */
  @NonNull
  public static ActivityShareFunnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // needs. When a parent is given it is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_share_funnel, parent, false);
    // Calling addView after inflation attaches the root just as inflating with attach true would,
    // without changing what root refers to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree holding these ids, whether it came from inflate or from elsewhere;
   * findViewById searches the given view and all its descendants.
   */
  @NonNull
  public static ActivityShareFunnelBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so its last value survives a break and can name the missing
    // view.
    int id;
    // Every lookup writes id first and breaks here on null, so the code after the block runs only
    // on failure. For example, if close_button and confettiEndBottom exist but confettiEndCenter
    // does not, id is R.id.confettiEndCenter at the break and the exception names that resource.
    missingId: {
      // The order of these lookups decides which id gets reported when more than one view is
      // missing.
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // Assigning to View forces no narrowing cast, so any view class at this id passes.
      id = R.id.confettiEndBottom;
      View confettiEndBottom = rootView.findViewById(id);
      if (confettiEndBottom == null) {
        break missingId;
      }

      id = R.id.confettiEndCenter;
      View confettiEndCenter = rootView.findViewById(id);
      if (confettiEndCenter == null) {
        break missingId;
      }

      id = R.id.confettiEndTop;
      View confettiEndTop = rootView.findViewById(id);
      if (confettiEndTop == null) {
        break missingId;
      }

      id = R.id.confettiStartBottom;
      View confettiStartBottom = rootView.findViewById(id);
      if (confettiStartBottom == null) {
        break missingId;
      }

      id = R.id.confettiStartCenter;
      View confettiStartCenter = rootView.findViewById(id);
      if (confettiStartCenter == null) {
        break missingId;
      }

      id = R.id.confettiStartTop;
      View confettiStartTop = rootView.findViewById(id);
      if (confettiStartTop == null) {
        break missingId;
      }

      id = R.id.confettiTopCenter;
      View confettiTopCenter = rootView.findViewById(id);
      if (confettiTopCenter == null) {
        break missingId;
      }

      id = R.id.confettiTopEnd;
      View confettiTopEnd = rootView.findViewById(id);
      if (confettiTopEnd == null) {
        break missingId;
      }

      id = R.id.confettiTopStart;
      View confettiTopStart = rootView.findViewById(id);
      if (confettiTopStart == null) {
        break missingId;
      }

      // Because rootView is a RelativeLayout, a successful lookup here always returns a child
      // view, not the root.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_background_image;
      ImageView headerBackgroundImage = rootView.findViewById(id);
      if (headerBackgroundImage == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      // A missing guideline aborts bind like any other view.
      id = R.id.horizontalGuidelineBottom;
      Guideline horizontalGuidelineBottom = rootView.findViewById(id);
      if (horizontalGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineCenter;
      Guideline horizontalGuidelineCenter = rootView.findViewById(id);
      if (horizontalGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.horizontalGuidelineTop;
      Guideline horizontalGuidelineTop = rootView.findViewById(id);
      if (horizontalGuidelineTop == null) {
        break missingId;
      }

      // The generic result is cast to the androidx Space class here; a framework Space at this id
      // would throw ClassCastException.
      id = R.id.mid_space1;
      Space midSpace1 = rootView.findViewById(id);
      if (midSpace1 == null) {
        break missingId;
      }

      id = R.id.mid_space2;
      Space midSpace2 = rootView.findViewById(id);
      if (midSpace2 == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = rootView.findViewById(id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_funnel_background_image;
      ImageView shareFunnelBackgroundImage = rootView.findViewById(id);
      if (shareFunnelBackgroundImage == null) {
        break missingId;
      }

      id = R.id.share_funnel_done_button;
      CustomAppCompatTextView shareFunnelDoneButton = rootView.findViewById(id);
      if (shareFunnelDoneButton == null) {
        break missingId;
      }

      // CustomTextView, not CustomAppCompatTextView as in the neighbouring lookups; the declared
      // local type must match the view at this id.
      id = R.id.share_funnel_header;
      CustomTextView shareFunnelHeader = rootView.findViewById(id);
      if (shareFunnelHeader == null) {
        break missingId;
      }

      id = R.id.share_funnel_offer_line1;
      CustomAppCompatTextView shareFunnelOfferLine1 = rootView.findViewById(id);
      if (shareFunnelOfferLine1 == null) {
        break missingId;
      }

      id = R.id.share_funnel_offer_line2;
      CustomAppCompatTextView shareFunnelOfferLine2 = rootView.findViewById(id);
      if (shareFunnelOfferLine2 == null) {
        break missingId;
      }

      id = R.id.share_icon1;
      ImageView shareIcon1 = rootView.findViewById(id);
      if (shareIcon1 == null) {
        break missingId;
      }

      id = R.id.share_icon2;
      ImageView shareIcon2 = rootView.findViewById(id);
      if (shareIcon2 == null) {
        break missingId;
      }

      id = R.id.share_icon3;
      ImageView shareIcon3 = rootView.findViewById(id);
      if (shareIcon3 == null) {
        break missingId;
      }

      id = R.id.share_icon_mask1;
      ImageView shareIconMask1 = rootView.findViewById(id);
      if (shareIconMask1 == null) {
        break missingId;
      }

      id = R.id.share_icon_mask2;
      ImageView shareIconMask2 = rootView.findViewById(id);
      if (shareIconMask2 == null) {
        break missingId;
      }

      id = R.id.share_icon_mask3;
      ImageView shareIconMask3 = rootView.findViewById(id);
      if (shareIconMask3 == null) {
        break missingId;
      }

      id = R.id.share_offer_container;
      LinearLayout shareOfferContainer = rootView.findViewById(id);
      if (shareOfferContainer == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineCenter;
      Guideline verticalGuidelineCenter = rootView.findViewById(id);
      if (verticalGuidelineCenter == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineEnd;
      Guideline verticalGuidelineEnd = rootView.findViewById(id);
      if (verticalGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.verticalGuidelineStart;
      Guideline verticalGuidelineStart = rootView.findViewById(id);
      if (verticalGuidelineStart == null) {
        break missingId;
      }

      // Arguments are positional and many share a type, such as the nine confetti Views and six
      // Guidelines, so a reordering would still compile; keep this list aligned with the
      // constructor's parameter order.
      return new ActivityShareFunnelBinding((RelativeLayout) rootView, closeButton,
          confettiEndBottom, confettiEndCenter, confettiEndTop, confettiStartBottom,
          confettiStartCenter, confettiStartTop, confettiTopCenter, confettiTopEnd,
          confettiTopStart, constraintLayout, content, headerBackgroundImage, headerContainer,
          horizontalGuidelineBottom, horizontalGuidelineCenter, horizontalGuidelineTop, midSpace1,
          midSpace2, overlayContainer, shareContainer, shareFunnelBackgroundImage,
          shareFunnelDoneButton, shareFunnelHeader, shareFunnelOfferLine1, shareFunnelOfferLine2,
          shareIcon1, shareIcon2, shareIcon3, shareIconMask1, shareIconMask2, shareIconMask3,
          shareOfferContainer, verticalGuidelineCenter, verticalGuidelineEnd,
          verticalGuidelineStart);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, even when several are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
