/*
 * Pairs a URL string with an integer priority, as package-private fields.
 */
package com.melbevo.garrolin.core.core.utils;

class PrecacheAsset
{
    String url;
    int priority;
}
