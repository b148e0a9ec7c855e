// Stand-in for the Vungle publisher SDK (ad network).
package com.vungle.publisher;

public enum Orientation { autoRotate, matchVideo }
