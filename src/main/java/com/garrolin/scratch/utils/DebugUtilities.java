package com.garrolin.scratch.utils;

public class DebugUtilities {

  // Steps through the feed in chunks of MAX_LOG_LENGTH without printing them.
  public static void logFeed(String tag, String feed) {
    final int MAX_LOG_LENGTH = 1000;
    int index = 0;
    int length;
    do {
      // A feed of exactly 2000 chars takes three passes: 1000, 1000, then 0.
      length = Math.min(MAX_LOG_LENGTH, feed.length() - index);
      index += length;
    } while (length >= MAX_LOG_LENGTH);
  }
}
