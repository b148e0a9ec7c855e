/*
 * Binds the fragment_settings_account_history layout, a ConstraintLayout root with thirteen
 * required descendants. These include four Guidelines, a ListView, a ProgressBar, a
 * RelativeLayout, a Space and several text views. inflate creates the tree and passes its root to
 * bind. bind resolves each ID in the same order as the fields and stops at the first one that is
 * missing. The caller then uses getRoot to place the tree and the public final fields to reach the
 * children.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.lib.R;

public final class FragmentSettingsAccountHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final ListView lvAccountHistory;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final AppCompatTextView rewardDate;

  @NonNull
  public final LinearLayout rewardDateContainer;

  @NonNull
  public final AppCompatTextView rewardSpacer;

  @NonNull
  public final RelativeLayout rlContentView;

  @NonNull
  public final Space sSpace1;

  @NonNull
  public final AppCompatTextView tvAccountHistory;

  @NonNull
  public final AppCompatTextView tvDisclaimer;

  /**
   * The constructor is private and is reached only after bind has resolved all thirteen children,
   * so no field is ever null.
   */
  private FragmentSettingsAccountHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull ListView lvAccountHistory,
      @NonNull ProgressBar pbProgressBar, @NonNull AppCompatTextView rewardDate,
      @NonNull LinearLayout rewardDateContainer, @NonNull AppCompatTextView rewardSpacer,
      @NonNull RelativeLayout rlContentView, @NonNull Space sSpace1,
      @NonNull AppCompatTextView tvAccountHistory, @NonNull AppCompatTextView tvDisclaimer) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.lvAccountHistory = lvAccountHistory;
    this.pbProgressBar = pbProgressBar;
    this.rewardDate = rewardDate;
    this.rewardDateContainer = rewardDateContainer;
    this.rewardSpacer = rewardSpacer;
    this.rlContentView = rlContentView;
    this.sSpace1 = sSpace1;
    this.tvAccountHistory = tvAccountHistory;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAccountHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are not matched to any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAccountHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching happens separately below so
    // that root stays the ConstraintLayout itself.
    View root = inflater.inflate(R.layout.fragment_settings_account_history, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAccountHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All thirteen lookups run in a fixed order, each writing id first. The ID held when a break
    // happens is therefore exactly the one that failed. Any IDs after it are never looked up, so
    // adding a view to the layout and to this chain keeps the same report-the-first-miss behavior.
    missingId: {
      // The four Guideline lookups come first, so a layout without them fails here before the list
      // or the text views are checked.
      id = R.id.guidelineH_1;
      Guideline guidelineH1 = rootView.findViewById(id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guidelineH_2;
      Guideline guidelineH2 = rootView.findViewById(id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guidelineV_1;
      Guideline guidelineV1 = rootView.findViewById(id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guidelineV_2;
      Guideline guidelineV2 = rootView.findViewById(id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.lvAccountHistory;
      ListView lvAccountHistory = rootView.findViewById(id);
      if (lvAccountHistory == null) {
        break missingId;
      }

      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = rootView.findViewById(id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.reward_date;
      AppCompatTextView rewardDate = rootView.findViewById(id);
      if (rewardDate == null) {
        break missingId;
      }

      id = R.id.reward_date_container;
      LinearLayout rewardDateContainer = rootView.findViewById(id);
      if (rewardDateContainer == null) {
        break missingId;
      }

      id = R.id.reward_spacer;
      AppCompatTextView rewardSpacer = rootView.findViewById(id);
      if (rewardSpacer == null) {
        break missingId;
      }

      id = R.id.rlContentView;
      RelativeLayout rlContentView = rootView.findViewById(id);
      if (rlContentView == null) {
        break missingId;
      }

      // A Space is still a view with an ID and must be present, even though it draws nothing.
      id = R.id.sSpace1;
      Space sSpace1 = rootView.findViewById(id);
      if (sSpace1 == null) {
        break missingId;
      }

      id = R.id.tvAccountHistory;
      AppCompatTextView tvAccountHistory = rootView.findViewById(id);
      if (tvAccountHistory == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      AppCompatTextView tvDisclaimer = rootView.findViewById(id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and any other root type throws ClassCastException
      // after all the lookups have succeeded.
      return new FragmentSettingsAccountHistoryBinding((ConstraintLayout) rootView, guidelineH1,
          guidelineH2, guidelineV1, guidelineV2, lvAccountHistory, pbProgressBar, rewardDate,
          rewardDateContainer, rewardSpacer, rlContentView, sSpace1, tvAccountHistory, tvDisclaimer);
    }
    // For example, if reward_date and tvDisclaimer are both missing, the break happens at
    // reward_date. id holds R.id.reward_date, and the exception message ends with that ID's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
