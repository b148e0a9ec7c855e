/*
 * Wraps single-operation fragment transactions. Each method begins a transaction, optionally sets
 * enter and exit animations, adds, replaces or removes one fragment, and commits at once. None of
 * them add to the back stack, so the returned commit id is negative. Commit only schedules the
 * work, so the change is not visible until the fragment manager runs it.
 */
package com.garrolin.scratch.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentManagerUtils {

  public static int addFragmentToContainer(FragmentManager supportFragmentManager,
      int fragmentContainer,
      Fragment fragment, String tag) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    ft.add(fragmentContainer, fragment, tag);
    return ft.commit();
  }

  public static int addFragmentToContainer(FragmentManager supportFragmentManager,
      int fragmentContainer,
      Fragment fragment, String tag, int animationIn, int animationOut) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    // Custom animations apply only to operations added after this call, so it must come before
    // add.
    ft.setCustomAnimations(animationIn, animationOut);
    ft.add(fragmentContainer, fragment, tag);
    return ft.commit();
  }

  public static int removeFragment(FragmentManager supportFragmentManager, Fragment fragment) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    ft.remove(fragment);
    return ft.commit();
  }

  public static int removeFragment(FragmentManager supportFragmentManager, Fragment fragment,
      int animationIn, int animationOut) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    ft.setCustomAnimations(animationIn, animationOut);
    ft.remove(fragment);
    return ft.commit();
  }


  public static int replaceFragmentToContainer(FragmentManager supportFragmentManager,
      int fragmentContainer, Fragment fragment, String tag) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    // replace removes every fragment currently in that container before adding the new one under
    // the tag.
    ft.replace(fragmentContainer, fragment, tag);
    return ft.commit();
  }

  public static int replaceFragmentToContainer(FragmentManager supportFragmentManager,
      int fragmentContainer, Fragment fragment, String tag, int animationIn, int animationOut) {
    FragmentTransaction ft = supportFragmentManager.beginTransaction();
    ft.setCustomAnimations(animationIn, animationOut);
    ft.replace(fragmentContainer, fragment, tag);
    return ft.commit();
  }
}
