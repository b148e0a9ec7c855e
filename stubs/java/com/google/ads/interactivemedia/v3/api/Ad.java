// Stand-in for the Google IMA SDK (video ad service).
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    double getDuration();
}
