/*
 * Shows the prize wheel rules as HTML in a WebView, with a close button that asks the hosting
 * PrizeWheelActivity to hide this fragment. When hosted there, the fragment shares the activity's
 * view model; otherwise it gets one from the factory. onCreateView wires the views, asks the view
 * model for the rules and, if that returns false, requests whichever wheel data is missing, then
 * registers observers. Rules HTML from spinWheelRulesData makes the WebView visible, and an error
 * opens a one-button dialog whose buttons both close the rules.
 */
package com.garrolin.prize_wheel

import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProviders
import com.melbevo.garrolin.core.core.base.BaseFragment
import com.melbevo.garrolin.core.core.extentions.observeNonNull
import com.melbevo.garrolin.core.core.utils.GarrolinDialog
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R

class PrizeWheelRulesFragment : BaseFragment() {

    private lateinit var progressBar: ProgressBar
    private lateinit var ivClose: ImageView
    private lateinit var viewModel: PrizeWheelViewModel
    lateinit var wvRules: WebView

    internal val TAG = PrizeWheelRulesFragment::class.java.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_prize_wheel_rules, null)

        progressBar = view.findViewById(R.id.pbProgress)
        wvRules = view.findViewById(R.id.wvRules)

        // The WebView stays hidden until the rules observer has loaded HTML into it.
        wvRules.visibility = View.GONE
        ivClose = view.findViewById(R.id.ivClose)

        ivClose.setOnClickListener {
            if (lifecycleActivity is PrizeWheelActivity) {
                (lifecycleActivity as PrizeWheelActivity).hideRulesFragment()
            }
        }


        viewModel = getPrizeWheelViewModel()

        // On a false result, items are fetched first if no wheel UI model is held; otherwise the
        // spin count is fetched if none is held.
        if(!viewModel.getPrizeWheelRules()){
            if(viewModel.prizeWheelUIModelLiveData.value == null){
                viewModel.getPrizeWheelItems(requireContext())
            }else if (viewModel.spinCountLiveData.value== null){
                viewModel.getSpinCount()
            }else{
                viewModel.spinCountLiveData
            }
        }
        observeViewModel()

        return view

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }


    /**
     * Does nothing unless the host is PrizeWheelActivity, because only that activity can hide this
     * fragment.
     */
    fun onBackPressed() {
        if (lifecycleActivity is PrizeWheelActivity) {
            (lifecycleActivity as PrizeWheelActivity).hideRulesFragment()
        }
    }

    override fun observeViewModel() {
        viewModel.prizeWheelUIModelLiveData.observeNonNull(
            viewLifecycleOwner
        ) { prizeWheelUIModel ->
            JRGLog.d(TAG, "Observed wheelItemsLiveData ViewModel")
            // The rules are requested again each time a wheel UI model arrives, and a false result
            // closes the fragment.
            if(!viewModel.getPrizeWheelRules())
                onBackPressed()

        }

        viewModel.spinWheelRulesData.observeNonNull(
            viewLifecycleOwner
        ) { spinWheelRules ->
            JRGLog.d(TAG, "Observed spinWheelRulesData ViewModel")
            // Guards against a rules value arriving before the lateinit WebView has been assigned.
            if (this@PrizeWheelRulesFragment::wvRules.isInitialized) {
                // The HTML is passed base64-encoded, so characters such as '#' or '%' are not read
                // as URL syntax. For example, "<p>" encodes to "PHA+".
                wvRules.loadData(
                    Base64.encodeToString(
                        spinWheelRules.toByteArray(),
                        Base64.NO_PADDING
                    ), "text/html", "base64"
                )
                wvRules.visibility = View.VISIBLE

            }
        }

        viewModel.errorLiveData.observeNonNull(
            viewLifecycleOwner
        ) { error ->
            JRGLog.d(TAG, "Observed errorLiveData ViewModel")
            // Any exception thrown while building or showing the dialog is printed and ignored, so
            // the fragment stays open.
            try {
                GarrolinDialog.showBasicErrorOneButtonDialog(
                    lifecycleActivity,
                    error.mNetworkErrorMessage,
                    object : GarrolinDialog.GarrolinDialogOnClickListener {
                        override fun onPositiveClick(customDialog: GarrolinDialog.CustomDialog) {
                            onBackPressed()
                        }

                        override fun onNegativeClick(customDialog: GarrolinDialog.CustomDialog) {
                            onBackPressed()
                        }

                    },
                    error.mDetails,
                    error.mNetworkErrorMessage,
                    error.mType
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Sharing the activity's instance lets this fragment see data the wheel screen has already
     * loaded.
     */
    private fun getPrizeWheelViewModel(): PrizeWheelViewModel {
        val viewModel: PrizeWheelViewModel
        if (lifecycleActivity is PrizeWheelActivity) {
            viewModel = (lifecycleActivity as PrizeWheelActivity).prizeWheelViewModel
        } else {
            viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                PrizeWheelViewModel::class.java
            )
        }
        return viewModel
    }

    companion object {

        /**
         * Takes no arguments, and the fragment keeps no state beyond its views and view model.
         */
        fun newInstance(): PrizeWheelRulesFragment {
            return PrizeWheelRulesFragment()
        }
    }

}
