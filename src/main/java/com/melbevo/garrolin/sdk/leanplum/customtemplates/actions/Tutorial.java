/*
 * Turns a Leanplum action into a chain of tutorial screens shown one at a time over the current
 * activity. The two show methods gather the on-screen fragments that implement
 * ModularTutorialListener, read step options from the action context, and start
 * LoadTutorialAtPosition at step 0. Each step maps its view label through TutorialMap to a
 * fragment class, fills in the fragment's arguments and sets a completion handler. That handler
 * either loads the next step or, when the step has a URL, ends the tutorial and follows the link.
 * onTutorialEnd tells the activity and the collected fragments when the chain stops.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.analytics.JrgTrackerHelper;
import com.melbevo.garrolin.core.core.utils.ModularTutorialListener;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.TutorialOneStep;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.TutorialOptionsBase;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.TutorialOptionsBasic;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.options.TutorialStepInfo;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.callbacks.PostponableAction;
import com.garrolin.scratch.DashboardActivity;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.onboardingmessages.BasicFaceHighlightTutorial;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Tutorial {

  private static final String NAME                         = "Tutorial";
  /**
   * Builds the Leanplum argument definitions for the multi-step tutorial from a default
   * TutorialOptionsBasic.
   */
  public static ActionArgs createTutorialActionArgs(Context context) {
    return new TutorialOptionsBasic().toArgs();
  }

    /**
     * Same as above, but with the argument definitions of TutorialOneStep.
     */
    public static ActionArgs createTutorialOneStepActionArgs(Context context) {
    return new TutorialOneStep().toArgs();
  }



  /**
   * Entry point for the multi-step tutorial action. It does nothing when there is no current
   * activity or when that activity is not a FragmentActivity, because steps are shown through the
   * support FragmentManager.
   */
  public static void showTutorialMessage(final ActionContext context) {
    JRGLog.d("TutTest","Tutorial Found");
    Activity activity = LeanplumActivityHelper.getCurrentActivity();
    if (activity == null) {
      return;
    }
    if (activity instanceof FragmentActivity) {
      final FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
      // Only fragments already added at this moment are collected, and each is told when the
      // tutorial ends.
      List<Fragment> listFrag = fm.getFragments();
      List<ModularTutorialListener> modularListeners = new ArrayList<>();
      for (Fragment fragment : listFrag) {
        if (fragment instanceof ModularTutorialListener) {
          modularListeners.add((ModularTutorialListener) fragment);
        }
      }

      final TutorialOptionsBase basicOptions = new TutorialOptionsBasic();
      // setup reads the step values from the action context, so it must run before
      // LoadTutorialAtPosition asks for steps and bundles.
      basicOptions.setup(context);
      JRGLog.d("TutTest","GetOptions tutorial");
      LoadTutorialAtPosition(fm,0,basicOptions,activity,modularListeners);
    }
  }

    /**
     * Same flow as showTutorialMessage, except that its steps come from TutorialOneStep.
     */
    public static void showTutorialOneStepMessage(final ActionContext context) {
      JRGLog.d("TutTest","Tutorial Found");
      Activity activity = LeanplumActivityHelper.getCurrentActivity();
      if (activity == null) {
          return;
      }
      if (activity instanceof FragmentActivity) {
          final FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
          List<Fragment> listFrag = fm.getFragments();
          List<ModularTutorialListener> modularListeners = new ArrayList<>();
          for (Fragment fragment : listFrag) {
              if (fragment instanceof ModularTutorialListener) {
                  modularListeners.add((ModularTutorialListener) fragment);
              }
          }

          final TutorialOptionsBase basicOptions = new TutorialOneStep();
          basicOptions.setup(context);
          JRGLog.d("TutTest","GetOptions tutorial");
          LoadTutorialAtPosition(fm,0,basicOptions,activity,modularListeners);
      }
    }

  /**
   * Opens url through an ACTION_VIEW intent from a queued action. Returns true as soon as the
   * launch is queued, which needs a non-null Leanplum context, and false otherwise; whether any
   * app can handle the link is only checked later, inside the queued action.
   */
  public static boolean LaunchURL(String url) {
    final Intent uriIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
    if (!(Leanplum.getContext() instanceof Activity)) {
      uriIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      if (Leanplum.getContext() != null) {
        PostponableAction launchPostponable = new PostponableAction() {
          @Override
          public void run() {
            Context context = Leanplum.getContext();
            if (context == null) {
              return;
            }
            // If no installed activity can handle the intent, the launch is dropped without any
            // message.
            List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(uriIntent, 0);
            if (infos == null || infos.size() == 0) {
              return;
            }

            // Pins the intent to the package of a handler whose class name contains this app's
            // package name, so the app's own screen handles the link; if several handlers match,
            // the last one in the list sets the package.
            for (ResolveInfo info : infos) {
              if (info != null && info.activityInfo != null && info.activityInfo.name != null && info.activityInfo.name.contains(context.getPackageName())) {
                uriIntent.setPackage(info.activityInfo.packageName);
              }
            }
            try {
              context.startActivity(uriIntent);
            } catch (ActivityNotFoundException e) {
              Log.e("Leanplum", "Activity you are trying to start doesn't exist or isn't exported in manifest: " + e);
            }
          }
        };
        // The run body goes through LeanplumActivityHelper's queue rather than running right here.
        LeanplumActivityHelper.queueActionUponActive(launchPostponable);
        return true;
      }
    } catch (ActivityNotFoundException e) {
      Log.e("Leanplum", "Unable to handle URL " + url);
    }
    return false;
  }

  /**
   * Shows the step at position and, through its completion handler, recurses to position + 1. A
   * step that cannot be built, because of an exception or missing bubble and message, is skipped
   * by recursing at once. When position reaches opList.size(), the tutorial ends with the last
   * step's view as its label. A view label not found in TutorialMap stops the chain without
   * calling onTutorialEnd.
   */
  public static void LoadTutorialAtPosition(final FragmentManager fm, int position, final TutorialOptionsBase opList, final Activity activity, final List<ModularTutorialListener> fragments ) {
      if (position < opList.size()) {
          int newPos = position + 1;
          TutorialStepInfo opStep = opList.getStep(position);
          // Labels are matched against TutorialMap without regard to case.
          TutorialMap tutorialEnum = TutorialMap.getObjectFromString(opStep.view.toLowerCase());

          if (tutorialEnum == null) {
              return;
          }
          final Class viewClass = tutorialEnum.tutorialClass;
          if (viewClass != null) {
              try {
                  final TutorialBaseFragment fragment = (TutorialBaseFragment) (viewClass.getConstructor().newInstance());
                  // Position 0 is always START, even when it is also the last step; the last
                  // position is COMPLETE and all others are STEP. For three steps this gives 0
                  // START, 1 STEP, 2 COMPLETE; for one step, 0 START.
                  TutorialEventOrder tutOrder = (position == 0 ? TutorialEventOrder.START : (position == (opList.size() - 1) ? TutorialEventOrder.COMPLETE : TutorialEventOrder.STEP));
                  fragment.SetFragmentListeners(fragments);

                  Bundle opBundle = opList.getBundle(position);
                  // The fragment reads order and layout from its arguments; layout is 0 for
                  // TutorialMap entries built without a layout.
                  opBundle.putSerializable("order",tutOrder);
                  opBundle.putInt("layout",tutorialEnum.layoutId);
                  //Do logic to check if the step had a issue
                  if ((opBundle.getByteArray("bubble") == null || opBundle.getByteArray("bubble").length == 0) && TextUtils.isEmpty(opBundle.getString("message"))) {
                      // A step with neither bubble image bytes nor message text is reported as
                      // bubble_load_fail and skipped.
                      JrgTrackerHelper.getInstance().tagLeanplumTutorialFailureEvent(opStep.view, Integer.toString(position), "bubble_load_fail");
                      LoadTutorialAtPosition(fm,newPos,opList,activity,fragments);
                      return;
                  }

                  // When the face image is missing and there is no message text, the spin-wheel
                  // face from raw resources is used instead.
                  if ((opBundle.getByteArray("face") == null || opBundle.getByteArray("face").length == 0) && TextUtils.isEmpty(opBundle.getString("message"))) {
                      //Set default face image
                      InputStream stream = activity.getResources().openRawResource(R.raw.tutorial_spinwheel_face);
                      ByteArrayOutputStream out = new ByteArrayOutputStream();
                      // Copies the raw resource into memory one byte at a time so it can be stored
                      // in the bundle.
                      while(stream.available() > 0)
                      {
                          out.write(stream.read());
                      }
                      stream.close();
                      opBundle.putByteArray("face",out.toByteArray());

                  }
                  fragment.setArguments(opBundle);

                  // Runs when the fragment finishes its step. A non-empty URL ends the tutorial at
                  // this step, even if more steps remain, and then the URL is followed; otherwise
                  // the next step loads.
                  fragment.OnCompleteHandler = new Runnable() {
                      @Override
                      public void run() {
                          if (!TextUtils.isEmpty(opStep.URL)) {
                              //handler for end of tutorial launch the deep link which should be registered within the
                              //action that has launched the callback to finish the lifecycle
                              onTutorialEnd(activity, fragment.viewName, fragments);
                              // onTutorialEnd has already run, with the fragment's viewName as
                              // label. A DashboardActivity handles the link itself, and any
                              // exception it throws is only logged; other activities go through
                              // LaunchURL.
                              if (activity instanceof DashboardActivity) {
                                  try {
                                      ((DashboardActivity) activity).handleInAppMessageDeepLink(Uri.parse(opStep.URL));
                                  } catch (Exception err) {
                                      JRGLog.e("ModTuts", "Bad Deep Link");
                                  }
                              } else {
                                  LaunchURL(opStep.URL);
                              }
                          }
                          else {
                              LoadTutorialAtPosition(fm,newPos,opList,activity,fragments);
                          }
                      }
                  };
                  // The step's view label is used as the fragment tag.
                  fragment.show(fm,opStep.view);
                  JRGLog.d("TutTest","Showing tutorial");
              } catch (Exception e) {
                // Any failure while building or showing this step moves on to the next step.
                JRGLog.e("Failed to instantiate opStep ",e.getMessage());
                LoadTutorialAtPosition(fm,newPos,opList,activity,fragments);
              }
          }
          else {
              //Log tutorial Issue
              JRGLog.d("ModTuts",String.format(Locale.US,"Label not Found [%s]",opStep.view));
              // A label that maps to no fragment class ends the tutorial here.
              onTutorialEnd(activity,opStep.view, fragments);
          }
      } else {
          //Tutorial wrap up
          TutorialStepInfo tutStep = opList.getStep(opList.size() - 1);
          // The last step's view is the label here, whichever steps were skipped.
          onTutorialEnd(activity, tutStep.view, fragments);
      }
  }

    /**
     * Listeners are notified only when the activity itself implements ModularTutorialListener. In
     * that case the activity is told first, then each collected fragment, all with the same label;
     * otherwise no listener is notified, fragments included.
     */
    private static void onTutorialEnd(Context activity, String label, List<ModularTutorialListener> fragments) {
        if (activity instanceof ModularTutorialListener) {
            ModularTutorialListener dashactivity = (ModularTutorialListener) activity;
            if (dashactivity != null) {
                ((ModularTutorialListener) dashactivity).onTutorialEnd(label);
            }
            for (ModularTutorialListener fragment : fragments) {
                fragment.onTutorialEnd(label);
            }
        }
    }

    /**
     * Passed to each step fragment as the "order" argument to mark its place in the chain.
     */
    public static enum TutorialEventOrder {
      START, STEP, COMPLETE
    }

    /**
     * Maps the lowercase view label of a tutorial step to the fragment class that shows it and an
     * optional layout resource.
     */
    public enum TutorialMap {
        CpiTutorialMessage("cpitutorialmessage",CpiTutorialMessage.class),
        WinnersTutorialMessage("winnerstutorialmessage",WinnersTutorialMessage.class),
        RegistrationLanding("registrationlanding",BasicFaceHighlightTutorial.class, R.layout.tutorial_registration_landing),
        EarnMoreTokensTutorialMessage("earnmoretokenstutorialmessage",BasicFaceHighlightTutorial.class, R.layout.tutorial_earn_more_tokens),
        RegistrationTutorialMessage("registrationtutorialmessage",BasicFaceHighlightTutorial.class,R.layout.tutorial_registration_landing),
        DashChallengesTutorialMessage("dashchallengestutorialmessage",DashChallengesTutorialMessage.class,R.layout.tutorial_dash_challenges);
        public Class tutorialClass;
        public String view;
        public int layoutId;

        /**
         * Entries built with this constructor keep layoutId at its default of 0.
         */
        TutorialMap(String view, Class newInstance) {
            this.view = view;
            this.tutorialClass = newInstance;
        }

        TutorialMap(String view, Class newInstance, int layout) {
            this.view = view;
            this.tutorialClass = newInstance;
            this.layoutId = layout;
        }

        /**
         * Returns only the fragment class for a matching label, or null when no label matches; the
         * comparison ignores case, and label must not be null.
         */
        static public Class getTutorialClassFromLabel(String label) {
            for (TutorialMap p : values()) {
                if (p.view.toLowerCase().equals(label.toLowerCase())) {
                    return p.tutorialClass;
                }
            }
            return null;
        }


        /**
         * Same matching as above, but returns the whole entry, which LoadTutorialAtPosition needs
         * for the layout id.
         */
        static public TutorialMap getObjectFromString(String label) {
            for (TutorialMap p : values()) {
                if (p.view.toLowerCase().equals(label.toLowerCase())) {
                    return p;
                }
            }
            return null;
        }
    }


}
