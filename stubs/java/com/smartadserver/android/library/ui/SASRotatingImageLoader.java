// Stand-in for the Smart AdServer SDK (not served by any registry): the loader shown while an ad loads: a spinning progress bar.
package com.smartadserver.android.library.ui;

import android.content.Context;
import android.widget.ProgressBar;

public class SASRotatingImageLoader extends ProgressBar {
    public SASRotatingImageLoader(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
