/*
 * Binds the views of the activity_spin_wheel layout to typed fields: images, frame containers and
 * CustomTextView texts under a RelativeLayout root. Callers either use an inflate overload, which
 * inflates the layout and then calls bind, or call bind on a view tree they already have. bind
 * resolves the fourteen required ids one by one, in the same order as the fields. It returns a
 * binding only when every one resolves. The first absent id stops the sequence and produces a
 * NullPointerException carrying that id's resource name, so a binding never holds a null field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomTextView;
import com.garrolin.scratch.lib.R;

/**
 * Instances are immutable; each field is fixed at construction and points into the view tree under
 * rootView.
 */
public final class ActivitySpinWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout iconAnimationContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final CustomTextView prizeLegend;

  @NonNull
  public final ImageView rewardRing;

  @NonNull
  public final CustomTextView spinBody;

  @NonNull
  public final ImageView spinButton;

  @NonNull
  public final FrameLayout spinButtonContainer;

  @NonNull
  public final ImageView spinWheelBanner;

  @NonNull
  public final FrameLayout spinWheelBodyContainer;

  @NonNull
  public final ImageView spinWheelBodyFrame;

  @NonNull
  public final CustomTextView spinWheelHeader;

  @NonNull
  public final ImageView spinWheelLefty;

  /**
   * The constructor is private, so instances come only from bind. Its arguments are positional,
   * and several share a type (ImageView, FrameLayout, CustomTextView), so the call in bind must
   * list them in exactly this order.
   */
  private ActivitySpinWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout iconAnimationContainer,
      @NonNull ImageView iconView, @NonNull FrameLayout overlayContainer,
      @NonNull CustomTextView prizeLegend, @NonNull ImageView rewardRing,
      @NonNull CustomTextView spinBody, @NonNull ImageView spinButton,
      @NonNull FrameLayout spinButtonContainer, @NonNull ImageView spinWheelBanner,
      @NonNull FrameLayout spinWheelBodyContainer, @NonNull ImageView spinWheelBodyFrame,
      @NonNull CustomTextView spinWheelHeader, @NonNull ImageView spinWheelLefty) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.iconAnimationContainer = iconAnimationContainer;
    this.iconView = iconView;
    this.overlayContainer = overlayContainer;
    this.prizeLegend = prizeLegend;
    this.rewardRing = rewardRing;
    this.spinBody = spinBody;
    this.spinButton = spinButton;
    this.spinButtonContainer = spinButtonContainer;
    this.spinWheelBanner = spinWheelBanner;
    this.spinWheelBodyContainer = spinWheelBodyContainer;
    this.spinWheelBodyFrame = spinWheelBodyFrame;
    this.spinWheelHeader = spinWheelHeader;
    this.spinWheelLefty = spinWheelLefty;
  }

  /**
   * Overrides ViewBinding with a narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without layout params taken from a parent.
   */
  @NonNull
  public static ActivitySpinWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The second overload is the general form; the one-argument overload is this one with a null
   * parent and false.
   */
  @NonNull
  public static ActivitySpinWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the layout root rather than
    // the parent; without that, bind would search from the parent and cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_spin_wheel, parent, false);
    // This needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinWheelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every failure path inside this block is a break to its end, where the throw is, and only a
    // full run reaches the return. For example, if icon_view is missing, background_image and
    // icon_animation_container are found first, id is left at icon_view, and that name goes into
    // the exception.
    missingId: {
      id = R.id.background_image;
      // Each cast is unchecked, so a view that exists but has another class throws
      // ClassCastException instead of the missing-view exception.
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.icon_animation_container;
      FrameLayout iconAnimationContainer = (FrameLayout) rootView.findViewById(id);
      if (iconAnimationContainer == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = (ImageView) rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is spelled overlayContainer, and it must
      // match the layout's id exactly.
      id = R.id.overlayContainer;
      FrameLayout overlayContainer = (FrameLayout) rootView.findViewById(id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.prize_legend;
      CustomTextView prizeLegend = (CustomTextView) rootView.findViewById(id);
      if (prizeLegend == null) {
        break missingId;
      }

      id = R.id.reward_ring;
      ImageView rewardRing = (ImageView) rootView.findViewById(id);
      if (rewardRing == null) {
        break missingId;
      }

      id = R.id.spin_body;
      CustomTextView spinBody = (CustomTextView) rootView.findViewById(id);
      if (spinBody == null) {
        break missingId;
      }

      id = R.id.spin_button;
      ImageView spinButton = (ImageView) rootView.findViewById(id);
      if (spinButton == null) {
        break missingId;
      }

      id = R.id.spin_button_container;
      FrameLayout spinButtonContainer = (FrameLayout) rootView.findViewById(id);
      if (spinButtonContainer == null) {
        break missingId;
      }

      id = R.id.spin_wheel_banner;
      ImageView spinWheelBanner = (ImageView) rootView.findViewById(id);
      if (spinWheelBanner == null) {
        break missingId;
      }

      id = R.id.spin_wheel_body_container;
      FrameLayout spinWheelBodyContainer = (FrameLayout) rootView.findViewById(id);
      if (spinWheelBodyContainer == null) {
        break missingId;
      }

      id = R.id.spin_wheel_body_frame;
      ImageView spinWheelBodyFrame = (ImageView) rootView.findViewById(id);
      if (spinWheelBodyFrame == null) {
        break missingId;
      }

      id = R.id.spin_wheel_header;
      CustomTextView spinWheelHeader = (CustomTextView) rootView.findViewById(id);
      if (spinWheelHeader == null) {
        break missingId;
      }

      id = R.id.spin_wheel_lefty;
      ImageView spinWheelLefty = (ImageView) rootView.findViewById(id);
      if (spinWheelLefty == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a RelativeLayout; the other
      // views are already known to be non-null here.
      return new ActivitySpinWheelBinding((RelativeLayout) rootView, backgroundImage,
          iconAnimationContainer, iconView, overlayContainer, prizeLegend, rewardRing, spinBody,
          spinButton, spinButtonContainer, spinWheelBanner, spinWheelBodyContainer,
          spinWheelBodyFrame, spinWheelHeader, spinWheelLefty);
    }
    // Only the first missing id is reported, since the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
