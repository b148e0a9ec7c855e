// Stand-in for the Appboy SDK: user gender values.
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE, OTHER, UNKNOWN
}
