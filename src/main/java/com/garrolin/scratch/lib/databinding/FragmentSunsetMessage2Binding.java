/*
 * Holds typed references to the views of the fragment_sunset_message2 layout, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each required child by ID and passes them all to the private constructor, so an
 * instance exists only when every lookup succeeded. The root ConstraintLayout is exposed through
 * getRoot and also as cvSunsetContainer, and both point to the same object.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

/**
 * Each public field is final and assigned once in the constructor, so a binding keeps pointing at
 * the views found when it was built.
 */
public final class FragmentSunsetMessage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind fills it by casting the root, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout cvSunsetContainer;

  @NonNull
  public final FrameLayout flButton;

  /**
   * The guideline fields come in groups of four edges (Top, Bottom, Start and End) for each of
   * Body, Button, Close, Footer, Head and Header. bind looks them up in that alphabetical order.
   */
  @NonNull
  public final Guideline gBodyBottom;

  @NonNull
  public final Guideline gBodyEnd;

  @NonNull
  public final Guideline gBodyStart;

  @NonNull
  public final Guideline gBodyTop;

  @NonNull
  public final Guideline gButtonBottom;

  @NonNull
  public final Guideline gButtonEnd;

  @NonNull
  public final Guideline gButtonStart;

  @NonNull
  public final Guideline gButtonTop;

  @NonNull
  public final Guideline gCloseBottom;

  @NonNull
  public final Guideline gCloseEnd;

  @NonNull
  public final Guideline gCloseStart;

  @NonNull
  public final Guideline gCloseTop;

  @NonNull
  public final Guideline gFooterBottom;

  @NonNull
  public final Guideline gFooterEnd;

  @NonNull
  public final Guideline gFooterStart;

  @NonNull
  public final Guideline gFooterTop;

  @NonNull
  public final Guideline gHeadBottom;

  @NonNull
  public final Guideline gHeadEnd;

  @NonNull
  public final Guideline gHeadStart;

  @NonNull
  public final Guideline gHeadTop;

  @NonNull
  public final Guideline gHeaderBottom;

  @NonNull
  public final Guideline gHeaderEnd;

  @NonNull
  public final Guideline gHeaderStart;

  @NonNull
  public final Guideline gHeaderTop;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSunsetBackground;

  @NonNull
  public final AppCompatImageView ivSunsetFooter;

  @NonNull
  public final AppCompatImageView ivSunsetHeader;

  @NonNull
  public final AppCompatTextView tvButton;

  @NonNull
  public final AppCompatTextView tvSunsetBody;

  @NonNull
  public final AppCompatTextView tvSunsetHeader;

  /**
   * Private, so instances come only from bind, which passes non-null views in the same order as
   * these parameters. Reordering the parameters requires the same change in the call at the end of
   * bind.
   */
  private FragmentSunsetMessage2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvSunsetContainer, @NonNull FrameLayout flButton,
      @NonNull Guideline gBodyBottom, @NonNull Guideline gBodyEnd, @NonNull Guideline gBodyStart,
      @NonNull Guideline gBodyTop, @NonNull Guideline gButtonBottom, @NonNull Guideline gButtonEnd,
      @NonNull Guideline gButtonStart, @NonNull Guideline gButtonTop,
      @NonNull Guideline gCloseBottom, @NonNull Guideline gCloseEnd, @NonNull Guideline gCloseStart,
      @NonNull Guideline gCloseTop, @NonNull Guideline gFooterBottom, @NonNull Guideline gFooterEnd,
      @NonNull Guideline gFooterStart, @NonNull Guideline gFooterTop,
      @NonNull Guideline gHeadBottom, @NonNull Guideline gHeadEnd, @NonNull Guideline gHeadStart,
      @NonNull Guideline gHeadTop, @NonNull Guideline gHeaderBottom, @NonNull Guideline gHeaderEnd,
      @NonNull Guideline gHeaderStart, @NonNull Guideline gHeaderTop,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivSunsetBackground,
      @NonNull AppCompatImageView ivSunsetFooter, @NonNull AppCompatImageView ivSunsetHeader,
      @NonNull AppCompatTextView tvButton, @NonNull AppCompatTextView tvSunsetBody,
      @NonNull AppCompatTextView tvSunsetHeader) {
    this.rootView = rootView;
    this.cvSunsetContainer = cvSunsetContainer;
    this.flButton = flButton;
    this.gBodyBottom = gBodyBottom;
    this.gBodyEnd = gBodyEnd;
    this.gBodyStart = gBodyStart;
    this.gBodyTop = gBodyTop;
    this.gButtonBottom = gButtonBottom;
    this.gButtonEnd = gButtonEnd;
    this.gButtonStart = gButtonStart;
    this.gButtonTop = gButtonTop;
    this.gCloseBottom = gCloseBottom;
    this.gCloseEnd = gCloseEnd;
    this.gCloseStart = gCloseStart;
    this.gCloseTop = gCloseTop;
    this.gFooterBottom = gFooterBottom;
    this.gFooterEnd = gFooterEnd;
    this.gFooterStart = gFooterStart;
    this.gFooterTop = gFooterTop;
    this.gHeadBottom = gHeadBottom;
    this.gHeadEnd = gHeadEnd;
    this.gHeadStart = gHeadStart;
    this.gHeadTop = gHeadTop;
    this.gHeaderBottom = gHeaderBottom;
    this.gHeaderEnd = gHeaderEnd;
    this.gHeaderStart = gHeaderStart;
    this.gHeaderTop = gHeaderTop;
    this.ivClose = ivClose;
    this.ivSunsetBackground = ivSunsetBackground;
    this.ivSunsetFooter = ivSunsetFooter;
    this.ivSunsetHeader = ivSunsetHeader;
    this.tvButton = tvButton;
    this.tvSunsetBody = tvSunsetBody;
    this.tvSunsetHeader = tvSunsetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root tag are not turned into layout
   * parameters and the root is attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentSunsetMessage2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSunsetMessage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a constant false lets the inflater build layout parameters suited to
    // that parent without attaching. Attaching is left to the step below, so the returned view
    // stays the inflated root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_sunset_message2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first missing one. rootView
   * must be a ConstraintLayout, because it is cast before any lookup; a different root type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentSunsetMessage2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      ConstraintLayout cvSunsetContainer = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, at a break, it names the lookup that just
      // failed; any new lookup must keep this assign-then-find order.
      id = R.id.flButton;
      // findViewById returns the first view in the subtree whose ID matches, rootView included, so
      // duplicate IDs resolve to whichever comes first in traversal.
      FrameLayout flButton = rootView.findViewById(id);
      // Only absence is checked here. The assignment to the declared type relies on the layout
      // using that type for the ID; otherwise it fails with ClassCastException.
      if (flButton == null) {
        break missingId;
      }

      id = R.id.gBodyBottom;
      Guideline gBodyBottom = rootView.findViewById(id);
      if (gBodyBottom == null) {
        break missingId;
      }

      id = R.id.gBodyEnd;
      Guideline gBodyEnd = rootView.findViewById(id);
      if (gBodyEnd == null) {
        break missingId;
      }

      id = R.id.gBodyStart;
      Guideline gBodyStart = rootView.findViewById(id);
      if (gBodyStart == null) {
        break missingId;
      }

      id = R.id.gBodyTop;
      Guideline gBodyTop = rootView.findViewById(id);
      if (gBodyTop == null) {
        break missingId;
      }

      id = R.id.gButtonBottom;
      Guideline gButtonBottom = rootView.findViewById(id);
      if (gButtonBottom == null) {
        break missingId;
      }

      id = R.id.gButtonEnd;
      Guideline gButtonEnd = rootView.findViewById(id);
      if (gButtonEnd == null) {
        break missingId;
      }

      id = R.id.gButtonStart;
      Guideline gButtonStart = rootView.findViewById(id);
      if (gButtonStart == null) {
        break missingId;
      }

      id = R.id.gButtonTop;
      Guideline gButtonTop = rootView.findViewById(id);
      if (gButtonTop == null) {
        break missingId;
      }

      id = R.id.gCloseBottom;
      Guideline gCloseBottom = rootView.findViewById(id);
      if (gCloseBottom == null) {
        break missingId;
      }

      id = R.id.gCloseEnd;
      Guideline gCloseEnd = rootView.findViewById(id);
      if (gCloseEnd == null) {
        break missingId;
      }

      id = R.id.gCloseStart;
      Guideline gCloseStart = rootView.findViewById(id);
      if (gCloseStart == null) {
        break missingId;
      }

      id = R.id.gCloseTop;
      Guideline gCloseTop = rootView.findViewById(id);
      if (gCloseTop == null) {
        break missingId;
      }

      id = R.id.gFooterBottom;
      Guideline gFooterBottom = rootView.findViewById(id);
      if (gFooterBottom == null) {
        break missingId;
      }

      id = R.id.gFooterEnd;
      Guideline gFooterEnd = rootView.findViewById(id);
      if (gFooterEnd == null) {
        break missingId;
      }

      id = R.id.gFooterStart;
      Guideline gFooterStart = rootView.findViewById(id);
      if (gFooterStart == null) {
        break missingId;
      }

      id = R.id.gFooterTop;
      Guideline gFooterTop = rootView.findViewById(id);
      if (gFooterTop == null) {
        break missingId;
      }

      id = R.id.gHeadBottom;
      Guideline gHeadBottom = rootView.findViewById(id);
      if (gHeadBottom == null) {
        break missingId;
      }

      id = R.id.gHeadEnd;
      Guideline gHeadEnd = rootView.findViewById(id);
      if (gHeadEnd == null) {
        break missingId;
      }

      id = R.id.gHeadStart;
      Guideline gHeadStart = rootView.findViewById(id);
      if (gHeadStart == null) {
        break missingId;
      }

      id = R.id.gHeadTop;
      Guideline gHeadTop = rootView.findViewById(id);
      if (gHeadTop == null) {
        break missingId;
      }

      id = R.id.gHeaderBottom;
      Guideline gHeaderBottom = rootView.findViewById(id);
      if (gHeaderBottom == null) {
        break missingId;
      }

      id = R.id.gHeaderEnd;
      Guideline gHeaderEnd = rootView.findViewById(id);
      if (gHeaderEnd == null) {
        break missingId;
      }

      id = R.id.gHeaderStart;
      Guideline gHeaderStart = rootView.findViewById(id);
      if (gHeaderStart == null) {
        break missingId;
      }

      id = R.id.gHeaderTop;
      Guideline gHeaderTop = rootView.findViewById(id);
      if (gHeaderTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSunsetBackground;
      AppCompatImageView ivSunsetBackground = rootView.findViewById(id);
      if (ivSunsetBackground == null) {
        break missingId;
      }

      id = R.id.ivSunsetFooter;
      AppCompatImageView ivSunsetFooter = rootView.findViewById(id);
      if (ivSunsetFooter == null) {
        break missingId;
      }

      id = R.id.ivSunsetHeader;
      AppCompatImageView ivSunsetHeader = rootView.findViewById(id);
      if (ivSunsetHeader == null) {
        break missingId;
      }

      id = R.id.tvButton;
      AppCompatTextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvSunsetBody;
      AppCompatTextView tvSunsetBody = rootView.findViewById(id);
      if (tvSunsetBody == null) {
        break missingId;
      }

      id = R.id.tvSunsetHeader;
      AppCompatTextView tvSunsetHeader = rootView.findViewById(id);
      if (tvSunsetHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor's @NonNull fields
      // hold real views.
      return new FragmentSunsetMessage2Binding((ConstraintLayout) rootView, cvSunsetContainer,
          flButton, gBodyBottom, gBodyEnd, gBodyStart, gBodyTop, gButtonBottom, gButtonEnd,
          gButtonStart, gButtonTop, gCloseBottom, gCloseEnd, gCloseStart, gCloseTop, gFooterBottom,
          gFooterEnd, gFooterStart, gFooterTop, gHeadBottom, gHeadEnd, gHeadStart, gHeadTop,
          gHeaderBottom, gHeaderEnd, gHeaderStart, gHeaderTop, ivClose, ivSunsetBackground,
          ivSunsetFooter, ivSunsetHeader, tvButton, tvSunsetBody, tvSunsetHeader);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing flButton
    // gives a name ending in id/flButton that points to the XML entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a view the binding treats as non-null is absent from the
    // inflated layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
