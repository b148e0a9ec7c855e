/*
 * Turns the dialog_onboard_tokens_won_template layout into an object holding typed references to
 * its views. inflate builds the view tree and delegates to bind. bind finds each child by id. For
 * the three included containers, bind_cash, bonus tokens and tokens won, it wraps the found view
 * in that container binding's own bind, so the fields expose nested binding objects. The view set
 * matches the cash-won template, except that a tokens-won container replaces the cash-won one. The
 * root and eight children go to the private constructor.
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

public final class DialogOnboardTokensWonTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ContainerBonusCashBinding bonusCashContainer;

  @NonNull
  public final RelativeLayout bonusContainer;

  @NonNull
  public final ContainerBonusTokensBinding bonusTokensContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomAppCompatTextView description;

  @NonNull
  public final RelativeLayout mainBody;

  @NonNull
  public final CustomAppCompatTextView title;

  /**
   * A nested binding for the included tokens-won layout, built from the view found under
   * tokens_won_container.
   */
  @NonNull
  public final ContainerWonTokensBinding tokensWonContainer;

  private DialogOnboardTokensWonTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull ContainerBonusCashBinding bonusCashContainer,
      @NonNull RelativeLayout bonusContainer,
      @NonNull ContainerBonusTokensBinding bonusTokensContainer, @NonNull LinearLayout container,
      @NonNull CustomAppCompatTextView description, @NonNull RelativeLayout mainBody,
      @NonNull CustomAppCompatTextView title,
      @NonNull ContainerWonTokensBinding tokensWonContainer) {
    this.rootView = rootView;
    this.bonusCashContainer = bonusCashContainer;
    this.bonusContainer = bonusContainer;
    this.bonusTokensContainer = bonusTokensContainer;
    this.container = container;
    this.description = description;
    this.mainBody = mainBody;
    this.title = title;
    this.tokensWonContainer = tokensWonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardTokensWonTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardTokensWonTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params, because attachToRoot is false. The
    // optional attach is the explicit addView that follows.
    View root = inflater.inflate(R.layout.dialog_onboard_tokens_won_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardTokensWonTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run alphabetically by id, and the first null breaks out with id still naming it.
    // Because tokens_won_container comes last, every other view, including two nested binds, must
    // already have succeeded before it is looked up.
    missingId: {
      id = R.id.bonus_cash_container;
      // Fetched as a plain View because only the included layout defines its real root type. It is
      // wrapped in its binding only after the null check passes.
      View bonusCashContainer = rootView.findViewById(id);
      if (bonusCashContainer == null) {
        break missingId;
      }
      // Bound right away, so an exception from the nested bind leaves this method before
      // bonus_container or any later id is checked.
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

      id = R.id.tokens_won_container;
      View tokensWonContainer = rootView.findViewById(id);
      if (tokensWonContainer == null) {
        break missingId;
      }
      // Wraps the last included container. It is only reached after all seven earlier lookups
      // succeeded.
      ContainerWonTokensBinding binding_tokensWonContainer = ContainerWonTokensBinding.bind(tokensWonContainer);

      // The root is cast to RelativeLayout. A layout whose root is another type makes this throw
      // ClassCastException even though every child was found.
      return new DialogOnboardTokensWonTemplateBinding((RelativeLayout) rootView,
          binding_bonusCashContainer, bonusContainer, binding_bonusTokensContainer, container,
          description, mainBody, title, binding_tokensWonContainer);
    }
    // Only a break lands here. The resource name of the id that failed goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
