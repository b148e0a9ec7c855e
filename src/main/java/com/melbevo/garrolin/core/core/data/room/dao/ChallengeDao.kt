/*
 * Room access to challenge rows: read all or one by challenge_id, bulk replace-on-conflict insert,
 * wipe, and status update.
 */
package com.melbevo.garrolin.core.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melbevo.garrolin.core.core.data.room.entities.ChallengeEntity

@Dao
interface ChallengeDao {
    @Query("SELECT * FROM ChallengeTable")
    fun queryChallenge(): List<ChallengeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChallenge(vararg challengeEntity: ChallengeEntity)

    @Query("DELETE FROM ChallengeTable;")
    fun deleteChallenge()

    /**
     * Returns how many rows were changed, so 0 means no challenge had that id.
     */
    @Query("UPDATE ChallengeTable SET completed_status = :status WHERE challenge_id = :challenge_id;")
    fun updateChallengeStatusByChallengeID(status: String, challenge_id: String): Int

    /**
     * Returns null when no row has the given challenge_id.
     */
    @Query("SELECT * FROM ChallengeTable WHERE challenge_id = :challenge_id;")
    fun queryChallengeByChallengeID(challenge_id: String): ChallengeEntity?
}
