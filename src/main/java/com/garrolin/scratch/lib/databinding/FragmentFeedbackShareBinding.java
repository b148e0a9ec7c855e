/*
 * Binds the views of the fragment_feedback_share layout into final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required id under that root and throws if one is absent; otherwise it
 * passes every view to the private constructor. The root must be a ConstraintLayout. It is held
 * privately, returned by getRoot, and also exposed as frameLayout, so those two refer to the same
 * object.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentFeedbackShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomAppCompatTextView customAppCompatTextView;

  @NonNull
  public final Guideline end;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final CustomAppCompatTextView referTextview;

  @NonNull
  public final ImageView shareFb;

  @NonNull
  public final ImageView shareMore;

  @NonNull
  public final ImageView shareText;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline verticalGuideline25;

  @NonNull
  public final Guideline verticalGuideline75;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * constructor only stores them.
   */
  private FragmentFeedbackShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomAppCompatTextView customAppCompatTextView, @NonNull Guideline end,
      @NonNull ConstraintLayout frameLayout, @NonNull ConstraintLayout linearLayout,
      @NonNull CustomAppCompatTextView referTextview, @NonNull ImageView shareFb,
      @NonNull ImageView shareMore, @NonNull ImageView shareText, @NonNull ImageView shareTwitter,
      @NonNull Guideline start, @NonNull Guideline verticalGuideline25,
      @NonNull Guideline verticalGuideline75) {
    this.rootView = rootView;
    this.customAppCompatTextView = customAppCompatTextView;
    this.end = end;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.referTextview = referTextview;
    this.shareFb = shareFb;
    this.shareMore = shareMore;
    this.shareText = shareText;
    this.shareTwitter = shareTwitter;
    this.start = start;
    this.verticalGuideline25 = verticalGuideline25;
    this.verticalGuideline75 = verticalGuideline75;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root for bind rather
    // than the parent; a given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_feedback_share, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed. Lookups run in field order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.customAppCompatTextView;
      // findViewById checks the root and its descendants, and the assignment casts the result, so
      // a view of another type under this id raises ClassCastException rather than the
      // missing-view error.
      CustomAppCompatTextView customAppCompatTextView = rootView.findViewById(id);
      if (customAppCompatTextView == null) {
        break missingId;
      }

      id = R.id.end;
      Guideline end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so a root that is not a
      // ConstraintLayout throws ClassCastException here, after the first two lookups have already
      // passed.
      ConstraintLayout frameLayout = (ConstraintLayout) rootView;

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.refer_textview;
      CustomAppCompatTextView referTextview = rootView.findViewById(id);
      if (referTextview == null) {
        break missingId;
      }

      id = R.id.share_fb;
      ImageView shareFb = rootView.findViewById(id);
      if (shareFb == null) {
        break missingId;
      }

      id = R.id.share_more;
      ImageView shareMore = rootView.findViewById(id);
      if (shareMore == null) {
        break missingId;
      }

      id = R.id.share_text;
      ImageView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      ImageView shareTwitter = rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.start;
      Guideline start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.verticalGuideline25;
      Guideline verticalGuideline25 = rootView.findViewById(id);
      if (verticalGuideline25 == null) {
        break missingId;
      }

      id = R.id.verticalGuideline75;
      Guideline verticalGuideline75 = rootView.findViewById(id);
      if (verticalGuideline75 == null) {
        break missingId;
      }

      return new FragmentFeedbackShareBinding((ConstraintLayout) rootView, customAppCompatTextView,
          end, frameLayout, linearLayout, referTextview, shareFb, shareMore, shareText,
          shareTwitter, start, verticalGuideline25, verticalGuideline75);
    }
    // Only reached through a break: the numeric id is turned into its full resource name, of the
    // form package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
