// Stand-in for the Google +1 button (retired): a plain button that opens the stand-in sign-in
// screen for the given request code, which ends cancelled.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public class PlusOneButton extends Button {
    public PlusOneButton(Context context) {
        super(context);
    }

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(final String url, final int activityRequestCode) {
        setText("+1");
        setOnClickListener(v -> {
            if (getContext() instanceof Activity) {
                Intent intent = new Intent(getContext(), SignInHubActivity.class);
                intent.putExtra("com.google.android.gms.plus.intent.extra.URL", url);
                ((Activity) getContext()).startActivityForResult(intent, activityRequestCode);
            }
        });
    }
}
