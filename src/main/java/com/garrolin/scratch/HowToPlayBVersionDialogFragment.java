/*
 * Shows a how-to-play dialog with a token image and a "to win" amount, and lets the player opt out
 * of a game card dialog through a checkbox. newInstance sets the image URL and amount as plain
 * fields, so onSaveInstanceState and onCreateDialog carry them across recreation. The listeners
 * are taken from the host context in onAttach, and the close button reports to the dismiss
 * listener. onStart sizes the window and fills in the amount text after the dialog view exists.
 */
package com.garrolin.scratch;

import com.melbevo.garrolin.core.core.utils.GarrolinBaseDialogFragment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melbevo.garrolin.core.core.utils.GlideUtils;
import com.melbevo.garrolin.core.core.utils.SharedPreferencesHelper;
import com.garrolin.scratch.lib.R;
import com.garrolin.scratch.utils.WindowUtils;

public class HowToPlayBVersionDialogFragment extends GarrolinBaseDialogFragment {

    private OnDismissListener onDismissListener;
    private OnCheckListener onCheckListener;
    private CheckBox checkbox;
    private ImageView checkImage;
    private String iconToSearchForUrl;
    private String winAmount;
    private TextView amount;

    /**
     * Values go into fields rather than arguments, so they survive recreation only through the
     * saved state below.
     */
    public static HowToPlayBVersionDialogFragment newInstance(final String iconToSearchForUrl, final String winAmount) {
        HowToPlayBVersionDialogFragment htpDialog = new HowToPlayBVersionDialogFragment();
        htpDialog.iconToSearchForUrl = iconToSearchForUrl;
        htpDialog.winAmount = winAmount;
        return htpDialog;
    }

    private void setOnDismissListener(final OnDismissListener listener) {
        onDismissListener = listener;
    }

    private void setOnCheckListener(final OnCheckListener listener) {
        onCheckListener = listener;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Each listener is set only when the attached context implements that interface; otherwise
        // it stays unset.
        if (context instanceof OnDismissListener) {
            setOnDismissListener((OnDismissListener) context);
        }
        if (context instanceof OnCheckListener) {
            setOnCheckListener((OnCheckListener) context);
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Activity activity = getLifecycleActivity();
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final LayoutInflater layoutInflater = activity.getLayoutInflater();
        final View rootView = layoutInflater.inflate(R.layout.dialog_how_to_play_b_version, null);
        amount = rootView.findViewById(R.id.dialog_title_amount);
        checkbox = rootView.findViewById(R.id.checkbox_how_to_play);
        checkImage = rootView.findViewById(R.id.toggle_image_checked);
        ImageView tokenImage = rootView.findViewById(R.id.dialog_token_image);


        // Restores the values before the image load below reads iconToSearchForUrl.
        if(savedInstanceState != null){
            iconToSearchForUrl = savedInstanceState.getString("iconToSearchForUrl");
            winAmount = savedInstanceState.getString("winAmount");
        }
        builder.setView(rootView);

        rootView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The dialog does not dismiss itself here; the host's dismiss listener decides
                // what happens.
                onDismissListener.onHowToPlayBVersionDialogDismiss(HowToPlayBVersionDialogFragment.this);
            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
                // Checked shows the tick and stores false for showing the game card dialog;
                // unchecked reverses both.
                if(isChecked){
                    checkImage.setVisibility(View.VISIBLE);
                    SharedPreferencesHelper.putShowGameCardDialog(false);
                }else{
                    checkImage.setVisibility(View.GONE);
                    SharedPreferencesHelper.putShowGameCardDialog(true);
                }
            }
        });

        GlideUtils.loadImage(
                GlideUtils.getRequestManager(this),
                iconToSearchForUrl,
                tokenImage,
                GlideUtils.getImageLoadingFailedEventMetaData(HowToPlayBVersionDialogFragment.class.getSimpleName(), null));

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stored under the same keys that onCreateDialog reads back.
        outState.putString("iconToSearchForUrl", iconToSearchForUrl);
        outState.putString("winAmount", winAmount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog there is no window to size or text to set.
        if (getDialog() == null)
            return;

        WindowUtils.hideSystemUI(getDialog());

        final DisplayMetrics displayMetrics = new DisplayMetrics();

        getDialog().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Two thirds of the screen plus fixed pixel margins. For example, 1080x1920 gives 720 +
        // 120 = 840 wide and 1280 + 60 = 1340 tall.
        final int width = displayMetrics.widthPixels * 2 / 3 + 120;
        final int height = displayMetrics.heightPixels * 2 / 3 + 60;
        getDialog().getWindow().setLayout(width, height);
        // Set here because onCreateDialog has already assigned the amount view by the time onStart
        // runs.
        String amount = ("to win " + winAmount + "!");
        this.amount.setText(amount);


    }

    /**
     * Host callback for the close button.
     */
    public interface OnDismissListener {
        void onHowToPlayBVersionDialogDismiss(HowToPlayBVersionDialogFragment dialogFragment);
    }
    /**
     * Host callback type the fragment keeps a reference to once it is attached.
     */
    public interface OnCheckListener {
        void onHowToPlayBVersionDialogCheck(HowToPlayBVersionDialogFragment dialogFragment);
    }
}
