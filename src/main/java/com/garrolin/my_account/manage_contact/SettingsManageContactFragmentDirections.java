/*
 * Supplies NavDirections for the actionToManageContactEdit action, which carries no arguments; the
 * private constructor leaves only the static method.
 */
package com.garrolin.my_account.manage_contact;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.garrolin.scratch.lib.R;

public class SettingsManageContactFragmentDirections {
  private SettingsManageContactFragmentDirections() {
  }

  public static NavDirections actionToManageContactEdit() {
    return new ActionOnlyNavDirections(R.id.actionToManageContactEdit);
  }
}
