/*
 * An ArrayList capped through add: when it already holds size elements, it removes the oldest one
 * at index 0 first.
 */
package com.melbevo.garrolin.core.core.analytics.utils;

import java.util.ArrayList;

public class ThisIsNotALinkedList<E> extends ArrayList<E> {

	private int mSize;

	public ThisIsNotALinkedList(int size) {

		this.mSize = size;
	}

	@Override
	public synchronized boolean add(E object) {

		if (super.size() == this.mSize) {
			super.remove(0);
		}
		return super.add(object);
	}
}
