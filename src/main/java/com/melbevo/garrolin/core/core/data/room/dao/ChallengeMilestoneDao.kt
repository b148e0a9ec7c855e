/*
 * Room access to challenge milestone rows, keyed for lookup and update by the challenge_id they
 * belong to. Inserts replace on conflict, and one call clears the whole table.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeMilestoneEntity

@Dao
interface ChallengeMilestoneDao {
    @Query("SELECT * FROM ChallengeMilestoneTable")
    fun queryChallengeMilestone(): List<ChallengeMilestoneEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChallengeMilestone(vararg challengeMilestoneEntity: ChallengeMilestoneEntity)

    @Query("DELETE FROM ChallengeMilestoneTable;")
    fun deleteChallengeMilestone()

    /**
     * Sets the status on every milestone of the challenge and returns the number of rows changed,
     * 0 if the challenge has none.
     */
    @Query("UPDATE ChallengeMilestoneTable SET completed_status = :status WHERE challenge_id = :challenge_id;")
    fun updateChallengeMilestoneStatusByChallengeID(
        status: String,
        challenge_id: String
    ): Int

    /**
     * Room returns an empty list, not null, when no milestones match.
     */
    @Query("SELECT * FROM ChallengeMilestoneTable WHERE challenge_id = :challenge_id;")
    fun queryChallengeMilestoneByChallengeID(challenge_id: String): List<ChallengeMilestoneEntity>?
}
