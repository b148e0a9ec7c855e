/*
 * Shows the challenges that earn extra prize wheel spins and turns a tap on one into a request for
 * that challenge's opportunity. The spins response arrives through
 * setPrizeWheelGetMoreSpinsResponse before the view is built, or is restored from saved state
 * under the key getMoreSpins, and onCreateView hands its challenge groups to a MoreSpinsAdapter.
 * onActivityCreated then attaches the click handler, which calls the opportunity API only while
 * the daily limit has not been reached. A successful call stores the opportunity and a scratch
 * game in the local database, sets a result on the host activity and finishes it.
 */
package com.evbevik.prizewheel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.melbevo.garrolin.core.R;
import com.melbevo.garrolin.core.application.GarrolinCore;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.OpportunityAPI;
import com.melbevo.garrolin.core.core.api.responses.PWChallengeResponse;
import com.melbevo.garrolin.core.core.api.responses.PrizeWheelGetMoreSpinsResponse;
import com.melbevo.garrolin.core.core.models.Opportunity;
import com.melbevo.garrolin.core.core.models.OpportunityThumbnail;
import com.melbevo.garrolin.core.core.utils.EmptyUtils;
import com.melbevo.garrolin.core.core.utils.FontManager;
import com.melbevo.garrolin.core.core.utils.GarrolinBaseFragment;
import com.melbevo.garrolin.core.core.utils.GarrolinDialog;
import com.melbevo.garrolin.game.ScratchGame;
import com.evbevik.prizewheel.views.ASImageButton;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Lists challenges that earn extra prize wheel spins.
 *
 */

public class MoreSpinsFragment extends GarrolinBaseFragment {

    private TextView descriptionTextView;
    private ListView listView;
    private ASImageButton closeButton;

    /**
     * Holds the group of the row most recently tapped while spins were still available.
     */
    PrizeWheelGetMoreSpinsResponse.ChallengeGroup challengeGroup;
    private PrizeWheelGetMoreSpinsResponse prizeWheelGetMoreSpinsResponse;

    private Boolean routeCompleted = false;

    public void setPrizeWheelGetMoreSpinsResponse(
            PrizeWheelGetMoreSpinsResponse prizeWheelGetMoreSpinsResponse) {

        this.prizeWheelGetMoreSpinsResponse = prizeWheelGetMoreSpinsResponse;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.prizewheel_morespins, container, false);

        descriptionTextView = (TextView) view.findViewById(R.id.description);
        closeButton = (ASImageButton) view.findViewById(R.id.closeButton);
        listView = (ListView) view.findViewById(R.id.listview);

        // A saved response replaces the one given through the setter, so the list survives
        // recreation; onSaveInstanceState writes it under the same key.
        if (!EmptyUtils.isBundleEmpty(savedInstanceState)) {
            if (savedInstanceState.getSerializable("getMoreSpins") != null) {
                prizeWheelGetMoreSpinsResponse =
                        (PrizeWheelGetMoreSpinsResponse) savedInstanceState
                                .getSerializable("getMoreSpins");
            }
        }

        // The response title replaces the layout's description text only when the limit is reached
        // and the title is non-empty; otherwise the layout's own text stays.
        if (prizeWheelGetMoreSpinsResponse.getReachedLimit()
                && !TextUtils.isEmpty(prizeWheelGetMoreSpinsResponse.getTitle())) {
            descriptionTextView
                    .setText(prizeWheelGetMoreSpinsResponse.getTitle());
        }

        FontManager.getInstance().setFont(descriptionTextView,
                getResources().getString(R.string.FONT_ALLER_BOLD));

        MoreSpinsAdapter adapter = new MoreSpinsAdapter(getActivity());
        adapter.setChallengeGroups(prizeWheelGetMoreSpinsResponse.getChallengeGroups());
        listView.setAdapter(adapter);

        closeButton.setOnClickListener(closeButtonHandler);

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        if (this != null) super.onActivityCreated(savedInstanceState);

