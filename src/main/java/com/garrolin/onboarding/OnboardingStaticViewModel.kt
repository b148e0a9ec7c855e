/*
 * Requests the profile opportunities once, as soon as the view model is created, and only logs the
 * outcome. The response is not stored or exposed, so the activity, whose observeViewModel is
 * empty, receives nothing from it.
 */
package com.garrolin.onboarding

import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.ProfileOpportunitiesResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.data.OpportunityRepository
import com.melbevo.garrolin.core.utils.JRGLog
import javax.inject.Inject

class OnboardingStaticViewModel @Inject constructor(
    private val opportunityRepository: OpportunityRepository
) : BaseViewModel() {

    private val TAG: String = javaClass.simpleName

    init {
        getProfileOpportunities()
    }
    /**
     * Calling it again repeats the request. Success logs the response's string form, and failure
     * logs the error, which may be null.
     */
    fun getProfileOpportunities() {
    opportunityRepository.getProfileOpportunities(object : NetworkCallback<ProfileOpportunitiesResponse>() {
            override fun onSuccess(profileOpportunitiesResponse: ProfileOpportunitiesResponse) {
                JRGLog.d(TAG, "opportunityRepository.getProfileOpportunities success " + profileOpportunitiesResponse)
            }

            override fun onFailure(error: NetworkError?) {
                JRGLog.e(TAG, "opportunityRepository.getProfileOpportunities failed " + error)
            }
        })
    }
}
