// Stand-in for the Kiip SDK (rewards ad network): sessions and moments finish with no poptart (no fill).
package me.kiip.sdk;

import android.os.Handler;
import android.os.Looper;

public class Kiip {
    public interface Callback {
        void onFinished(Kiip kiip, Poptart poptart);
        void onFailed(Kiip kiip, Exception exception);
    }

    public interface OnContentListener {
        void onContent(Kiip kiip, String momentId, int quantity, String transactionId, String signature);
    }

    private static final Kiip instance = new Kiip();
    private String email, gender;
    private OnContentListener onContentListener;

    public static Kiip getInstance() { return instance; }

    public void setEmail(String email) { this.email = email; }
    public void setGender(String gender) { this.gender = gender; }
    public void setOnContentListener(OnContentListener listener) { onContentListener = listener; }

    public void startSession(Callback callback) { finishEmpty(callback); }
    public void endSession(Callback callback) { finishEmpty(callback); }
    public void saveMoment(String momentId, Callback callback) { finishEmpty(callback); }

    /**
     * Unlike Kiip, which contacts its servers, this sends nothing and posts onFinished on the main
     * thread; a null callback is skipped.
     */
    private void finishEmpty(final Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() { callback.onFinished(Kiip.this, null); }
        });
    }
}
