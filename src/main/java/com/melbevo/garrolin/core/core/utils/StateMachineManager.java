/*
 * Keeps FSMContext instances under random integer ids, so callers can hold an int handle and look
 * the machine up later. Registering the same instance twice returns its existing id. New ids are
 * drawn from a time-seeded Random until an unused one turns up, and they may be negative. Looking
 * up an unknown id returns null.
 */
package com.melbevo.garrolin.core.core.utils;

import android.util.SparseArray;

import java.util.Random;

import statemap.FSMContext;

public class StateMachineManager {

    private Random idGenerator = null;
    private SparseArray<FSMContext> stateMachineMap = null;

    public StateMachineManager() {
        idGenerator = new Random(System.currentTimeMillis());
        stateMachineMap = new SparseArray<>();
    }

    public int registerStateMachine(FSMContext machine) {
        // indexOfValue compares by reference with a linear scan, so an equal but distinct machine
        // gets a new id.
        int position = stateMachineMap.indexOfValue(machine);
        int id;
        if (position >= 0) {
            id = stateMachineMap.keyAt(position);
        } else {
            int index = idGenerator.nextInt();
            while (stateMachineMap.get(index) != null) {
                index = idGenerator.nextInt();
            }
            stateMachineMap.put(index, machine);
            id = index;
        }

        return id;
    }

    public void removeStateMachine(int id) {
        stateMachineMap.remove(id);
    }

    public FSMContext getStateMachine(int index) {
        return stateMachineMap.get(index);
    }
}
