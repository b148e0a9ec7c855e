/*
 * Debug helpers that log bundles, lists, maps, sets and strings through JRGLog.d, each with one
 * overload using this class's tag and one taking the caller's. The tag-less overloads log their
 * own name and then delegate, so the method name is logged twice. Bundles are printed recursively,
 * one extra tab per nesting level.
 */
package com.melbevo.garrolin.core.core.utils;

import android.os.Bundle;

import com.melbevo.garrolin.core.utils.JRGLog;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PrintUtils
{
	private static final String TAG = PrintUtils.class.getSimpleName();

	public static void printBundle(Bundle bundle)
	{
		JRGLog.d(TAG, "printBundle()");
		printBundle(TAG, bundle, "");
	}

	public static void printBundle(String TAG, Bundle bundle)
	{
		JRGLog.d(TAG, "printBundle()");
		printBundle(TAG, bundle, "");
	}

	/**
	 * A nested Bundle is printed in full first, one tab deeper, and then still gets its own
	 * Key/Value line with its toString value; a bundle EmptyUtils reports empty prints as the tab
	 * followed by {}.
	 */
	private static void printBundle(String TAG, Bundle bundle, String tab)
	{
		if (!EmptyUtils.isBundleEmpty(bundle))
		{
			JRGLog.d(TAG, String.format(Locale.US, "%s{ ", tab));

			Object value;
			for (String key : bundle.keySet())
			{
				value = bundle.get(key);
				if (value instanceof Bundle)
				{
					PrintUtils.printBundle(TAG, (Bundle) value, String.format(Locale.US, "%s\t", tab));
				}
				JRGLog.d(TAG, String.format(Locale.US, "%s\tKey(%s); Value(%s)", tab, key, value));
			}

			JRGLog.d(TAG, String.format(Locale.US, "%s}", tab));
		}
		else
		{
			JRGLog.d(TAG, String.format(Locale.US, "%s{}", tab));
		}
	}

	public static void printList(List list)
	{
		JRGLog.d(TAG, "printList()");
		printList(TAG, list);
	}

	public static void printList(String TAG, List list)
	{
		JRGLog.d(TAG, "printList()");
		JRGLog.d(TAG, Arrays.toString(list.toArray()));
	}

	public static void printMap(Map map)
	{
		JRGLog.d(TAG, "printMap()");
		printMap(TAG, map);
	}

	/**
	 * Logs the entries' toString through Arrays.toString. If that throws, entries are joined by
	 * hand as key="value" pairs separated by a comma and space, e.g. entries a=1 and b=2 give
	 * a="1", b="2".
	 */
	public static void printMap(String TAG, Map map)
	{
		JRGLog.d(TAG, "printMap()");
		try
		{
			JRGLog.d(TAG, Arrays.toString(map.entrySet().toArray()));
		}
		catch (Exception e)
		{
			StringBuilder sb = new StringBuilder();
			Iterator iter = map.entrySet().iterator();
			while (iter.hasNext())
			{
				Map.Entry entry = (Map.Entry) iter.next();
				sb.append(entry.getKey());
				sb.append('=').append('"');
				sb.append(entry.getValue());
				sb.append('"');
				if (iter.hasNext())
				{
					sb.append(',').append(' ');
				}
			}

			JRGLog.d(TAG, sb.toString());
		}
	}

	public static void printSet(Set set)
	{
		JRGLog.d(TAG, "printSet()");
		printSet(TAG, set);
	}

	public static void printSet(String TAG, Set set)
	{
		JRGLog.d(TAG, "printSet()");
		JRGLog.d(TAG, Arrays.toString(set.toArray()));
	}

	public static void printString(String string)
	{
		JRGLog.d(TAG, "printString()");
		printString(TAG, string);
	}

	public static void printString(String TAG, String string)
	{
		JRGLog.d(TAG, "printString()");
		JRGLog.d(TAG, string);
	}
}
