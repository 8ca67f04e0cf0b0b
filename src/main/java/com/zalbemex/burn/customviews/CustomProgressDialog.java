/*
 * Wraps a Dialog that shows an indeterminate spinner tinted with the theme color and an optional
 * message below it. The constructor builds and configures the dialog once. `showProgress` sets the
 * text and shows the dialog, and `dismissProgress` closes it.
 */
package com.zalbemex.burn.customviews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

/**
 * Displays a themed indeterminate progress spinner with an optional message.
 */
public class CustomProgressDialog {
    /**
     * Kept as an Activity so `showProgress` can check `isFinishing`; the constructor's cast throws
     * ClassCastException if given any other Context.
     */
    private final Activity context;
    private final Dialog mDialog;
    private final TextView mTxtMessage;

    public CustomProgressDialog(Context context) {
        this.context = (Activity) context;
        mDialog = new Dialog(context, R.style.style_new_dialog);
        // Must run before `setContentView`, since window features can only be requested before
        // content is added.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // REMOVE TITLE BAR THINGY
        LayoutInflater inflater = LayoutInflater.from(context);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Inflated with no parent because `setContentView` below supplies the dialog's own root.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.custom_progress_dialog, null);
        ProgressBar progress = view.findViewById(R.id.progress);
        mDialog.setContentView(view);
        // Both flags together make back presses and outside taps unable to close the dialog, so
        // only `dismissProgress` can close it.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // MULTIPLY blends the theme color with the spinner drawable's own pixels rather than
        // replacing them.
        progress.getIndeterminateDrawable().setColorFilter(StyleUtils.getThemeColor(context), PorterDuff.Mode.MULTIPLY);
        // Looked up after `setContentView`, because `Dialog.findViewById` searches the content
        // view set there.
        mTxtMessage = mDialog.findViewById(R.id.tvProgressMessage);
    }

    /**
     * Shows the progress dialog with the message
     *
     * @param msg Message to be displayed under the progress spinner
     */
    public void showProgress(String msg) {
        if (Utility.isValueNullOrEmpty(msg)) {
            mTxtMessage.setVisibility(View.GONE);
        } else {
            mTxtMessage.setVisibility(View.VISIBLE);
            mTxtMessage.setText(msg + "");
        }
        // A dialog is not shown for an activity that is finishing, because its window is being
        // torn down.
        if (mDialog != null && !context.isFinishing()) {
            mDialog.show();
        }
    }

    public void dismissProgress() {
        if (mDialog != null && mDialog.isShowing() && !context.isFinishing()) {
            mDialog.dismiss();
        }
    }
}
