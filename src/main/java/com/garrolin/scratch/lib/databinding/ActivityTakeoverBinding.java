/*
 * Holds direct references to the views of the activity_takeover layout so callers can reach the
 * close button, header, body, result text, the four icons and the image layers without repeated
 * lookups. A caller either inflates the layout through one of the inflate overloads, both of which
 * end in bind, or hands an already inflated tree to bind. bind resolves every required ID under
 * the root, casts the root to RelativeLayout and passes all the views to the private constructor.
 * After that the instance only hands out those references. A missing ID stops construction with a
 * NullPointerException that names it.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

public final class ActivityTakeoverBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the RelativeLayout that bind cast the
   * root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final Space frameSpace;

  @NonNull
  public final Space midSpace1;

  @NonNull
  public final ImageView oppIcon1;

  @NonNull
  public final ImageView oppIcon2;

  @NonNull
  public final ImageView oppIcon3;

  @NonNull
  public final ImageView oppIcon4;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ImageView takeoverBackground;

  @NonNull
  public final ImageView takeoverBanner;

  @NonNull
  public final CustomTextView takeoverBody;

  @NonNull
  public final LinearLayout takeoverBodyContainer;

  @NonNull
  public final ImageView takeoverFrame;

  @NonNull
  public final CustomTextView takeoverHeader;

  @NonNull
  public final LinearLayout takeoverHeaderContainer;

  @NonNull
  public final CustomTextView takeoverResult;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found. The fields are final, so a binding always refers to the views it was built with,
   * even if the tree changes later.
   */
  private ActivityTakeoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout frameContainer,
      @NonNull Space frameSpace, @NonNull Space midSpace1, @NonNull ImageView oppIcon1,
      @NonNull ImageView oppIcon2, @NonNull ImageView oppIcon3, @NonNull ImageView oppIcon4,
      @NonNull FrameLayout overlayContainer, @NonNull ImageView takeoverBackground,
      @NonNull ImageView takeoverBanner, @NonNull CustomTextView takeoverBody,
      @NonNull LinearLayout takeoverBodyContainer, @NonNull ImageView takeoverFrame,
      @NonNull CustomTextView takeoverHeader, @NonNull LinearLayout takeoverHeaderContainer,
      @NonNull CustomTextView takeoverResult) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frameContainer = frameContainer;
    this.frameSpace = frameSpace;
    this.midSpace1 = midSpace1;
    this.oppIcon1 = oppIcon1;
    this.oppIcon2 = oppIcon2;
    this.oppIcon3 = oppIcon3;
    this.oppIcon4 = oppIcon4;
    this.overlayContainer = overlayContainer;
    this.takeoverBackground = takeoverBackground;
    this.takeoverBanner = takeoverBanner;
    this.takeoverBody = takeoverBody;
    this.takeoverBodyContainer = takeoverBodyContainer;
    this.takeoverFrame = takeoverFrame;
    this.takeoverHeader = takeoverHeader;
    this.takeoverHeaderContainer = takeoverHeaderContainer;
    this.takeoverResult = takeoverResult;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root are not resolved against any
   * container, and nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout parameters, and
   * inflation always uses attach false. Attaching is done afterwards by addView, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static ActivityTakeoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_takeover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seventeen IDs below rootView in a fixed order, from close_button to takeover_result,
   * and stops at the first one not found. That order decides which ID the exception names when
   * several are missing: if both takeover_header and takeover_result are absent, the message names
   * takeover_header. A view of a different class under one of these IDs fails the assignment with
   * a ClassCastException.
   */
  @NonNull
  public static ActivityTakeoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id identifies exactly the view that
      // was not found.
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frame_container;
      LinearLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.frame_space;
      Space frameSpace = rootView.findViewById(id);
      if (frameSpace == null) {
        break missingId;
      }

      id = R.id.mid_space1;
      Space midSpace1 = rootView.findViewById(id);
      if (midSpace1 == null) {
        break missingId;
      }

      id = R.id.opp_icon1;
      ImageView oppIcon1 = rootView.findViewById(id);
      if (oppIcon1 == null) {
        break missingId;
      }

      id = R.id.opp_icon2;
      ImageView oppIcon2 = rootView.findViewById(id);
      if (oppIcon2 == null) {
        break missingId;
      }

      id = R.id.opp_icon3;
      ImageView oppIcon3 = rootView.findViewById(id);
      if (oppIcon3 == null) {
        break missingId;
      }

      id = R.id.opp_icon4;
      ImageView oppIcon4 = rootView.findViewById(id);
      if (oppIcon4 == null) {
        break missingId;
      }

      id = R.id.overlayContainer;
      FrameLayout overlayContainer = rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.takeover_background;
      ImageView takeoverBackground = rootView.findViewById(id);
      if (takeoverBackground == null) {
        break missingId;
      }

      id = R.id.takeover_banner;
      ImageView takeoverBanner = rootView.findViewById(id);
      if (takeoverBanner == null) {
        break missingId;
      }

      id = R.id.takeover_body;
      CustomTextView takeoverBody = rootView.findViewById(id);
      if (takeoverBody == null) {
        break missingId;
      }

      id = R.id.takeover_body_container;
      LinearLayout takeoverBodyContainer = rootView.findViewById(id);
      if (takeoverBodyContainer == null) {
        break missingId;
      }

      id = R.id.takeover_frame;
      ImageView takeoverFrame = rootView.findViewById(id);
      if (takeoverFrame == null) {
        break missingId;
      }

      id = R.id.takeover_header;
      CustomTextView takeoverHeader = rootView.findViewById(id);
      if (takeoverHeader == null) {
        break missingId;
      }

      id = R.id.takeover_header_container;
      LinearLayout takeoverHeaderContainer = rootView.findViewById(id);
      if (takeoverHeaderContainer == null) {
        break missingId;
      }

      id = R.id.takeover_result;
      CustomTextView takeoverResult = rootView.findViewById(id);
      if (takeoverResult == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the tree's root is not a RelativeLayout.
      return new ActivityTakeoverBinding((RelativeLayout) rootView, closeButton, frameContainer,
          frameSpace, midSpace1, oppIcon1, oppIcon2, oppIcon3, oppIcon4, overlayContainer,
          takeoverBackground, takeoverBanner, takeoverBody, takeoverBodyContainer, takeoverFrame,
          takeoverHeader, takeoverHeaderContainer, takeoverResult);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message reads as the
    // layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never built with a null field, which keeps the @NonNull
    // promise on every public view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
