// Stand-in for the Kiip SDK (rewards ad network): a headless support fragment that would show poptarts; there are none.
package me.kiip.sdk;

import android.support.v4.app.Fragment;

public class KiipFragmentCompat extends Fragment {
    public void showPoptart(Poptart poptart) { }
}
