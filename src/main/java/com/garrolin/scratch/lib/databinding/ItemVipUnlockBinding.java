/*
 * Gives typed access to the views of the item_vip_unlock layout, so callers do not have to look up
 * each one by id. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and then call bind, or call bind directly on a view tree they already hold. bind finds
 * each expected view in a fixed order, stops at the first one it cannot find, and throws an
 * exception naming that view's resource; it builds the instance only when every lookup succeeds.
 * The result is read-only: it holds fields that stay fixed once set, and the class never changes
 * the views.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;
import com.garrolin.vip.adapter.VipProgressView;

/**
 * Instances come only from bind, because the constructor is private, so every public field below
 * points to a view that bind has already checked for null.
 */
public final class ItemVipUnlockBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed-in view to ConstraintLayout
   * before storing it, so the layout's top-level element must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomCountContainer;

  @NonNull
  public final CustomAppCompatTextView bottomProgressTextTv;

  @NonNull
  public final ImageView crownBtnIv;

  @NonNull
  public final CustomAppCompatTextView crownCountProgressTv;

  @NonNull
  public final CustomAppCompatTextView crownCountTargetTv;

  @NonNull
  public final ImageView crownIv;

  @NonNull
  public final LinearLayout crownsCountContainer;

  @NonNull
  public final FrameLayout getCrownsRightBtn;

  @NonNull
  public final CustomAppCompatTextView getCrownsRightBtnCount;

  @NonNull
  public final CustomAppCompatTextView getCrownsRightBtnText;

  @NonNull
  public final LinearLayout getInsiderCrownsContainer;

  @NonNull
  public final ImageView getInsiderCrownsImageView;

  @NonNull
  public final CustomAppCompatTextView getInsiderCrownsTextView;

  @NonNull
  public final CustomAppCompatTextView getInsiderTextView;

  /**
   * The guidelines are stored like every other view, and bind requires each one to be in the
   * layout. Removing a guideline from the layout XML without also removing its field and lookup
   * makes bind throw at runtime.
   */
  @NonNull
  public final Guideline guidelineBtnV1;

  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineH3;

  @NonNull
  public final Guideline guidelineH4;

  @NonNull
  public final Guideline guidelineH5;

  @NonNull
  public final Guideline guidelineH6;

  @NonNull
  public final Guideline guidelineH7;

  @NonNull
  public final Guideline guidelineUnlockV1;

  @NonNull
  public final Guideline guidelineUrV1;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final Guideline guidelineV7;

  @NonNull
  public final CustomAppCompatTextView headerTv;

  /**
   * innerProgress and outerProgress are two separate VipProgressView instances found by different
   * ids. bind casts each lookup to VipProgressView, so changing either element's class in the
   * layout means changing these field types too.
   */
  @NonNull
  public final VipProgressView innerProgress;

  @NonNull
  public final VipProgressView outerProgress;

  @NonNull
  public final CustomAppCompatTextView pProgressTv;

  @NonNull
  public final CustomAppCompatTextView pTargetTv;

  @NonNull
  public final ImageView progressCheckMark;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FrameLayout settingsMceSaveBtn;

  @NonNull
  public final CustomAppCompatTextView settingsMceSaveBtnText;

  @NonNull
  public final CustomAppCompatTextView spendCrownsText;

  @NonNull
  public final FrameLayout topCountContainer;

  @NonNull
  public final CustomAppCompatTextView topProgressTextTv;

  /**
   * Found by its own id like the other children. It is a separate reference from the private root
   * returned by getRoot, even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout unlockContainer;

  @NonNull
  public final CardView unlockRequirementsContainer;

  @NonNull
  public final CardView vipCardContainer;

  /**
   * The arguments come in the same order as the field declarations, and bind passes them in that
   * order. Since all but the root share a few view types, a reordered call would still compile and
   * would quietly put views into the wrong fields.
   */
  private ItemVipUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomCountContainer, @NonNull CustomAppCompatTextView bottomProgressTextTv,
      @NonNull ImageView crownBtnIv, @NonNull CustomAppCompatTextView crownCountProgressTv,
      @NonNull CustomAppCompatTextView crownCountTargetTv, @NonNull ImageView crownIv,
      @NonNull LinearLayout crownsCountContainer, @NonNull FrameLayout getCrownsRightBtn,
      @NonNull CustomAppCompatTextView getCrownsRightBtnCount,
      @NonNull CustomAppCompatTextView getCrownsRightBtnText,
      @NonNull LinearLayout getInsiderCrownsContainer, @NonNull ImageView getInsiderCrownsImageView,
      @NonNull CustomAppCompatTextView getInsiderCrownsTextView,
      @NonNull CustomAppCompatTextView getInsiderTextView, @NonNull Guideline guidelineBtnV1,
      @NonNull Guideline guidelineH0, @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineH3, @NonNull Guideline guidelineH4, @NonNull Guideline guidelineH5,
      @NonNull Guideline guidelineH6, @NonNull Guideline guidelineH7,
      @NonNull Guideline guidelineUnlockV1, @NonNull Guideline guidelineUrV1,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3,
      @NonNull Guideline guidelineV4, @NonNull Guideline guidelineV7,
      @NonNull CustomAppCompatTextView headerTv, @NonNull VipProgressView innerProgress,
      @NonNull VipProgressView outerProgress, @NonNull CustomAppCompatTextView pProgressTv,
      @NonNull CustomAppCompatTextView pTargetTv, @NonNull ImageView progressCheckMark,
      @NonNull FrameLayout progressContainer, @NonNull FrameLayout settingsMceSaveBtn,
      @NonNull CustomAppCompatTextView settingsMceSaveBtnText,
      @NonNull CustomAppCompatTextView spendCrownsText, @NonNull FrameLayout topCountContainer,
      @NonNull CustomAppCompatTextView topProgressTextTv,
      @NonNull ConstraintLayout unlockContainer,
      @NonNull CardView unlockRequirementsContainer, @NonNull CardView vipCardContainer) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // already rejected any missing view.
    this.rootView = rootView;
    this.bottomCountContainer = bottomCountContainer;
    this.bottomProgressTextTv = bottomProgressTextTv;
    this.crownBtnIv = crownBtnIv;
    this.crownCountProgressTv = crownCountProgressTv;
    this.crownCountTargetTv = crownCountTargetTv;
    this.crownIv = crownIv;
    this.crownsCountContainer = crownsCountContainer;
    this.getCrownsRightBtn = getCrownsRightBtn;
    this.getCrownsRightBtnCount = getCrownsRightBtnCount;
    this.getCrownsRightBtnText = getCrownsRightBtnText;
    this.getInsiderCrownsContainer = getInsiderCrownsContainer;
    this.getInsiderCrownsImageView = getInsiderCrownsImageView;
    this.getInsiderCrownsTextView = getInsiderCrownsTextView;
    this.getInsiderTextView = getInsiderTextView;
    this.guidelineBtnV1 = guidelineBtnV1;
    this.guidelineH0 = guidelineH0;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineH3 = guidelineH3;
    this.guidelineH4 = guidelineH4;
    this.guidelineH5 = guidelineH5;
    this.guidelineH6 = guidelineH6;
    this.guidelineH7 = guidelineH7;
    this.guidelineUnlockV1 = guidelineUnlockV1;
    this.guidelineUrV1 = guidelineUrV1;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.guidelineV7 = guidelineV7;
    this.headerTv = headerTv;
    this.innerProgress = innerProgress;
    this.outerProgress = outerProgress;
    this.pProgressTv = pProgressTv;
    this.pTargetTv = pTargetTv;
    this.progressCheckMark = progressCheckMark;
    this.progressContainer = progressContainer;
    this.settingsMceSaveBtn = settingsMceSaveBtn;
    this.settingsMceSaveBtnText = settingsMceSaveBtnText;
    this.spendCrownsText = spendCrownsText;
    this.topCountContainer = topCountContainer;
    this.topProgressTextTv = topProgressTextTv;
    this.unlockContainer = unlockContainer;
    this.unlockRequirementsContainer = unlockRequirementsContainer;
    this.vipCardContainer = vipCardContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored root on every call and never inflates again. Anything attached or
    // removed through it affects the same tree the public fields point into.
    return rootView;
  }

  @NonNull
  public static ItemVipUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. With no parent, LayoutInflater cannot build layout
    // params for the root, so the root's own layout_* attributes are ignored until some container
    // gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. That way inflate
    // returns the layout's own root, which bind needs, rather than the parent. A non-null parent
    // is still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.item_vip_unlock, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true, parent must not be
    // null, because addView is called on it directly with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached. Attaching does not
    // change which views findViewById can reach under the root.
    return bind(root);
  }

  @NonNull
  public static ItemVipUnlockBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id before searching, so when a lookup fails and breaks out of this block,
    // id still holds the id that failed. The return at the end of the block runs only if every
    // lookup succeeds; otherwise control falls through to the throw below.
    missingId: {
      // findViewById searches the root and its descendants. The cast to the expected class happens
      // right after. A view that has the id but a different class throws ClassCastException here
      // instead of reaching the missing-view message.
      id = R.id.bottom_count_container;
      FrameLayout bottomCountContainer = (FrameLayout) rootView.findViewById(id);
      if (bottomCountContainer == null) {
        break missingId;
      }

      // The checks run one after another in field order, so only the first missing view is
      // reported. For example, if bottom_count_container exists but bottom_progress_text_tv does
      // not, the exception names bottom_progress_text_tv, and nothing after it is looked up.
      id = R.id.bottom_progress_text_tv;
      CustomAppCompatTextView bottomProgressTextTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (bottomProgressTextTv == null) {
        break missingId;
      }

      id = R.id.crown_btn_iv;
      ImageView crownBtnIv = (ImageView) rootView.findViewById(id);
      if (crownBtnIv == null) {
        break missingId;
      }

      id = R.id.crown_count_progress_tv;
      CustomAppCompatTextView crownCountProgressTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (crownCountProgressTv == null) {
        break missingId;
      }

      id = R.id.crown_count_target_tv;
      CustomAppCompatTextView crownCountTargetTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (crownCountTargetTv == null) {
        break missingId;
      }

      id = R.id.crown_iv;
      ImageView crownIv = (ImageView) rootView.findViewById(id);
      if (crownIv == null) {
        break missingId;
      }

      id = R.id.crowns_count_container;
      LinearLayout crownsCountContainer = (LinearLayout) rootView.findViewById(id);
      if (crownsCountContainer == null) {
        break missingId;
      }

      id = R.id.get_crowns_right_btn;
      FrameLayout getCrownsRightBtn = (FrameLayout) rootView.findViewById(id);
      if (getCrownsRightBtn == null) {
        break missingId;
      }

      id = R.id.get_crowns_right_btn_count;
      CustomAppCompatTextView getCrownsRightBtnCount = (CustomAppCompatTextView) rootView.findViewById(id);
      if (getCrownsRightBtnCount == null) {
        break missingId;
      }

      id = R.id.get_crowns_right_btn_text;
      CustomAppCompatTextView getCrownsRightBtnText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (getCrownsRightBtnText == null) {
        break missingId;
      }

      id = R.id.get_insider_crowns_container;
      LinearLayout getInsiderCrownsContainer = (LinearLayout) rootView.findViewById(id);
      if (getInsiderCrownsContainer == null) {
        break missingId;
      }

      id = R.id.get_insider_crowns_image_view;
      ImageView getInsiderCrownsImageView = (ImageView) rootView.findViewById(id);
      if (getInsiderCrownsImageView == null) {
        break missingId;
      }

      id = R.id.get_insider_crowns_text_view;
      CustomAppCompatTextView getInsiderCrownsTextView = (CustomAppCompatTextView) rootView.findViewById(id);
      if (getInsiderCrownsTextView == null) {
        break missingId;
      }

      id = R.id.get_insider_text_view;
      CustomAppCompatTextView getInsiderTextView = (CustomAppCompatTextView) rootView.findViewById(id);
      if (getInsiderTextView == null) {
        break missingId;
      }

      // From here through guideline_v7 the lookups are all for Guideline elements. They take part
      // in the same all-or-nothing check as the visible views, even though a guideline draws
      // nothing.
      id = R.id.guideline_btn_v1;
      Guideline guidelineBtnV1 = (Guideline) rootView.findViewById(id);
      if (guidelineBtnV1 == null) {
        break missingId;
      }

      id = R.id.guideline_h0;
      Guideline guidelineH0 = (Guideline) rootView.findViewById(id);
      if (guidelineH0 == null) {
        break missingId;
      }

      id = R.id.guideline_h1;
      Guideline guidelineH1 = (Guideline) rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = (Guideline) rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_h3;
      Guideline guidelineH3 = (Guideline) rootView.findViewById(id);
      if (guidelineH3 == null) {
        break missingId;
      }

      id = R.id.guideline_h4;
      Guideline guidelineH4 = (Guideline) rootView.findViewById(id);
      if (guidelineH4 == null) {
        break missingId;
      }

      id = R.id.guideline_h5;
      Guideline guidelineH5 = (Guideline) rootView.findViewById(id);
      if (guidelineH5 == null) {
        break missingId;
      }

      id = R.id.guideline_h6;
      Guideline guidelineH6 = (Guideline) rootView.findViewById(id);
      if (guidelineH6 == null) {
        break missingId;
      }

      id = R.id.guideline_h7;
      Guideline guidelineH7 = (Guideline) rootView.findViewById(id);
      if (guidelineH7 == null) {
        break missingId;
      }

      id = R.id.guideline_unlock_v1;
      Guideline guidelineUnlockV1 = (Guideline) rootView.findViewById(id);
      if (guidelineUnlockV1 == null) {
        break missingId;
      }

      id = R.id.guideline_ur_v1;
      Guideline guidelineUrV1 = (Guideline) rootView.findViewById(id);
      if (guidelineUrV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = (Guideline) rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = (Guideline) rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v3;
      Guideline guidelineV3 = (Guideline) rootView.findViewById(id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = (Guideline) rootView.findViewById(id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.guideline_v7;
      Guideline guidelineV7 = (Guideline) rootView.findViewById(id);
      if (guidelineV7 == null) {
        break missingId;
      }

      id = R.id.header_tv;
      CustomAppCompatTextView headerTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (headerTv == null) {
        break missingId;
      }

      // Both progress views are cast to VipProgressView, so the elements with these ids must be
      // that class or a subclass of it, not a generic View.
      id = R.id.inner_progress;
      VipProgressView innerProgress = (VipProgressView) rootView.findViewById(id);
      if (innerProgress == null) {
        break missingId;
      }

      id = R.id.outer_progress;
      VipProgressView outerProgress = (VipProgressView) rootView.findViewById(id);
      if (outerProgress == null) {
        break missingId;
      }

      id = R.id.p_progress_tv;
      CustomAppCompatTextView pProgressTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (pProgressTv == null) {
        break missingId;
      }

      id = R.id.p_target_tv;
      CustomAppCompatTextView pTargetTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (pTargetTv == null) {
        break missingId;
      }

      id = R.id.progress_check_mark;
      ImageView progressCheckMark = (ImageView) rootView.findViewById(id);
      if (progressCheckMark == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = (FrameLayout) rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.settings_mce_save_btn;
      FrameLayout settingsMceSaveBtn = (FrameLayout) rootView.findViewById(id);
      if (settingsMceSaveBtn == null) {
        break missingId;
      }

      id = R.id.settings_mce_save_btn_text;
      CustomAppCompatTextView settingsMceSaveBtnText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (settingsMceSaveBtnText == null) {
        break missingId;
      }

      id = R.id.spend_crowns_text;
      CustomAppCompatTextView spendCrownsText = (CustomAppCompatTextView) rootView.findViewById(id);
      if (spendCrownsText == null) {
        break missingId;
      }

      id = R.id.top_count_container;
      FrameLayout topCountContainer = (FrameLayout) rootView.findViewById(id);
      if (topCountContainer == null) {
        break missingId;
      }

      id = R.id.top_progress_text_tv;
      CustomAppCompatTextView topProgressTextTv = (CustomAppCompatTextView) rootView.findViewById(id);
      if (topProgressTextTv == null) {
        break missingId;
      }

      // This looks up an inner container by id. If the root itself had this id, findViewById could
      // return the root, and the field would point to the same view getRoot returns.
      id = R.id.unlock_container;
      ConstraintLayout unlockContainer = (ConstraintLayout) rootView.findViewById(id);
      if (unlockContainer == null) {
        break missingId;
      }

      id = R.id.unlock_requirements_container;
      CardView unlockRequirementsContainer = (CardView) rootView.findViewById(id);
      if (unlockRequirementsContainer == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, control skips the throw below and goes to
      // construction.
      id = R.id.vip_card_container;
      CardView vipCardContainer = (CardView) rootView.findViewById(id);
      if (vipCardContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has passed. So a
      // root of the wrong type fails with ClassCastException only after all the children were
      // found, and the missing-view message never covers that case.
      return new ItemVipUnlockBinding((ConstraintLayout) rootView, bottomCountContainer,
          bottomProgressTextTv, crownBtnIv, crownCountProgressTv, crownCountTargetTv, crownIv,
          crownsCountContainer, getCrownsRightBtn, getCrownsRightBtnCount, getCrownsRightBtnText,
          getInsiderCrownsContainer, getInsiderCrownsImageView, getInsiderCrownsTextView,
          getInsiderTextView, guidelineBtnV1, guidelineH0, guidelineH1, guidelineH2, guidelineH3,
          guidelineH4, guidelineH5, guidelineH6, guidelineH7, guidelineUnlockV1, guidelineUrV1,
          guidelineV1, guidelineV2, guidelineV3, guidelineV4, guidelineV7, headerTv, innerProgress,
          outerProgress, pProgressTv, pTargetTv, progressCheckMark, progressContainer,
          settingsMceSaveBtn, settingsMceSaveBtnText, spendCrownsText, topCountContainer,
          topProgressTextTv, unlockContainer, unlockRequirementsContainer, vipCardContainer);
    }
    // Reached only through a break, so id is the first id that failed. It is turned into the
    // resource's name, so the message identifies the view by name rather than by its raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not a checked exception. Callers get
    // no compile-time prompt to handle it, and a layout that does not match this class fails when
    // bind first runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
