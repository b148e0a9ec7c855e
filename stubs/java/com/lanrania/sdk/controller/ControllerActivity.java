// Stand-in for the Supersonic (com.lanrania) SDK internals, not served by any registry: the screen that hosts an ad unit (declared in the manifest with its subclasses).
package com.lanrania.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
