/*
 * Holds single-letter string codes for cash, crown and token rewards.
 */
package com.melbevo.garrolin.core.core.utils;

public class RewardType
{
	public static final String CASH = "C";
	public static final String CROWN = "D";
	public static final String TOKEN = "T";
}
