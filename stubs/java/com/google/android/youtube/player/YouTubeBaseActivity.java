// Stand-in for the YouTube Android Player API (video player service): the base activity of player screens.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
