/*
 * Binds the two LinearLayout children and the FrameLayout of the fragment_feedback layout to final
 * fields. inflate builds the view tree and passes it to bind, which either constructs the object
 * or throws a NullPointerException that names the first required ID it could not find.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout feedbackConfused;

  @NonNull
  public final LinearLayout feedbackShareWithFriends;

  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout feedbackConfused, @NonNull LinearLayout feedbackShareWithFriends,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.feedbackConfused = feedbackConfused;
    this.feedbackShareWithFriends = feedbackShareWithFriends;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent only when attachToParent is true,
   * which then needs a non-null parent.
   */
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups in order: feedback_confused, feedback_share_with_friends, fragment_container. If
   * the first two exist and fragment_container does not, id is R.id.fragment_container at the
   * break.
   */
  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.feedback_confused;
      LinearLayout feedbackConfused = rootView.findViewById(id);
      if (feedbackConfused == null) {
        break missingId;
      }

      id = R.id.feedback_share_with_friends;
      LinearLayout feedbackShareWithFriends = rootView.findViewById(id);
      if (feedbackShareWithFriends == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a root of the wrong type surfaces
      // as ClassCastException here.
      return new FragmentFeedbackBinding((RelativeLayout) rootView, feedbackConfused,
          feedbackShareWithFriends, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
