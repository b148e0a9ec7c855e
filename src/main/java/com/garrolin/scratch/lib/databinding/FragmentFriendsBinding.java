/*
 * Binds the fragment_friends layout, whose LinearLayout root holds one view with id
 * feedback_i_love_this_app. bind finds that view and wraps it in a
 * FragmentFeedbackILoveThisAppBinding through that class's own bind, so the nested binding's
 * fields are reached through feedbackILoveThisApp. A missing id raises a NullPointerException
 * carrying its resource name.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentFeedbackILoveThisAppBinding feedbackILoveThisApp;

  private FragmentFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentFeedbackILoveThisAppBinding feedbackILoveThisApp) {
    this.rootView = rootView;
    this.feedbackILoveThisApp = feedbackILoveThisApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.feedback_i_love_this_app;
      // Looked up as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      View feedbackILoveThisApp = rootView.findViewById(id);
      if (feedbackILoveThisApp == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method, since nothing here
      // catches it.
      FragmentFeedbackILoveThisAppBinding binding_feedbackILoveThisApp = FragmentFeedbackILoveThisAppBinding.bind(feedbackILoveThisApp);

      // The cast requires the root of fragment_friends to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentFriendsBinding((LinearLayout) rootView, binding_feedbackILoveThisApp
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
