/*
 * Challenge repository that reads and writes challenge and milestone rows through Room DAOs and
 * sends profile and accept requests through the shared REST client, whose replies go to the
 * caller's NetworkCallback. Starting a challenge takes two steps: startChallenge only calls the
 * server, and updateStartedChallengeEntity separately marks the local row.
 */
package com.melbevo.garrolin.core.core.data

import com.melbevo.garrolin.core.application.GarrolinCore
import com.melbevo.garrolin.core.clientinterface.ClientContent
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileChallengesResponse
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.data.room.GarrolinDatabase
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity
import com.garrolin.challenges.adapter.ChallengesAdapter
import javax.inject.Inject

class AppChallengesRepository @Inject constructor(): ChallengesRepository {


    private val db = GarrolinDatabase.getInstance(GarrolinCore.getInstance())
    private val restClient = ClientContent.INSTANCE


    /**
     * Nothing is written here; the caller receives the profile challenges and stores them with the
     * insert methods.
     */
    override fun updateProfileChallenges(networkCallback: NetworkCallback<ProfileChallengesResponse>) {
        restClient.getUserProfileChallenges(networkCallback)
    }


    override fun observeChallengesAndMilestones() = db.challengesAndMilestonesDao().observeChallengesAndMilestones()


    override fun insertChallenge(challengeEntities: List<ChallengeEntity>) {
        db.challengeDao().insertChallenge(*challengeEntities.toTypedArray())
    }

    override fun insertChallengeMilestone(challengeMilestoneEntities: List<ChallengeMilestoneEntity>) {
        db.challengeMilestoneDao().insertChallengeMilestone(*challengeMilestoneEntities.toTypedArray())
    }

    /**
     * Both tables are emptied, challenges first, then milestones.
     */
    override fun cleanChallenges() {
        db.challengeDao().deleteChallenge()
        db.challengeMilestoneDao().deleteChallengeMilestone()
    }

    override fun updateStartedChallengeEntity(challenge: Challenge) {
        // The status written is PROGRESS's name lowercased, so the row with this challenge_id gets
        // "progress".
        db.challengeDao().updateChallengeStatusByChallengeID(ChallengesAdapter.ChallengeType.PROGRESS.name.lowercase(), challenge.challenge_id)
    }

    override fun startChallenge(challenge: Challenge, networkCallback: NetworkCallback<AcceptChallengeResponse>) {
        restClient.getAcceptChallenge(challenge.opp_id, null, networkCallback)
    }


}
