/*
 * Turns the dialog_onboard_cash_won_template layout into an object holding typed references to its
 * views, including three included sub-layouts. inflate builds the view tree and hands the root to
 * bind. bind finds each child by id. For bonus_cash_container, bonus_tokens_container and
 * cash_won_container, it passes the found view to that container binding's own bind. As a result,
 * those fields hold nested binding objects rather than raw views. All eight children and the root
 * then go to the private constructor.
 */
package com.garrolin.scratch.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melbevo.garrolin.core.core.ui.CustomAppCompatTextView;
import com.garrolin.scratch.lib.R;

public final class DialogOnboardCashWonTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerBonusCashBinding bonusCashContainer;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final ContainerBonusTokensBinding bonusTokensContainer;

  /**
   * A nested binding for the included cash-won layout. The tokens-won template holds a tokens-won
   * container in this place instead.
   */
  @NonNull
  public final ContainerWonCashBinding cashWonContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomAppCompatTextView description;

  @NonNull
  public final RelativeLayout mainBody;

  @NonNull
  public final CustomAppCompatTextView title;

  private DialogOnboardCashWonTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerBonusCashBinding bonusCashContainer,
      @NonNull RelativeLayout bonusContainer,
      @NonNull ContainerBonusTokensBinding bonusTokensContainer,
      @NonNull ContainerWonCashBinding cashWonContainer, @NonNull LinearLayout container,
      @NonNull CustomAppCompatTextView description, @NonNull RelativeLayout mainBody,
      @NonNull CustomAppCompatTextView title) {
    this.rootView = rootView;
    this.bonusCashContainer = bonusCashContainer;
    this.bonusContainer = bonusContainer;
    this.bonusTokensContainer = bonusTokensContainer;
    this.cashWonContainer = cashWonContainer;
    this.container = container;
    this.description = description;
    this.mainBody = mainBody;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardCashWonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardCashWonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params. Attaching happens
    // through the explicit addView, so the returned view is always the template's own root.
    View root = inflater.inflate(R.layout.dialog_onboard_cash_won_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardCashWonTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block exits with id set to the first id whose lookup returned null. It checks
    // the three container ids among the plain ids, in alphabetical order.
    missingId: {
      id = R.id.bonus_cash_container;
      // An included layout is fetched as a plain View, because its root type is set by the
      // included layout file. This method only checks it for null.
      View bonusCashContainer = rootView.findViewById(id);
      if (bonusCashContainer == null) {
        break missingId;
      }
      // The nested bind runs immediately, in the middle of this method's lookups. Anything it
      // throws leaves this bind before the later ids such as bonus_container are checked.
      ContainerBonusCashBinding binding_bonusCashContainer = ContainerBonusCashBinding.bind(bonusCashContainer);

      id = R.id.bonus_container;
      RelativeLayout bonusContainer = rootView.findViewById(id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonus_tokens_container;
      View bonusTokensContainer = rootView.findViewById(id);
      if (bonusTokensContainer == null) {
        break missingId;
      }
      ContainerBonusTokensBinding binding_bonusTokensContainer = ContainerBonusTokensBinding.bind(bonusTokensContainer);

      id = R.id.cash_won_container;
      View cashWonContainer = rootView.findViewById(id);
      if (cashWonContainer == null) {
        break missingId;
      }
      ContainerWonCashBinding binding_cashWonContainer = ContainerWonCashBinding.bind(cashWonContainer);

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      CustomAppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.main_body;
      RelativeLayout mainBody = rootView.findViewById(id);
      if (mainBody == null) {
        break missingId;
      }

      id = R.id.title;
      CustomAppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw container views, so callers reach the inner
      // views through fields such as bonusCashContainer. The root must be a RelativeLayout or the
      // cast throws.
      return new DialogOnboardCashWonTemplateBinding((RelativeLayout) rootView,
          binding_bonusCashContainer, bonusContainer, binding_bonusTokensContainer,
          binding_cashWonContainer, container, description, mainBody, title);
    }
    // Reached only by a break. The thrown message names the missing view by its resource name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
