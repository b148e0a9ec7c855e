/*
 * Pairs each challenge row with its milestone rows through a Room relation. The nested DAO returns
 * these pairs, either once or as LiveData, for challenges in four listed statuses.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Embedded
import androidx.room.Query
import androidx.room.Relation
import androidx.room.Transaction

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity
import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity

class ChallengesAndMilestones {

    @Embedded
    var challengeEntity: ChallengeEntity? = null

    /**
     * Room fills this with the milestones whose challenge_id equals the embedded challenge's
     * challenge_id.
     */
    @Relation(parentColumn = "challenge_id", entityColumn = "challenge_id")
    var challengeMilestoneEntity: List<ChallengeMilestoneEntity>? = null

    @Dao
    interface ChallengesAndMilestonesDao {
        /**
         * The transaction keeps the challenge select and Room's follow-up milestone select
         * consistent. Challenges in any status other than the four listed are left out.
         */
        @Transaction
        @Query("SELECT * FROM ChallengeTable WHERE (completed_status = 'Available' OR completed_status = 'Capped' OR completed_status = 'Completed'  OR completed_status = 'Pending')")
        fun queryChallengesAndMilestones(): List<ChallengesAndMilestones>

        @Transaction
        @Query("SELECT * FROM ChallengeTable WHERE (completed_status = 'Available' OR completed_status = 'Capped' OR completed_status = 'Completed' OR completed_status = 'Pending')")
        fun observeChallengesAndMilestones(): LiveData<List<ChallengesAndMilestones>>
    }
}
