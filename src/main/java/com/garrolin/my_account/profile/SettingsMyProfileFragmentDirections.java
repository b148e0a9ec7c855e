/*
 * Static helper that builds the navigation action to R.id.actionToMyProfileEdit, which carries no
 * arguments; the private constructor keeps the class from being instantiated.
 */
package com.garrolin.my_account.profile;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garrolin.scratch.lib.R;

public class SettingsMyProfileFragmentDirections {
  private SettingsMyProfileFragmentDirections() {
  }

  public static NavDirections actionToMyProfileEdit() {
    return new ActionOnlyNavDirections(R.id.actionToMyProfileEdit);
  }
}
