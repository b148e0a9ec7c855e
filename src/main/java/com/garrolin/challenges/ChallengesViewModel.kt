/*
 * Refreshes the user's challenges from the network and mirrors them into local storage, and starts
 * single challenges on request. updateProfileChallenges shows the loader and then, on success,
 * cleans stored challenges. It maps every non-null challenge and its non-null milestones into
 * entity rows and inserts both lists; on failure it hides the loader and posts the error.
 * startChallenge asks the repository to start one challenge and, when accepted, updates its stored
 * entity. Failures from both calls go to the shared errorLiveData. challengesLiveData comes from
 * the repository and is never set here; this class only writes to the store.
 */
package com.garrolin.challenges

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.clientinterface.NetworkError
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileChallengesResponse
import com.melbevo.garrolin.core.core.base.BaseViewModel
import com.melbevo.garrolin.core.core.base.live_data.SingleLiveData
import com.melbevo.garrolin.core.core.data.ChallengesRepository
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.data.room.dao.ChallengesAndMilestones
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity
import com.melbevo.garrolin.core.core.extentions.single
import com.melbevo.garrolin.core.utils.JRGLog
import com.garrolin.challenges.adapter.ChallengesAdapter
import javax.inject.Inject

class ChallengesViewModel @Inject constructor(private val repository: ChallengesRepository) : BaseViewModel() {

    val challengesLiveData: LiveData<List<ChallengesAndMilestones>> = repository.observeChallengesAndMilestones()
    val errorLiveData: SingleLiveData<NetworkError> = single<NetworkError>()

    /**
     * Carries the literal "success" after a refresh succeeds; nothing is posted here on failure.
     */
    val updateProfileChallengesLiveData: SingleLiveData<String> = single<String>()

    fun updateProfileChallenges() {
        // postValue is used here and in these callbacks, so they work off the main thread; the
        // loader is cleared on both the success and failure paths.
        showLoaderLiveData.postValue(true)
        repository.updateProfileChallenges(object : NetworkCallback<ProfileChallengesResponse>() {
            override fun onSuccess(response: ProfileChallengesResponse?) {
                JRGLog.d("updateProfileChallenges", "")
                showLoaderLiveData.postValue(false)
                // The clean runs on every success before anything is inserted, even when the
                // response is null or holds no challenges.
                repository.cleanChallenges()

                // This event fires before the inserts below and whether or not the response
                // carries any challenges.
                updateProfileChallengesLiveData.postValue("success")

                val challengesList = ArrayList<ChallengeEntity>()
                val milestonesList = ArrayList<ChallengeMilestoneEntity>()

                // A null list, an empty list and null elements are all skipped, and the two lists
                // may stay empty; they are still passed to the inserts. Example: challenges [A,
                // null, B], where A has 2 milestones and B has null milestones, gives 2 challenge
                // rows and 2 milestone rows.
                response?.challenges?.let {
                    if (it.isNotEmpty()) {
                        for (challenge in it) {
                            // The constructor arguments are positional, so their order must match
                            // ChallengeEntity's parameters; the last one is always null here.
                            challenge?.let { ch ->
                                challengesList.add(ChallengeEntity(ch.challenge_id,
                                        ch.opp_id,
                                        ch.challenge_type,
                                        ch.header,
                                        ch.header_image,
                                        ch.button_text,
                                        ch.short_description,
                                        ch.details,
                                        ch.action_text,
                                        ch.award_value,
                                        ch.award_type,
                                        ch.award_icon,
                                        ch.award_contest_id,
                                        ch.status,
                                        ch.start_end_time_text,
                                        ch.progress_text,
                                        ch.streak_progress_text,
                                        ch.progress_current,
                                        ch.streak_progress_current,
                                        ch.progress_target,
                                        ch.streak_progress_target,
                                        null))
                                // Each milestone row takes its parent's challenge_id as its first
                                // argument, which ties it to the challenge row added just above.
                                ch.milestones?.let { milestones ->
                                    if (milestones.isNotEmpty()) {
                                        milestones.forEach { element ->
                                            element?.let { ml ->
                                                milestonesList.add(ChallengeMilestoneEntity(ch.challenge_id,
                                                        ml.challenge_milestone_id,
                                                        ml.milestone_description,
                                                        ml.award_value,
                                                        ml.award_type,
                                                        ml.award_icon,
                                                        ml.award_contest_id,
                                                        ml.status,
                                                        ml.target,
                                                        ml.streak_target,
                                                        ml.milestone_type))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Challenges are inserted before milestones, each as one list.
                repository.insertChallenge(challengesList)
                repository.insertChallengeMilestone(milestonesList)
            }

            override fun onFailure(networkError: NetworkError?) {
                // A null error, or a null message, is logged as an empty string, while the
                // possibly null error itself is still posted.
                val errorMessage = networkError?.mNetworkErrorMessage ?: ""
                JRGLog.e("updateProfileChallenges", errorMessage)
                showLoaderLiveData.postValue(false)
                errorLiveData.postValue(networkError)
            }
        })
    }

    /**
     * Unlike the refresh, this shows no loader. On success the response body is ignored and the
     * challenge passed in is what updates the stored entity.
     */
    fun startChallenge(challenge: Challenge, onErrorListener: ChallengesAdapter.OnStartChallengeErrorListener?) {
        repository.startChallenge(challenge, object : NetworkCallback<AcceptChallengeResponse>() {
            override fun onSuccess(response: AcceptChallengeResponse?) {
                repository.updateStartedChallengeEntity(challenge)
            }

            override fun onFailure(networkError: NetworkError) {
                // setValue, unlike the postValue calls above, must run on the main thread, so this
                // failure callback has to be delivered there.
                errorLiveData.setValue(networkError)
                // The listener is optional; when it is null, only errorLiveData learns of the
                // failure.
                onErrorListener?.onChallengeError()
            }

        })
    }

}
