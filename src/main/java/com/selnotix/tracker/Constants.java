package com.selnotix.tracker;

/**
 * Names shared by the tracker classes. The package name is also the prefix of the tracker's
 * shared-preference keys.
 */
public class Constants {
    public static final String PACKAGE_NAME = "com.selnotix.tracker";
    public static final String DATABASE_NAME = PACKAGE_NAME;
}
