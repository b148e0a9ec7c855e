// Stand-in for the Pollfish SDK (survey ad network).
package com.pollfish.constants;

public enum Position { TOP_LEFT, BOTTOM_LEFT, TOP_RIGHT, BOTTOM_RIGHT, MIDDLE_LEFT, MIDDLE_RIGHT }
