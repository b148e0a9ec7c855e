/*
 * Base screen for the dashboard that turns fragment lifecycle events into hooks that subclasses
 * override. When the activity is created it calls setupActionBar and then setupViews. On each
 * start it readies the dashboard, rebuilds the action bar if the activity's bar changed, then
 * refreshes opportunities and the bank. The spinning-clover dialog is dismissed at every teardown
 * step, and helpers open dialogs, error screens and bank updates against the host
 * DashboardActivity.
 */
package com.garrolin.scratch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.utils.JRGLog;

public class PrizeFragment extends GarrolinBaseFragment
{
    /**
     * Subclasses must assign this before onStart; a null value is only logged, never thrown.
     */
    protected FragmentsEnum mFragmentsEnum;
    /**
     * Subclasses set this; it is compared with the activity's current bar and is the view the bank
     * helpers write into.
     */
    protected View          mActionBarView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setupActionBar();
        setupViews();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        prizeFragmentStart();
    }

    public void prizeFragmentStart()
    {
        getDashboardActivity().smSetupViews();

        if( mFragmentsEnum == null )
            JRGLog.e("PrizeFragment", "You must set an mFragmentsEnum");

        // Reference comparison: if the activity now holds a different custom bar view, the setup
        // hook runs again so this fragment binds to it.
        if ( mActionBarView != getDashboardActivity().getCustomActionBarView() )
            setupActionBar();

        refreshOpportunities();
        updateBank();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Dismissed at each of pause, stop, destroy and detach, so the dialog is hidden by
        // whichever step comes first.
        dismissSpinningCloverDialog();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        dismissSpinningCloverDialog();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        dismissSpinningCloverDialog();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        dismissSpinningCloverDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The bank is refreshed after any returning activity, whatever the request or result code.
        updateBank();
    }

    /**
     * Empty hooks here; subclasses fill them in.
     */
    protected void setupActionBar()
    {
    }

    protected void setupViews()
    {
    }

    protected void updateBank()
    {
    }

    protected void refreshOpportunities()
    {
    }

    public final DashboardActivity getDashboardActivity()
    {
        // Throws ClassCastException if the host activity is not a DashboardActivity.
        return (DashboardActivity) getLifecycleActivity();
    }

    protected void showMessageDialog(String message)
    {
        GarrolinDialog.showBasicOneButtonDialog(getDashboardActivity(), message, GarrolinDialog.DISMISS_ON_PRESS, "DISMISS_ON_PRESS");
    }

    protected void updateUserBank_Money()
    {
        Utils.updateUserMoneyInView(mActionBarView);
    }

    protected void updateUserBank_Tokens()
    {
        Utils.updateUserTokensInView(mActionBarView);
    }

    /**
     * Counts failure screens shown by this fragment instance; it is never reset here.
     */
    private int retryCount = 0;
    protected void showFailLeprechaun(NetworkError networkError)
    {
        Intent intent = new Intent(getDashboardActivity(), FailLeprechaunActivity.class);
        // Calls one to three see counts 0, 1 and 2, so this is false; from the fourth call on it
        // is true.
        intent.putExtra("restartApp", retryCount >= 3);
        // networkError must be non-null, since its fields are read directly.
        intent.putExtra("neNetworkErrorType", networkError.mNetworkErrorType);
        intent.putExtra("neNetworkErrorMessage", networkError.mNetworkErrorMessage);
        getDashboardActivity().startActivity(intent);
        retryCount++;
    }

    protected void showNoInternetConnection(int requestCode)
    {
        NoInternetConnectionActivity.startActivity(getDashboardActivity(), requestCode);
    }
}
