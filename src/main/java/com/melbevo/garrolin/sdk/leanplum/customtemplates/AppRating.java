/*
 * Registers a Leanplum action under a fixed name that, when triggered, defers work until an
 * activity is active and then asks the Play in-app review API for a review flow. register must be
 * called before the action can be triggered. The callback only queues the request, and
 * requestAppRating later runs against whichever activity is current at that moment. If getting
 * review info fails, it falls back to PlayStoreUtils.launchPlayStore; the results of launching the
 * flow are only logged.
 */
package com.melbevo.garrolin.sdk.leanplum.customtemplates;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.callbacks.ActionCallback;
import com.leanplum.callbacks.PostponableAction;
import com.garrolin.scratch.utils.PlayStoreUtils;

public class AppRating {
    private static final String ACTION = "Request App Rating";

    public static void register() {
        Leanplum.defineAction(ACTION, 2, new ActionArgs(), new ActionCallback() {
            @Override
            public boolean onResponse(final ActionContext context) {
                // The review flow needs a live activity, so the request waits until the helper
                // reports one as active.
                LeanplumActivityHelper.queueActionUponActive(new PostponableAction() {
                    @Override
                    public void run() {
                        requestAppRating();
                    }
                });

                return true;
            }
        });
    }

    private static void requestAppRating() {
        final Activity activity = LeanplumActivityHelper.getCurrentActivity();
        // With no current activity, or one that is finishing, the request is dropped and no
        // fallback runs.
        if (activity == null || activity.isFinishing())
            return;

        final ReviewManager manager = ReviewManagerFactory.create(activity);

        manager.requestReviewFlow().addOnCompleteListener(task -> {
            // TODO debugging
            JRGLog.log(task);
            
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();

                // The flow is launched on the same activity that was checked earlier, and each
                // listener only logs.
                Task<Void> launchTask = manager.launchReviewFlow(activity, reviewInfo);
                // TODO debugging
                launchTask.addOnCompleteListener( result -> { JRGLog.log(result); });
                launchTask.addOnFailureListener( result -> { JRGLog.log(result); });
                launchTask.addOnSuccessListener( result -> { JRGLog.log(result); });
            } else {
                // There was some problem, continue regardless of the result.
                PlayStoreUtils.launchPlayStore(activity);
            }
        });
    }
}
