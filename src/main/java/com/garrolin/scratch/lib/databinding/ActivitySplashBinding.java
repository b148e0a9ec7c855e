/*
 * Binds the views of the activity_splash layout to typed fields. These are two rows of seven
 * AnimatedImageView each, three plain row views, a fragment container, an image, a progress bar
 * and two texts, all under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the result to bind, which is also usable directly on an existing tree. bind looks up
 * twenty-two ids in sequence, fills one more field from the root itself, and constructs the
 * binding only if no lookup returned null. Otherwise it throws NullPointerException with the
 * resource name of the first missing id, so a constructed binding never has a null field.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.AnimatedImageView;
import com.garrolin.scratch.lib.R;

/**
 * All fields are final and set once by the private constructor, so a binding always reflects the
 * tree it was created from.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimatedImageView bottomImage1;

  @NonNull
  public final AnimatedImageView bottomImage2;

  @NonNull
  public final AnimatedImageView bottomImage3;

  @NonNull
  public final AnimatedImageView bottomImage4;

  @NonNull
  public final AnimatedImageView bottomImage5;

  @NonNull
  public final AnimatedImageView bottomImage6;

  @NonNull
  public final AnimatedImageView bottomImage7;

  /**
   * This is typed as plain View, so any view class carrying the bottomRow id satisfies bind.
   */
  @NonNull
  public final View bottomRow;

  /**
   * This is the same object as the root; bind fills it from rootView rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout clConstraintLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageView1;

  /**
   * Like bottomRow and topRow, this is kept as a bare View, and bind applies no cast to it.
   */
  @NonNull
  public final View middleRow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final AnimatedImageView topImage1;

  @NonNull
  public final AnimatedImageView topImage2;

  @NonNull
  public final AnimatedImageView topImage3;

  @NonNull
  public final AnimatedImageView topImage4;

  @NonNull
  public final AnimatedImageView topImage5;

  @NonNull
  public final AnimatedImageView topImage6;

  @NonNull
  public final AnimatedImageView topImage7;

  @NonNull
  public final View topRow;

  @NonNull
  public final TextView version;

  /**
   * The parameters are positional, and many share the type AnimatedImageView. Swapping two of them
   * in the call from bind, such as topImage3 and topImage4, would still compile but bind the wrong
   * views.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedImageView bottomImage1, @NonNull AnimatedImageView bottomImage2,
      @NonNull AnimatedImageView bottomImage3, @NonNull AnimatedImageView bottomImage4,
      @NonNull AnimatedImageView bottomImage5, @NonNull AnimatedImageView bottomImage6,
      @NonNull AnimatedImageView bottomImage7, @NonNull View bottomRow,
      @NonNull ConstraintLayout clConstraintLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imageView1, @NonNull View middleRow, @NonNull ProgressBar progressBar,
      @NonNull TextView textView1, @NonNull AnimatedImageView topImage1,
      @NonNull AnimatedImageView topImage2, @NonNull AnimatedImageView topImage3,
      @NonNull AnimatedImageView topImage4, @NonNull AnimatedImageView topImage5,
      @NonNull AnimatedImageView topImage6, @NonNull AnimatedImageView topImage7,
      @NonNull View topRow, @NonNull TextView version) {
    this.rootView = rootView;
    this.bottomImage1 = bottomImage1;
    this.bottomImage2 = bottomImage2;
    this.bottomImage3 = bottomImage3;
    this.bottomImage4 = bottomImage4;
    this.bottomImage5 = bottomImage5;
    this.bottomImage6 = bottomImage6;
    this.bottomImage7 = bottomImage7;
    this.bottomRow = bottomRow;
    this.clConstraintLayout = clConstraintLayout;
    this.fragmentContainer = fragmentContainer;
    this.imageView1 = imageView1;
    this.middleRow = middleRow;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.topImage1 = topImage1;
    this.topImage2 = topImage2;
    this.topImage3 = topImage3;
    this.topImage4 = topImage4;
    this.topImage5 = topImage5;
    this.topImage6 = topImage6;
    this.topImage7 = topImage7;
    this.topRow = topRow;
    this.version = version;
  }

  /**
   * This returns the root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it with no
   * check.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching is then
    // done separately, because letting the inflater attach would make it return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can be called on any view whose subtree holds all the ids below, but the root must itself
   * be a ConstraintLayout or the root casts fail.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Each missing lookup breaks straight out of this block to the throw below it. For example, if
    // bottomImage1 through bottomImage7 resolve but bottomRow does not, id is left at bottomRow
    // and the later ids, from fragment_container through version, are never looked up.
    missingId: {
      id = R.id.bottomImage1;
      // The cast is unchecked, so a view with this id that is not an AnimatedImageView throws
      // ClassCastException rather than the missing-view error.
      AnimatedImageView bottomImage1 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage1 == null) {
        break missingId;
      }

      id = R.id.bottomImage2;
      AnimatedImageView bottomImage2 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage2 == null) {
        break missingId;
      }

      id = R.id.bottomImage3;
      AnimatedImageView bottomImage3 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage3 == null) {
        break missingId;
      }

      id = R.id.bottomImage4;
      AnimatedImageView bottomImage4 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage4 == null) {
        break missingId;
      }

      id = R.id.bottomImage5;
      AnimatedImageView bottomImage5 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage5 == null) {
        break missingId;
      }

      id = R.id.bottomImage6;
      AnimatedImageView bottomImage6 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage6 == null) {
        break missingId;
      }

      id = R.id.bottomImage7;
      AnimatedImageView bottomImage7 = (AnimatedImageView) rootView.findViewById(id);
      if (bottomImage7 == null) {
        break missingId;
      }

      id = R.id.bottomRow;
      // No cast is applied, so only the view being absent can fail here, not its class.
      View bottomRow = rootView.findViewById(id);
      if (bottomRow == null) {
        break missingId;
      }

      // This field is filled from the root, not by lookup, so it cannot trigger the missing-view
      // path. A root of another type fails here with ClassCastException.
      ConstraintLayout clConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = (ImageView) rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.middleRow;
      View middleRow = rootView.findViewById(id);
      if (middleRow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      // The top row repeats the bottom row's pattern: topImage1 to topImage7, each required and
      // each cast to AnimatedImageView.
      id = R.id.topImage1;
      AnimatedImageView topImage1 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage1 == null) {
        break missingId;
      }

      id = R.id.topImage2;
      AnimatedImageView topImage2 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage2 == null) {
        break missingId;
      }

      id = R.id.topImage3;
      AnimatedImageView topImage3 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage3 == null) {
        break missingId;
      }

      id = R.id.topImage4;
      AnimatedImageView topImage4 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage4 == null) {
        break missingId;
      }

      id = R.id.topImage5;
      AnimatedImageView topImage5 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage5 == null) {
        break missingId;
      }

      id = R.id.topImage6;
      AnimatedImageView topImage6 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage6 == null) {
        break missingId;
      }

      id = R.id.topImage7;
      AnimatedImageView topImage7 = (AnimatedImageView) rootView.findViewById(id);
      if (topImage7 == null) {
        break missingId;
      }

      id = R.id.topRow;
      View topRow = rootView.findViewById(id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = (TextView) rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // Reaching this point means all twenty-two lookups returned views, so every constructor
      // argument is non-null.
      return new ActivitySplashBinding((ConstraintLayout) rootView, bottomImage1, bottomImage2,
          bottomImage3, bottomImage4, bottomImage5, bottomImage6, bottomImage7, bottomRow,
          clConstraintLayout, fragmentContainer, imageView1, middleRow, progressBar, textView1,
          topImage1, topImage2, topImage3, topImage4, topImage5, topImage6, topImage7, topRow,
          version);
    }
    // The message uses the full resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
