/*
 * Loads VIP tier details and profile VIP changes through VipRepository and publishes the results
 * as LiveData for the VIP screen. getTiers posts tier details alone. updateVipStatus builds
 * VipTutorialStep items from the returned tutorial tips, stores them and then calls
 * getUpdatedTiers, which raises unlockFlag and posts those steps followed by fresh tier details.
 * Every network failure is logged under one tag and posted to errorLiveData.
 */
package com.garrolin.vip

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.GetVipDetailsResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileVipChangeResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.VipRepository
import com.melbevo.garrolin.core.core.data.room.entities.UserBankEntity
import com.melbevo.garrolin.core.core.data.room.entities.UserProfileEntity
import com.melbevo.garrolin.core.core.extentions.mutable
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.scratch.lib.R
import com.garrolin.tutorial.vip.VipTutorialStep
import javax.inject.Inject

class VipViewModel @Inject constructor(
    private val repository: VipRepository
) : BaseViewModel() {

    /**
     * Assigned only in updateVipStatus, just before getUpdatedTiers; a successful getUpdatedTiers
     * call made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var tutorialSteps: ArrayList<VipTutorialStep>
    var tutorialActiveItemPosition: Int = 0
    var tutorialUnlockedItemPosition: Int = 0
    var unlockFlag: Boolean = false
    val errorLiveData = single<NetworkError>()
    val vipLiveData = single<GetVipDetailsResponse>()
    val vipUpdateLiveData = mutable<ArrayList<VipTutorialStep>>()
    val userProfileLiveData: LiveData<UserProfileEntity> = repository.getUserProfile()
    val userBankLiveData = single<UserBankEntity>()

    private val TAG = "observeTier"

    /**
     * A null success response posts nothing, so observers see neither data nor an error.
     */
    fun getTiers() {
        repository.getTier(object : NetworkCallback<GetVipDetailsResponse>() {
            override fun onSuccess(vipResponse: GetVipDetailsResponse?) {
                vipResponse?.let {
                    vipLiveData.postValue(it)
                }
            }

            override fun onFailure(error: NetworkError?) {
                // A null error logs an empty message and posts null to errorLiveData.
                JRGLog.e(TAG, error?.mNetworkErrorMessage ?: "")
                errorLiveData.postValue(error)
            }
        })
    }

    fun getUpdatedTiers() {
        repository.getTier(object : NetworkCallback<GetVipDetailsResponse>() {
            override fun onSuccess(vipResponse: GetVipDetailsResponse?) {
                vipResponse?.let {
                    // Set before posting, so an observer of vipUpdateLiveData already sees
                    // unlockFlag as true; the steps are posted ahead of the tier details.
                    unlockFlag = true
                    vipUpdateLiveData.postValue(tutorialSteps)
                    vipLiveData.postValue(it)
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e(TAG, error?.mNetworkErrorMessage ?: "")
                errorLiveData.postValue(error)
            }
        })
    }

    fun getBankEntity() {
        // postValue lets this run off the main thread; the posted entity is whatever
        // queryUserBanks returns at call time.
        userBankLiveData.postValue(repository.queryUserBanks())
    }

    fun updateVipStatus() {

        repository.getProfileVipChange(object : NetworkCallback<ProfileVipChangeResponse>() {
            override fun onSuccess(vipUpdateResponse: ProfileVipChangeResponse?) {
                vipUpdateResponse?.let { vipUpdate ->
                    var count = 0
                    val steps = ArrayList<VipTutorialStep>()
                    for (tutorialTip in vipUpdate.tutorialTips) {
                        // Case-insensitive match; a tip mentioning the monthly counter reset
                        // produces no step.
                        if (!tutorialTip.message.contains("vip monthly counter reset", true)) {
                            // A tip with no maintenance or no vipProgress keeps its step; the
                            // tutorial then leaves out the part that is missing.
                            steps.add(
                                VipTutorialStep(
                                    stepIndex = count,
                                    header = tutorialTip.header,
                                    message = tutorialTip.message,
                                    maintenance = tutorialTip.maintenance,
                                    messageHeightResourceId = R.dimen.vip_tutorial_message_height
                                )
                            )
                        }
                        // Skipped tips still advance the index, which stops growing at 5
                        if (count <= 4) {
                            // Example: tips A, reset, B, C give A index 0, B index 2 and C index
                            // 3; with eight kept tips the last three all get index 5.
                            count++
                        }
                    }
                    // Stored before getUpdatedTiers so that its success handler can post these
                    // steps.
                    tutorialSteps = steps
                    getUpdatedTiers()
                }
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e(TAG, error?.mNetworkErrorMessage ?: "")
                errorLiveData.postValue(error)
            }
        })
    }
}
