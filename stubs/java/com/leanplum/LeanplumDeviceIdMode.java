// Stand-in for the Leanplum SDK: how the device id is chosen (recorded only).
package com.leanplum;

public enum LeanplumDeviceIdMode {
    MD5_MAC_ADDRESS, ANDROID_ID, ADVERTISING_ID
}
