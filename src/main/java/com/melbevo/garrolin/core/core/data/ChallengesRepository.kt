/*
 * Defines the contract for challenge data. Callers observe challenges joined with their milestones
 * as LiveData. Server refreshes and challenge starts return nothing and report back through a
 * NetworkCallback. Challenge rows and milestone rows are written by separate insert methods that
 * each take a list.
 */
package com.melbevo.garrolin.core.core.data

import androidx.lifecycle.LiveData
import com.melbevo.garrolin.core.clientinterface.NetworkCallback
import com.melbevo.garrolin.core.core.api.responses.AcceptChallengeResponse
import com.melbevo.garrolin.core.core.api.responses.ProfileChallengesResponse
import com.melbevo.garrolin.core.core.data.model.challenge.Challenge
import com.melbevo.garrolin.core.core.data.room.dao.ChallengesAndMilestones
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity

interface ChallengesRepository {

    fun observeChallengesAndMilestones(): LiveData<List<ChallengesAndMilestones>>

    fun updateProfileChallenges(networkCallback: NetworkCallback<ProfileChallengesResponse>)

    fun insertChallenge(challengeEntities: List<ChallengeEntity>)

    fun insertChallengeMilestone(challengeMilestoneEntities: List<ChallengeMilestoneEntity>)

    fun cleanChallenges()

    /**
     * Takes a domain Challenge rather than a ChallengeEntity, so implementations must map it to
     * the stored row.
     */
    fun updateStartedChallengeEntity(challenge: Challenge)

    /**
     * The server's acceptance arrives only through networkCallback, since the method returns Unit.
     */
    fun startChallenge(challenge: Challenge, networkCallback: NetworkCallback<AcceptChallengeResponse>)
}
