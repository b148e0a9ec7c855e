/*
 * Binds a daily-perks item: a LinearLayout root with seven numbered text views and one more text
 * view, all required. Either inflate overload inflates item_vip_daily_perks and hands the result
 * to bind. bind finds the eight text views by id, checking each before moving on, and then
 * constructs the binding. dailyPerksContainer is the root cast to LinearLayout, not a separate
 * child, so it and getRoot() refer to one view.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class ItemVipDailyPerksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText1;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText2;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText3;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText4;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText5;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText6;

  @NonNull
  public final CustomAppCompatTextView dailyPerkText7;

  @NonNull
  public final CustomAppCompatTextView dailyPerkTv;

  @NonNull
  public final LinearLayout dailyPerksContainer;

  /**
   * Stores the references exactly as bind found them. Because it is private, code outside the
   * class cannot reach it with unchecked nulls.
   */
  private ItemVipDailyPerksBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppCompatTextView dailyPerkText1,
      @NonNull CustomAppCompatTextView dailyPerkText2,
      @NonNull CustomAppCompatTextView dailyPerkText3,
      @NonNull CustomAppCompatTextView dailyPerkText4,
      @NonNull CustomAppCompatTextView dailyPerkText5,
      @NonNull CustomAppCompatTextView dailyPerkText6,
      @NonNull CustomAppCompatTextView dailyPerkText7,
      @NonNull CustomAppCompatTextView dailyPerkTv, @NonNull LinearLayout dailyPerksContainer) {
    this.rootView = rootView;
    this.dailyPerkText1 = dailyPerkText1;
    this.dailyPerkText2 = dailyPerkText2;
    this.dailyPerkText3 = dailyPerkText3;
    this.dailyPerkText4 = dailyPerkText4;
    this.dailyPerkText5 = dailyPerkText5;
    this.dailyPerkText6 = dailyPerkText6;
    this.dailyPerkText7 = dailyPerkText7;
    this.dailyPerkTv = dailyPerkTv;
    this.dailyPerksContainer = dailyPerksContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipDailyPerksBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipDailyPerksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false whatever the flag says and only then added
    // with addView when asked, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_daily_perks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipDailyPerksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the exception
    // below, carrying the id of the lookup that failed. With daily_perk_text1 through text6
    // present and text7 absent, id ends as R.id.daily_perk_text7.
    missingId: {
      id = R.id.daily_perk_text1;
      CustomAppCompatTextView dailyPerkText1 = rootView.findViewById(id);
      if (dailyPerkText1 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text2;
      CustomAppCompatTextView dailyPerkText2 = rootView.findViewById(id);
      if (dailyPerkText2 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text3;
      CustomAppCompatTextView dailyPerkText3 = rootView.findViewById(id);
      if (dailyPerkText3 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text4;
      CustomAppCompatTextView dailyPerkText4 = rootView.findViewById(id);
      if (dailyPerkText4 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text5;
      CustomAppCompatTextView dailyPerkText5 = rootView.findViewById(id);
      if (dailyPerkText5 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text6;
      CustomAppCompatTextView dailyPerkText6 = rootView.findViewById(id);
      if (dailyPerkText6 == null) {
        break missingId;
      }

      id = R.id.daily_perk_text7;
      CustomAppCompatTextView dailyPerkText7 = rootView.findViewById(id);
      if (dailyPerkText7 == null) {
        break missingId;
      }

      // Checked after the seven numbered texts, so it is reported missing only when all of those
      // exist.
      id = R.id.daily_perk_tv;
      CustomAppCompatTextView dailyPerkTv = rootView.findViewById(id);
      if (dailyPerkTv == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout; otherwise ClassCastException is thrown here, before
      // any binding exists.
      LinearLayout dailyPerksContainer = (LinearLayout) rootView;

      return new ItemVipDailyPerksBinding((LinearLayout) rootView, dailyPerkText1, dailyPerkText2,
          dailyPerkText3, dailyPerkText4, dailyPerkText5, dailyPerkText6, dailyPerkText7,
          dailyPerkTv, dailyPerksContainer);
    }
    // getResourceName renders the int id as "package:id/entry", giving messages such as "Missing
    // required view with ID: <package>:id/daily_perk_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
