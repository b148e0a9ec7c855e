/*
 * Binds the four ImageViews and one text view of the fragment_feedback_i_love_this_app layout,
 * plus its LinearLayout root, to final fields. inflate builds the tree and passes it to bind,
 * which either constructs the object or throws a NullPointerException naming the first required ID
 * that is absent.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class FragmentFeedbackILoveThisAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, the only root type this
   * binding accepts.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loveFb;

  @NonNull
  public final ImageView loveShare;

  @NonNull
  public final ImageView loveText;

  @NonNull
  public final ImageView loveTwitter;

  @NonNull
  public final CustomAppCompatTextView referTextview;

  private FragmentFeedbackILoveThisAppBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loveFb, @NonNull ImageView loveShare, @NonNull ImageView loveText,
      @NonNull ImageView loveTwitter, @NonNull CustomAppCompatTextView referTextview) {
    this.rootView = rootView;
    this.loveFb = loveFb;
    this.loveShare = loveShare;
    this.loveText = loveText;
    this.loveTwitter = loveTwitter;
    this.referTextview = referTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackILoveThisAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind receives the layout's own root; it is added to parent
   * only on request, and then parent must be non-null.
   */
  @NonNull
  public static FragmentFeedbackILoveThisAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback_i_love_this_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is love_fb, love_share, love_text, love_twitter, refer_textview. If the four
   * images are found but refer_textview is absent, id is R.id.refer_textview when the block exits.
   */
  @NonNull
  public static FragmentFeedbackILoveThisAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.love_fb;
      ImageView loveFb = rootView.findViewById(id);
      if (loveFb == null) {
        break missingId;
      }

      id = R.id.love_share;
      ImageView loveShare = rootView.findViewById(id);
      if (loveShare == null) {
        break missingId;
      }

      id = R.id.love_text;
      ImageView loveText = rootView.findViewById(id);
      if (loveText == null) {
        break missingId;
      }

      id = R.id.love_twitter;
      ImageView loveTwitter = rootView.findViewById(id);
      if (loveTwitter == null) {
        break missingId;
      }

      id = R.id.refer_textview;
      CustomAppCompatTextView referTextview = rootView.findViewById(id);
      if (referTextview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout fails at
      // this cast with ClassCastException.
      return new FragmentFeedbackILoveThisAppBinding((LinearLayout) rootView, loveFb, loveShare,
          loveText, loveTwitter, referTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
