// Stand-in for the Hotline SDK: receives the unread message count.
package com.ralrolor.hotline;

public interface UnreadCountCallback {
    void onResult(HotlineCallbackStatus status, int count);
}
