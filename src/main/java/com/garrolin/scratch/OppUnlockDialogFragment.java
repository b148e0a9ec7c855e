/*
 * Shows a modal dialog where the user types a code word to unlock the item identified by mOppId,
 * then reports the outcome, with the ScratchGame it was built for, to an OnButtonClickListener.
 * newInstance fills the fields, and onCreateDialog restores them from saved state when there is
 * any. It then has setupViews parse the JSON in mOnClickMessage into text, a button colour and
 * listeners. Submitting sends the code through ClientContent and either calls onSubmitClick or
 * shows the server error in the footer; cancel, the back key, a null parse result and bad JSON all
 * lead to onCancelClick. onStart sizes the window from the physical screen diagonal.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.melbevo.garrolin.core.clientinterface.ClientContent;
import com.melbevo.garrolin.core.clientinterface.NetworkCallback;
import com.melbevo.garrolin.core.clientinterface.NetworkError;
import com.melbevo.garrolin.core.core.api.responses.OppUnlockResponse;
import com.melbevo.garrolin.core.core.ui.CustomEditText;
import com.melbevo.garrolin.core.core.utils.Utils;
import com.melbevo.garrolin.core.core.utils.gson.GsonUtils;
import com.melbevo.garrolin.core.utils.JRGLog;
import com.melbevo.garrolin.game.ScratchGame;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

import java.io.Serializable;
import java.util.Locale;

public class OppUnlockDialogFragment extends GarrolinBaseDialogFragment {
    private static final String TAG = "OppUnlockDialogFragment";
    private OnButtonClickListener mListener;
    /**
     * Reused buffer that getScreenSize fills with the current display metrics each time onStart
     * runs.
     */
    private final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Raw JSON describing the message, button label, button colour and link flags; setupViews
     * parses it into OppUnlockContent.
     */
    private String mOnClickMessage;
    private String mCode;

    private String mOppId;
    private ScratchGame mScratchGame;

    /**
     * Gson target for mOnClickMessage; the SerializedName keys must match the JSON field names
     * exactly, including their mixed case.
     */
    private class OppUnlockContent implements Serializable {
        @SerializedName("Message")
        private String Message;
        @SerializedName("ButtonMessage")
        private String ButtonMessage;
        @SerializedName("ButtonColor")
        private String ButtonColor;
        @SerializedName("addLinks")
        private Boolean addLinks = false;
        @SerializedName("setAutoLinkMask")
        private Boolean setAutoLinkMask = addLinks;
        @SerializedName("setLinksClickable")
        private Boolean setLinksClickable = true;
        @SerializedName("setMovementMethod")
        private Boolean setMovementMethod = setLinksClickable;

        private OppUnlockContent() {
            super();
        }

        private String getMessage() {
            return Message;
        }

        private String getButtonMessage() {
            return ButtonMessage;
        }

        private String getButtonColor() {
            return ButtonColor;
        }

        /**
         * The boxed flags may be null after parsing, so each getter supplies a default: false for
         * the two link-adding flags, true for clickability and movement method.
         */
        private boolean isAddLinks() {
            return null == addLinks ? false : addLinks.booleanValue();
        }

        private boolean isSetAutoLinkMask() {
            return null == setAutoLinkMask ? false : setAutoLinkMask.booleanValue();
        }

        private boolean isSetLinksClickable() {
            return null == setLinksClickable ? true : setLinksClickable.booleanValue();
        }

        private boolean isSetMovementMethod() {
            return null == setMovementMethod ? true : setMovementMethod.booleanValue();
        }
    }

    /**
     * Stores every argument in fields rather than in an argument Bundle; only the four values
     * other than the listener are carried across recreation, by onSaveInstanceState.
     */
    public static OppUnlockDialogFragment newInstance(final String code, final ScratchGame scratchGame,
                                                      final String oppId, final String onClickMessage,
                                                      final OnButtonClickListener listener) {
        OppUnlockDialogFragment fragment = new OppUnlockDialogFragment();
        fragment.setOnClickListener(listener);
        fragment.setOnClickMessage(onClickMessage);
        fragment.setOppId(oppId);
        fragment.setScratchGame(scratchGame);
        fragment.setCode(code);
        return fragment;
    }

    public interface OnButtonClickListener {
        void onCancelClick(final OppUnlockDialogFragment dialog, final ScratchGame scratchGame);

        void onSubmitClick(final OppUnlockDialogFragment dialog, final ScratchGame scratchGame);
    }

    private void setOnClickListener(final OnButtonClickListener listener) {
        mListener = listener;
    }

    private void setOnClickMessage(final String onClickMessage) {
        mOnClickMessage = onClickMessage;
    }

    private void setOppId(final String oppId) {
        mOppId = oppId;
    }

    private void setScratchGame(final ScratchGame scratchGame) {
        mScratchGame = scratchGame;
    }

    /**
     * Public, unlike the other setters, so a caller can change the prefilled code after creation;
     * it shows in the field only when setupViews next runs.
     */
    public void setCode(final String code) {
        mCode = code;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        JRGLog.d(TAG, "onAttach");
        // The listener is not written to saved state, so after recreation it is restored here only
        // when the host itself implements the interface.
        if (context instanceof OnButtonClickListener) {
            mListener = (OnButtonClickListener) context;
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        JRGLog.d(TAG, "onCreateDialog");
        AlertDialog.Builder builder = new AlertDialog.Builder(getLifecycleActivity());

        // Get the layout inflater
        LayoutInflater inflater = getLifecycleActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.opp_unlock_dialog_fragment, null);
        builder.setView(view);
        // Reads back the keys written in onSaveInstanceState; this must come before setupViews,
        // which uses mOnClickMessage and mCode.
        if (null != savedInstanceState) {
            mOnClickMessage = savedInstanceState.getString("mOnClickMessage", mOnClickMessage);
            mOppId = savedInstanceState.getString("mOppId", mOppId);
            mScratchGame = (ScratchGame) savedInstanceState.getSerializable("mScratchGame");
            mCode = savedInstanceState.getString("mCode", mCode);
        }

        setupViews(view);

        AlertDialog dialog = builder.create();
        // Neither back nor outside touches close the dialog by themselves, so leaving it goes
        // through the cancel button, submit or the back key handler set in setupViews.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        JRGLog.d(TAG, "onStart");
        if (getDialog() == null) {
            return;
        }
        WindowUtils.hideSystemUI(getDialog());

        // The window size comes from the diagonal in inches: for example 1080x1920 pixels at 420
        // dpi gives about 5.2, so the last branch applies and the window becomes 864 by 1632
        // pixels.
        double screenSize = getScreenSize(metrics);
        if (screenSize >= 9.0) {
            getDialog().getWindow().setLayout((int) (0.55 * metrics.widthPixels), (int) (0.45 * metrics.heightPixels));
        } else if (screenSize >= 6.5) {
            getDialog().getWindow().setLayout((int) (0.65 * metrics.widthPixels), (int) (0.65 * metrics.heightPixels));
        } else {
            getDialog().getWindow().setLayout((int) (0.80 * metrics.widthPixels), (int) (0.85 * metrics.heightPixels));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        JRGLog.d(TAG, "onSaveInstanceState");
        outState.putString("mOnClickMessage", mOnClickMessage);
        outState.putString("mOppId", mOppId);
        // ScratchGame is stored as a Serializable and cast back to ScratchGame in onCreateDialog.
        outState.putSerializable("mScratchGame", mScratchGame);
        outState.putString("mCode", mCode);
        super.onSaveInstanceState(outState);
    }

    private void setupViews(final View view) {
        try {
            // A null result, or a JsonParseException caught at the bottom, stops setup before any
            // view is touched and reports a cancel to the listener if one is set.
            final OppUnlockContent content = GsonUtils.getInstance().getGsonFromJson(mOnClickMessage,
                    OppUnlockContent.class);
            if (null == content) {
                if (null != mListener) {
                    mListener.onCancelClick(this, mScratchGame);
                }
                return;
            }

            final CustomEditText cetCode = view.findViewById(R.id.opp_unlock_code);
            final TextView header = view.findViewById(R.id.opp_unlock_header);
            final TextView body = view.findViewById(R.id.opp_unlock_body);
            final TextView ctvFooter = view.findViewById(R.id.opp_unlock_footer);
            final ImageButton cancelButton = view.findViewById(R.id.btn_cancel);
            final ImageButton submitButton = view.findViewById(R.id.btn_submit);
            final TextView submitText = view.findViewById(R.id.btn_submit_text);

            // Prefills the input with mCode, which may have come from saved state.
            cetCode.setText(mCode);

            // Header and footer start hidden; the footer becomes visible only through
            // setErrorMessage.
            header.setVisibility(View.INVISIBLE);
            // An empty message dismisses the dialog; otherwise link handling is configured from
            // the parsed flags before the HTML text is set.
            if (TextUtils.isEmpty(content.getMessage())) {
                dismiss();
            } else {
                Utils.setHyperlinksFromHtml(body, content.isAddLinks(), content.isSetAutoLinkMask(),
                        content.isSetLinksClickable(), content.isSetMovementMethod());
                Utils.setTextFromHtml(body, content.getMessage());
            }

            ctvFooter.setVisibility(View.INVISIBLE);

            // Without a button message the label falls back to the literal Submit; otherwise it
            // gets the same link flags and HTML handling as the body.
            if (TextUtils.isEmpty(content.getButtonMessage())) {
                submitText.setText("Submit");
            } else {
                Utils.setHyperlinksFromHtml(submitText, content.isAddLinks(), content.isSetAutoLinkMask(),
                        content.isSetLinksClickable(), content.isSetMovementMethod());
                Utils.setTextFromHtml(submitText, content.getButtonMessage());
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (null != mListener) {
                        mListener.onCancelClick(OppUnlockDialogFragment.this, mScratchGame);
                    }
                }
            });

            // The submit image is tinted by multiplying with a colour: the orange_normal resource
            // when ButtonColor is empty or fails Utils.isValidColor, otherwise the value
            // Utils.formatColor returns for it.
            if (TextUtils.isEmpty(content.getButtonColor())) {
                submitButton.getDrawable().setColorFilter(ResourcesCompat.getColor(getResources(),
                        R.color.orange_normal, null), PorterDuff.Mode.MULTIPLY);
            } else if (Utils.isValidColor(content.getButtonColor())) {
                submitButton.getDrawable().setColorFilter(Color.parseColor(Utils.formatColor(content.getButtonColor())),
                        PorterDuff.Mode.MULTIPLY);
            } else {
                submitButton.getDrawable().setColorFilter(ResourcesCompat.getColor(getResources(),
                        R.color.orange_normal, null), PorterDuff.Mode.MULTIPLY);
            }

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // An empty code never reaches the network; the footer shows an error and the
                    // user can retry.
                    if (TextUtils.isEmpty(cetCode.getText().toString())) {
                        setErrorMessage(ctvFooter, "Invalid code word");
                        return;
                    }
                    // The result arrives asynchronously; success hands the dialog to onSubmitClick
                    // without dismissing it here, and failure leaves the dialog open with the
                    // error text in the footer.
                    ClientContent.INSTANCE.getOppUnlock(mOppId, cetCode.getText().toString(),
                            new NetworkCallback<OppUnlockResponse>() {
                                @Override
                                public void onSuccess(OppUnlockResponse oppUnlockResponse) {
                                    if (null != mListener) {
                                        mListener.onSubmitClick(OppUnlockDialogFragment.this, mScratchGame);
                                    }
                                }

                                @Override
                                public void onFailure(final NetworkError error) {
                                    setErrorMessage(ctvFooter, error.mNetworkErrorMessage);
                                }
                            });
                }
            });
            // Adds a press effect to the submit button; its touch listener returns false, so the
            // click listener above still fires.
            setTouchListener(submitButton, submitText);

            // The root view must be focusable and focused for its key listener to receive the back
            // key.
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                    // Reacts to back key events of any action and consumes them, reporting a
                    // cancel instead of letting the system close the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // handle back button's click listener
                        if (null != mListener) {
                            mListener.onCancelClick(OppUnlockDialogFragment.this, mScratchGame);
                        }
                        return true;
                    }
                    return false;
                }
            });
        } catch (final JsonParseException jpe) {
            if (null != mListener) {
                mListener.onCancelClick(this, mScratchGame);
            }
        }
    }

    /**
     * Refreshes displayMetrics from the default display and returns the diagonal in inches by
     * dividing each pixel dimension by its dpi and applying Pythagoras; onStart then reads the
     * pixel sizes from the same object, so this call must come first.
     */
    private double getScreenSize(final DisplayMetrics displayMetrics) {
        getLifecycleActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2)
                + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
    }

    private void setErrorMessage(final TextView ctv, final String errorMessage) {
        ctv.setVisibility(View.VISIBLE);
        ctv.setText(errorMessage);
    }

    /**
     * The original bottom padding is read once; a press sets all padding to zero, and the release,
     * cancel, hover-exit and outside actions put that bottom padding back with the other three
     * sides at zero.
     */
    private void setTouchListener(final ImageButton button, final TextView buttonText) {
        final int buttonTextPadding = buttonText.getPaddingBottom();
        button.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                JRGLog.d(TAG, String.format(Locale.US, "MotionEvent(%s)", event.toString()));
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_EXIT:
                    case MotionEvent.ACTION_BUTTON_RELEASE:
                    case MotionEvent.ACTION_OUTSIDE:
                    case MotionEvent.ACTION_UP:
                        buttonText.setPadding(0, 0, 0, buttonTextPadding);
                        break;
                    default:
                        buttonText.setPadding(0, 0, 0, 0);
                        break;
                }
                return false;
            }
        });
    }
}
