/*
 * Hosts one ad or reward step and reports how it ended through the activity result. onCreate reads
 * the award type and value from the launching intent into static fields. For a raffle award it
 * also places a preview fragment in the preview container. Subclasses run the ad and end the step
 * with onStepComplete, onStepCanceled or finishWithResultCode, and each of these sets a result and
 * then finishes. Delayed work goes through one Handler. onDestroy clears that Handler's pending
 * work, the layout's drawable callbacks and its child views.
 */
package com.melbevo.garrolin.core.core;

import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.core.games.scratchoffs.ScratchOffConfig;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragmentActivity;

public class GarrolinAdActivity extends GarrolinBaseFragmentActivity {
    private final String TAG = GarrolinAdActivity.class.getSimpleName();

    public static final String AWARD_TYPE = "AWARD_TYPE";
    public static final String AWARD_VALUE = "AWARD_VALUE";

    /**
     * These fields are static, so every instance of this class and its subclasses shares them. The
     * last onCreate that finds an extra overwrites the value, and a launch without the extra keeps
     * the earlier one.
     */
    protected static String mAwardType;
    protected static String mAwardValue;

    private View mainview;

    /**
     * The Handler is created when the activity is constructed, which is on the main thread, so its
     * runnables run there.
     */
    protected Handler handler = new Handler();

    protected final String RAFFLE_PREVIEW_TAG = "preview_raffle";

    /**
     * Runs r on the main-thread handler after 2500 ms. It is removed if the activity is destroyed
     * first.
     */
    protected void runContent(Runnable r) {
        handler.postDelayed(r, 2500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adactivity);

        mainview = findViewById(R.id.fragment_opportunity_step_container);

        if (getIntent().hasExtra(AWARD_TYPE)) {
            mAwardType = getIntent().getStringExtra(AWARD_TYPE);

            // This checks the intent extra directly rather than mAwardType. Only the R award type
            // shows the preview; any other type leaves the preview container empty.
            if (isAwardTypeRaffle()) {
                showAdFragment(RAFFLE_PREVIEW_TAG, new RafflePreviewFragment());
            }
        }

        if (getIntent().hasExtra(AWARD_VALUE)) {
            mAwardValue = getIntent().getStringExtra(AWARD_VALUE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Passing null removes every pending callback and message, so nothing queued through
        // runContent can run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);

        unbindDrawables(mainview);

        System.gc();
    }

    protected boolean isAwardTypeCash() {
        // Each of the three type checks compares the intent extra with the string form of an enum
        // constant. A missing or empty extra returns false before equals is reached.
        return !isAwardTypeNull() ? getIntent().getStringExtra(AWARD_TYPE).equals(ScratchOffConfig.AwardTypes.C.toString())
                : false;
    }

    protected boolean isAwardTypeToken() {
        return !isAwardTypeNull() ? getIntent().getStringExtra(AWARD_TYPE).equals(ScratchOffConfig.AwardTypes.T.toString())
                : false;
    }

    protected boolean isAwardTypeRaffle() {
        return !isAwardTypeNull() ? getIntent().getStringExtra(AWARD_TYPE).equals(ScratchOffConfig.AwardTypes.R.toString())
                : false;
    }

    private boolean isAwardTypeNull() {
        return TextUtils.isEmpty(getIntent().getStringExtra(AWARD_TYPE));
    }

    protected void finishWithResultCode(int resultCode) {
        setResult(resultCode);
        finish();
    }

    protected void onStepComplete() {
        JRGLog.d(TAG, "onStepComplete");

        setResult(RESULT_OK);
        finish();
    }

    protected void onStepCanceled() {
        JRGLog.d(TAG, "onStepCanceled");

        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * A gated cancel reports RESULT_CANCELED. An ungated cancel reports RESULT_OK, so the caller
     * sees the same result as for a completed step.
     */
    protected void onStepCanceled(boolean isGated) {
        if (isGated) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Unbind drawables.
     *
     * @param view
     *            the view
     */
    private void unbindDrawables(View view) {
        // Clearing the background's callback stops the drawable from holding a reference back to
        // the view.
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        // Adapter views are not walked or emptied because AdapterView does not support
        // removeAllViews. Other view groups are walked depth-first, and each is emptied after its
        // children.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    protected final void showAdFragment(String tag, Fragment fragment) {
        final FragmentManager fm = getSupportFragmentManager();
        // Replace swaps out whatever fragment is in the preview container. Allowing state loss
        // avoids an exception when this is called after the state is saved, but the change can be
        // lost if the activity is later restored.
        fm.beginTransaction().replace(R.id.preview_container, fragment, tag).commitAllowingStateLoss();
    }

    protected final void hideAdFragment(String tag) {
        final FragmentManager fm = getSupportFragmentManager();
        final Fragment fragment = fm.findFragmentByTag(tag);
        // If no fragment has that tag, nothing happens, so hiding twice is harmless.
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * A fragment to preview the raffle ads.
     */
    public static final class RafflePreviewFragment extends GarrolinBaseFragment {
        @Override
        public final void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.activity_preview_raffle, container, false);
        }
    }
}
