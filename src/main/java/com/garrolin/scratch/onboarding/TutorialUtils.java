/*
 * Helpers for the onboarding tutorial flow. They decide from the stored user profile whether to
 * treat the user as first-time, build argument Bundles with bubble, face, message and view
 * entries, and check persisted completion flags for each tutorial module. They also dismiss
 * tutorial fragments that are already showing. Profile and flag reads go straight to the Room
 * database and SharedPreferencesHelper, and nothing is cached here. Dismissal runs through
 * dismissTutorialFragmentsAlreadyStarted, which finds each TutorialBaseFragment, clears listeners
 * on known message types, then calls errorDismiss with a reason.
 */
package com.garrolin.scratch.onboarding;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.core.OnBoarding.TutorialBaseFragment;
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase;
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity;
import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashDemoContestTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashEarnUseTokenTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.DashScratchTutorialMessage;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.EarnUseTokenTutorialMessage1;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.EarnUseTokenTutorialMessage2;
import com.melbevo.garrolin.sdk.leanplum.customtemplates.actions.ScratchGameTutorialMessage;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class TutorialUtils {

    /**
     * Reads the profile returned by queryUserProfiles on the calling thread and delegates to the
     * overload below.
     */
    public static boolean isFirstTimeUser() {
        final GarrolinDatabase db = GarrolinDatabase.getInstance(GarrolinCore.getInstance());
        final UserProfileEntity userProfileEntity = db
            .userProfileDao()
            .queryUserProfiles();

        return isFirstTimeUser(userProfileEntity);
    }

    /**
     * Returns false for a null profile; otherwise false only when getDx parses above 0 and getDPx
     * parses above 1. For example, dx "3" with dPx "2" gives false, dx "3" with dPx "1" gives
     * true, and dx "0" or empty gives true without reading dPx.
     */
    public static boolean isFirstTimeUser(final UserProfileEntity entity) {
        if (null == entity) {
            return false;
        }

        try {
            final String dx = entity.getDx();
            if (!TextUtils.isEmpty(dx) && Integer.parseInt(dx) > 0) {
                final String dPx = entity.getDPx();
                if (!TextUtils.isEmpty(dPx) && Integer.parseInt(dPx) > 1) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            // A non-numeric value such as "abc" makes parseInt throw and lands here, yielding
            // false, the same result as a missing profile.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Overload without images: bubble and face get empty byte arrays, so the Bundle carries the
     * same four keys as the downloading overload.
     */
    public static Bundle generateArgumentsBundle(final String title, final String view) {
        final Bundle bundle = new Bundle();
        bundle.putByteArray("bubble", new byte[0]);
        bundle.putByteArray("face", new byte[0]);
        bundle.putString("message", title);
        bundle.putString("view", view);
        return bundle;
    }

    /**
     * Both images are fetched one after the other through generateByteArray before the Bundle is
     * built, so this call blocks until both return.
     */
    public static Bundle generateArgumentsBundle(final Context context, final String bubbleUrl, final String faceUrl,  final String title, final String view) {
        final Bundle bundle = new Bundle();
        bundle.putByteArray("bubble", generateByteArray(context, bubbleUrl));
        bundle.putByteArray("face", generateByteArray(context, faceUrl));
        bundle.putString("message", title);
        bundle.putString("view", view);
        return bundle;
    }

    public static byte[] generateByteArray(Context context, String url) {
        final Bitmap bmp = GlideUtils.downloadImage(context, url, Integer.MIN_VALUE, Integer.MIN_VALUE);
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // When the download yields null, nothing is written and an empty array is returned rather
        // than null, matching the image-less overload.
        if(null != bmp) {
            // PNG is lossless, so the quality value 100 does not change the encoded bytes.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
        }
        return bos.toByteArray();
    }

    /**
     * True only when all three persisted flags are set; a single false flag, such as the game
     * tutorial not yet finished, makes the module incomplete.
     */
    public static boolean isDashScratchTutorialModuleCompleted() {
        final boolean isDashScratchTutorialCompleted = SharedPreferencesHelper.getDashScratchTutorialCompleted();
        final boolean isScratchGameTutorialCompleted = SharedPreferencesHelper.getScratchGameTutorialCompleted();
        final boolean isDashScratchModuleCompleted = SharedPreferencesHelper.getDashScratchTutorialModuleCompleted();
        return isDashScratchTutorialCompleted && isScratchGameTutorialCompleted && isDashScratchModuleCompleted;
    }

    /**
     * Same all-flags rule, applied to the dash message and both numbered earn/use token messages.
     */
    public static boolean isDashEarnUseTokenTutorialModuleCompleted() {
        final boolean isDashEarnUseTokenTutorialCompleted = SharedPreferencesHelper.getDashEarnUseTokenTutorialCompleted();
        final boolean isEarnUseTokenTutorial1Completed = SharedPreferencesHelper.getEarnUseTokenTutorialCompleted1();
        final boolean isEarnUseTokenTutorial2Completed = SharedPreferencesHelper.getEarnUseTokenTutorialCompleted2();
        return isDashEarnUseTokenTutorialCompleted && isEarnUseTokenTutorial1Completed && isEarnUseTokenTutorial2Completed;
    }

    /**
     * This module has only two flags: the dash message flag and the module flag.
     */
    public static boolean isDashDemoContestTutorialModuleCompleted() {
        final boolean isDashDemoContestTutorialCompleted = SharedPreferencesHelper.getDashDemoContestTutorialCompleted();
        final boolean isDashDemoContestModuleCompleted = SharedPreferencesHelper.getDashDemoContestTutorialModuleCompleted();
        return isDashDemoContestTutorialCompleted && isDashDemoContestModuleCompleted;
    }

    /**
     * Any exception from errorDismiss, including a NullPointerException for a null fragment, is
     * printed and swallowed so the caller carries on.
     */
    public static void dismissTutorialFragment(final TutorialBaseFragment tutorialBaseFragment, final String reason) {
        JRGLog.log();
        try {
            tutorialBaseFragment.errorDismiss(reason);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissTutorialFragmentsAlreadyStarted(final FragmentManager fragmentManager) {
        JRGLog.log();
        final List<Fragment> fragmentList = fragmentManager.getFragments();

        // Only TutorialBaseFragment instances are handled; the other fragments returned by
        // getFragments are left untouched.
        for (final Fragment fragment : fragmentList) {
            if (fragment instanceof TutorialBaseFragment) {
                dismissTutorialFragmentAlreadyStarted((TutorialBaseFragment) fragment);
            }
        }
    }

    /**
     * Null is ignored. Each of the six known message types has its dismiss listener set to null
     * before errorDismiss is called, and the checks are independent ifs. Other
     * TutorialBaseFragment subclasses are dismissed with their listener still set.
     */
    public static void dismissTutorialFragmentAlreadyStarted(final TutorialBaseFragment tutorialBaseFragment) {
        JRGLog.log();
        if (null == tutorialBaseFragment) {
            return;
        }

        if (tutorialBaseFragment instanceof DashScratchTutorialMessage) {
            ((DashScratchTutorialMessage)tutorialBaseFragment).setOnDismissListener(null);
        }

        if (tutorialBaseFragment instanceof ScratchGameTutorialMessage) {
            ((ScratchGameTutorialMessage)tutorialBaseFragment).setOnDismissListener(null);
        }

        if (tutorialBaseFragment instanceof DashEarnUseTokenTutorialMessage) {
            ((DashEarnUseTokenTutorialMessage)tutorialBaseFragment).setOnDismissListener(null);
        }

        if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage1) {
            ((EarnUseTokenTutorialMessage1)tutorialBaseFragment).setOnDismissListener(null);
        }

        if (tutorialBaseFragment instanceof EarnUseTokenTutorialMessage2) {
            ((EarnUseTokenTutorialMessage2)tutorialBaseFragment).setOnDismissListener(null);
        }

        if (tutorialBaseFragment instanceof DashDemoContestTutorialMessage) {
            ((DashDemoContestTutorialMessage)tutorialBaseFragment).setOnDismissListener(null);
        }

        // The reason names the concrete class, e.g. "ScratchGameTutorialMessage already started".
        final String msg = String.format("%s already started", tutorialBaseFragment.getClass().getSimpleName());
        dismissTutorialFragment(tutorialBaseFragment, msg);
    }

}
