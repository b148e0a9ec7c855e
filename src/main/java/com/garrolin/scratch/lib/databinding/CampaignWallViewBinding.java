/*
 * Binds campaign_wall_view to typed references, two of which are themselves bindings. The views
 * found under cpi_placeholder and survey_placeholder are passed to CpiPlaceholderBinding.bind and
 * SurveyPlaceholderBinding.bind, and the returned objects are stored in place of the raw views.
 * Lookups run in field order, and each nested bind call runs as soon as its view is found, before
 * any later id is checked.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.garrolin.scratch.ScrollPositionRecyclerView;
import com.garrolin.scratch.lib.R;

public final class CampaignWallViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout campaignContent;

  @NonNull
  public final ScrollPositionRecyclerView campaignRecyclerView;

  /**
   * Holds the object CpiPlaceholderBinding.bind returned for the cpi_placeholder view, not the
   * view itself.
   */
  @NonNull
  public final CpiPlaceholderBinding cpiPlaceholder;

  @NonNull
  public final ProgressBar inLineLoader;

  @NonNull
  public final SurveyPlaceholderBinding surveyPlaceholder;

  @NonNull
  public final AppCompatTextView tvGreenBar;

  private CampaignWallViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout campaignContent,
      @NonNull ScrollPositionRecyclerView campaignRecyclerView,
      @NonNull CpiPlaceholderBinding cpiPlaceholder, @NonNull ProgressBar inLineLoader,
      @NonNull SurveyPlaceholderBinding surveyPlaceholder,
      @NonNull AppCompatTextView tvGreenBar) {
    this.rootView = rootView;
    this.campaignContent = campaignContent;
    this.campaignRecyclerView = campaignRecyclerView;
    this.cpiPlaceholder = cpiPlaceholder;
    this.inLineLoader = inLineLoader;
    this.surveyPlaceholder = surveyPlaceholder;
    this.tvGreenBar = tvGreenBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignWallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignWallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, even when attaching; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_wall_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignWallViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.campaign_content;
      LinearLayout campaignContent = rootView.findViewById(id);
      if (campaignContent == null) {
        break missingId;
      }

      id = R.id.campaign_recyclerView;
      ScrollPositionRecyclerView campaignRecyclerView = rootView.findViewById(id);
      if (campaignRecyclerView == null) {
        break missingId;
      }

      id = R.id.cpi_placeholder;
      // Looked up as a plain View, since here only its presence is checked before it is handed on.
      View cpiPlaceholder = rootView.findViewById(id);
      if (cpiPlaceholder == null) {
        break missingId;
      }
      // This nested bind runs before in_line_loader and later ids are checked, so if it throws,
      // that exception surfaces ahead of any missing-id error for a later view.
      CpiPlaceholderBinding binding_cpiPlaceholder = CpiPlaceholderBinding.bind(cpiPlaceholder);

      id = R.id.in_line_loader;
      ProgressBar inLineLoader = rootView.findViewById(id);
      if (inLineLoader == null) {
        break missingId;
      }

      id = R.id.survey_placeholder;
      View surveyPlaceholder = rootView.findViewById(id);
      if (surveyPlaceholder == null) {
        break missingId;
      }
      // The same happens for survey_placeholder; tv_green_bar is checked only after this call
      // returns.
      SurveyPlaceholderBinding binding_surveyPlaceholder = SurveyPlaceholderBinding.bind(surveyPlaceholder);

      id = R.id.tv_green_bar;
      AppCompatTextView tvGreenBar = rootView.findViewById(id);
      if (tvGreenBar == null) {
        break missingId;
      }

      // The constructor receives the nested binding objects, not the placeholder views found
      // above.
      return new CampaignWallViewBinding((RelativeLayout) rootView, campaignContent,
          campaignRecyclerView, binding_cpiPlaceholder, inLineLoader, binding_surveyPlaceholder,
          tvGreenBar);
    }
    // For example, with only in_line_loader absent, id is R.id.in_line_loader here even though the
    // three lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
