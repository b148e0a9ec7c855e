/*
 * Process-wide map from a placement name to a growing list of step ids. addPlacementStepId appends
 * to the list, clearPlacement empties it, and containsPlacementStepId tests membership, logging
 * its result before it returns.
 */
package com.melbevo.garrolin.ads

import com.melbevo.garrolin.core.utils.JRGLog

object PlacementStepIdMap {
    private val placementStepIdMap = HashMap<String, ArrayList<Int>>()

    fun addPlacementStepId(placement: String, step_id: Int) {
        JRGLog.logKt(placement, step_id)

        // Creating the list first means the add below always has a list to append to. The list is
        // an ArrayList, so the same id added twice is stored twice.
        if (!placementStepIdMap.containsKey(placement)) {
            placementStepIdMap[placement] = ArrayList()
        }

        placementStepIdMap[placement]?.add(step_id)
    }

    fun clearPlacement(placement: String) {
        JRGLog.logKt(placement)

        // For an unknown placement this leaves an empty list in the map. containsPlacementStepId
        // returns false either way.
        if (!placementStepIdMap.containsKey(placement)) {
            placementStepIdMap[placement] = ArrayList()
        }

        placementStepIdMap[placement]?.clear()
    }

    @JvmStatic
    fun containsPlacementStepId(placement: String, step_id: Int): Boolean {
        placementStepIdMap[placement]?.let {
            JRGLog.logKt(placement, step_id, it.contains(step_id))

            return it.contains(step_id)
        } ?: run {
            JRGLog.logKt(placement, step_id, false)

            return false
        }
    }
}