        // The listener is attached here because listView is assigned in onCreateView, which runs
        // before this callback.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        { @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            if (!prizeWheelGetMoreSpinsResponse.getReachedLimit()) {
                challengeGroup = (PrizeWheelGetMoreSpinsResponse.ChallengeGroup) listView
                        .getAdapter().getItem(position);

                String challengeID;

                // The ID is read from the response's list at the tapped position, the same list
                // the adapter was given, so it belongs to challengeGroup.
                challengeID = prizeWheelGetMoreSpinsResponse.getChallengeGroups()
                        .get(position).getChallengeID();

                Bundle routeParams = new Bundle();
                routeParams.putBoolean("op_step_params_is_demo", false);

                new OpportunityAPI().
                        getPWChallengeComplete(challengeID, ClientContent.OpportunityView.PRIZE_WHEEL, new NetworkCallback<PWChallengeResponse>()
                        { @Override
                        public void onSuccess(PWChallengeResponse responseSuccess)
                        { if (NetworkCallback.isCanceled(MoreSpinsFragment.this)) return;

                            // The opportunity is stored under the DASH view, then converted to a
                            // thumbnail and from that to a ScratchGame, which is stored as well.
                            Opportunity oppResponse = Opportunity.fromOppDto(responseSuccess.getOpportunity());
                            GarrolinCore.getGarrolinDBInstance()
                                    .addOpportunity(ClientContent.OpportunityView.DASH.toString(), oppResponse);
                            ScratchGame scratchGame = new ScratchGame();
                            scratchGame = ScratchGame.fromOpportunityThumbnail(
                                    OpportunityThumbnail.fromOpportunity(oppResponse));

                            GarrolinCore.getGarrolinDBInstance().addScratchGame(scratchGame);

                            Intent intent = new Intent();
                            safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(intent, "oppUniqueID", oppResponse.getOppId());
                            // resultCode is RESULT_OK when the spinsRemaining argument is 0 and
                            // RESULT_CANCELED otherwise; Bundle.getInt reads a missing key as 0,
                            // which also gives RESULT_OK.
                            safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(intent, "resultCode", getArguments().getInt("spinsRemaining") == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                            // The activity result code is 24, and the outcome travels in the
                            // intent's resultCode extra before the activity closes.
                            getActivity().setResult(24, intent);
                            getActivity().finish();
                        }

                            @Override
                            public void onFailure(NetworkError failure)
                            {
                                if (NetworkCallback.isCanceled(MoreSpinsFragment.this)) return;
                                // A failure shows the error message in a one-button dialog and
                                // leaves the list open for another tap.
                                GarrolinDialog.showBasicOneButtonDialog(
                                        getActivity(), failure.errorMessage, GarrolinDialog.DISMISS_ON_PRESS);
                            }
                        });

            } else {


                // Once the limit is reached no request is made, and every tap only shows this
                // dialog.
                GarrolinDialog.showBasicOneButtonDialog(
                        getActivity(),
                        "Sorry, you've earned all your extra spins for today. Come back tomorrow!",
                        GarrolinDialog.DISMISS_ON_PRESS);

            }
        }
        });
    }

    /**
     * Stores the response so onCreateView can restore it after the fragment is recreated.
     */
    @Override public void onSaveInstanceState(Bundle outState)
    { outState.putSerializable("getMoreSpins", prizeWheelGetMoreSpinsResponse); if (this != null) super.onSaveInstanceState(outState);}

    private View.OnClickListener closeButtonHandler = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Close pops the activity's fragment back stack, the same way the instructions screen
            // closes.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    };

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) { if (this != null) super.onActivityResult(requestCode, resultCode, data); }

    /**
     * Logs the call, then returns an empty Intent from DexBridge.generateEmptyObject when intent
     * is null, and otherwise the result of putExtra with the String value.
     */
    public static Intent safedk_Intent_putExtra_123208af15330635a9d4be1224cecaa0(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * Works like the String variant but puts an int extra.
     */
    public static Intent safedk_Intent_putExtra_b31e690a1e346846dff74fe73f780049(Intent intent, String name, int value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }
}
