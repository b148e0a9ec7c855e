/*
 * Process-wide map from a placement name to a whole list of step ids. setPlacementStepIds replaces
 * the list, clearPlacement empties it, and getPlacementStepIds reads it.
 */
package com.melbevo.garrolin.ads

import com.melbevo.garrolin.core.utils.JRGLog

object PlacementStepIdsMap {
    private val placementStepIdsMap = HashMap<String, ArrayList<Int>>()

    fun clearPlacement(placement: String) {
        JRGLog.logKt(placement)

        if (!placementStepIdsMap.containsKey(placement)) {
            placementStepIdsMap[placement] = ArrayList()
        }

        placementStepIdsMap[placement]?.clear()
    }

    fun setPlacementStepIds(placement: String, step_ids: ArrayList<Int>) {
        JRGLog.logKt(placement, step_ids)

        if (!placementStepIdsMap.containsKey(placement)) {
            placementStepIdsMap[placement] = ArrayList()
        }

        // The map keeps the caller's list object itself. Later edits through the caller or through
        // clearPlacement therefore show on both sides.
        placementStepIdsMap[placement] = step_ids
    }

    @JvmStatic
    fun getPlacementStepIds(placement: String) : ArrayList<Int> {
        JRGLog.logKt(placement)

        // A missing placement gets a fresh empty list that is not stored, so adding to it does not
        // change the map.
        return placementStepIdsMap[placement] ?: ArrayList()
    }
}
