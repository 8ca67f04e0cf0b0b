/*
 * Runs two Bluetooth LE dialogs for the workout screens. In the first, a device list, the user
 * starts a filtered scan and found devices fill BleDeviceListAdapter. In the second, a pairing
 * dialog, the code rescans until one given address appears. connectDevice builds the list dialog
 * and can stack a consent dialog on top; its connect button starts the arrow animations and,
 * through initBluetoothAdapter, a Scanner. paringWithBluetooth posts a 10-second timeout and
 * starts scanRunnable, which rescans every 25 seconds until leScanCallback finds the stored
 * address, saves it and cancels the timeout. Both flows share mParent, mBluetoothAdapter, the
 * animators and the status views, so the last call made overwrites what an earlier one set.
 */
package com.zalbemex.burn.validations;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.adapters.BleDeviceListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GDPRParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.UUID;

/**
 * Implements IAsyncCaller so that the consent POST started in updateToGDPR reports back through
 * onComplete on this same instance.
 */
public class ConnectDeviceValidation implements IAsyncCaller {
    /**
     * Request code passed with the system enable-Bluetooth prompt; the hosting activity receives
     * it back with the prompt's result.
     */
    public static int REQUEST_ENABLE_BT = 5;
    /**
     * True from Scanner.startScanning until stopScanning; the list tap and the back arrow call
     * stopScanning only while it is set.
     */
    private boolean isScanning;
    private ListView list_devices;
    private BluetoothAdapter mBluetoothAdapter;
    private BleDeviceListAdapter mBleDeviceListAdapter;
    private Scanner scanner;
    private Runnable runnable;
    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so this
     * object has to be created on a looper thread, normally the main thread, and every posted scan
     * and timeout runs there.
     */
    private Handler scanHandler = new Handler(), pairingHandler = new Handler();
    /**
     * Set once the pairing scan sees str_address; scanRunnable then stops the scan instead of
     * rescheduling.
     */
    private boolean isScanning_paring = false;
    private Button btn_connect_to_device, btn_try_again;
    private Activity mParent;
    private Dialog mDialog, mDialog_pairing;
    private RelativeLayout rly_heart_fly, rly_phone_right_mark, rly_arrow;
    private ValueAnimator animator_bottom, animator_top;
    private FrameLayout frame_bottom, frame_top;
    /**
     * Address the pairing scan waits for, compared case-insensitively in leScanCallback.
     */
    private String str_address;
    private TextView tv_status_lable, tv_no_saved_device, tv_wearables, tv_storage, tv_storage_hint, tv_storage_quit_hint;
    private View view_storage, view_wearables;
    private ImageView iv_heart_gradient;
    /**
     * Selected tab, true for storage and false for wearables. It is passed by value when
     * BleDeviceListAdapter is created, so a tab change after that does not reach an existing
     * adapter.
     */
    private boolean isStorage = false;
    private LinearLayout lly_storage, lly_wearables;
    /**
     * Adds each device found while scanning to the device list
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        // Runs for each advertisement reported while the Scanner filter is active.
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

            {
                // Results that arrive before initBluetoothAdapter or paringWithBluetooth has
                // created the adapter are dropped.
                if (mBleDeviceListAdapter != null) {
                    // Both branches hide the heart and arrow panels, so on either tab the first
                    // result replaces the waiting animation with the list.
                    if (isStorage) {
                        rly_heart_fly.setVisibility(View.GONE);
                        rly_arrow.setVisibility(View.GONE);
                    } else {
                        rly_heart_fly.setVisibility(View.GONE);
                        rly_arrow.setVisibility(View.GONE);
                    }
                    // Passes the device and its signal strength from every callback; how repeated
                    // reports of one device are merged is left to BleDeviceListAdapter.
                    mBleDeviceListAdapter.addDevice(device, rssi);
                    mBleDeviceListAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Drives the pairing scan loop. Each run either starts leScanCallback scanning and reposts
     * itself 25 seconds later, or stops the scan and ends the loop.
     */
    private Runnable scanRunnable = new Runnable() {
        private final int SCAN_INTERVAL_MS = 25000; // Every 25 seconds

        @Override
        public void run() {

            // Looks up the default adapter on each run rather than reading mBluetoothAdapter,
            // which the pairing try-again button sets to null.
            final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            // Stop scanning once the device has been paired or the dialog is gone
            if (isScanning_paring || mDialog_pairing == null || !mDialog_pairing.isShowing()) {

                // Returning without a new post ends the loop. This happens after a match, after
                // the back arrow, or once the pairing dialog is dismissed or hidden.
                adapter.stopLeScan(leScanCallback);
                return;

            } else {
                adapter.startLeScan(leScanCallback);
            }
            // Schedule the next scan
            scanHandler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

    /**
     * Completes the pairing phase once the expected device address is seen
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {

            // Other devices seen by the unfiltered pairing scan are ignored; only an address equal
            // to str_address, in any letter case, completes pairing.
            if (device.getAddress().equalsIgnoreCase(str_address)) {
                {
                    // Stores the matched address under CONNECTED_DEVICE_ADDRESS so later code can
                    // reconnect without another search.
                    PrefsHelper.setSharedPrefData(mParent, "CONNECTED_DEVICE_ADDRESS", str_address);
                    // The scan keeps running until scanRunnable's next run sees this flag, so this
                    // block can run again for later reports of the same device and simply repeats
                    // the same UI state.
                    isScanning_paring = true;
                    StyleUtilsKt.applyThemeColor(iv_heart_gradient);
                    iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart));
                    // end() jumps each repeating animator to its final value and stops it, leaving
                    // the arrows still before their frames are hidden.
                    animator_bottom.end();
                    animator_top.end();
                    frame_bottom.setVisibility(View.GONE);
                    frame_top.setVisibility(View.GONE);
                    tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_device_paired));
                    // Reuses the try-again button as a start-workout button; its listener in
                    // paringWithBluetooth closes the dialog and opens WorkoutsFragment.
                    btn_try_again.setVisibility(View.VISIBLE);
                    btn_try_again.setText(Utility.getResourcesString(mParent, R.string.str_start_workout));
                    // Cancels the 10-second timeout so its "unable to find" text cannot overwrite
                    // the paired state.
                    pairingHandler.removeCallbacks(runnable);
                }
            }
        }
    };

    /**
     * Builds the full-screen device-list dialog and wires its tabs and buttons; no scan starts
     * until the connect button is tapped. isGdprCall asks for the consent check, and
     * isFromAutoConnect decides whether declining consent also navigates back.
     */
    public void connectDevice(Activity context, final boolean isGdprCall, boolean isFromAutoConnect) {
        this.mParent = context;
        mDialog = new Dialog(mParent);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_devices_list);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);
        list_devices = mDialog.findViewById(R.id.list_devices);
        // The listener does nothing with the tapped row apart from stopping both scan paths.
        list_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (scanner != null && isScanning) {
                    scanner.stopScanning();
                }

                // Also stops through the adapter directly, which covers the case where the Scanner
                // flag is already false but a scan with this callback is still registered.
                if (mLeScanCallback != null && mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }
        });

        ImageView iv_tool_back = mDialog.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanner != null && isScanning) {
                    scanner.stopScanning();
                }
                // In StartWorkoutActivity the back arrow leaves the activity too; elsewhere it
                // only closes the dialog.
                if (mParent instanceof StartWorkoutActivity) {
                    mParent.onBackPressed();
                }
                mDialog.dismiss();
            }
        });
        btn_connect_to_device = mDialog.findViewById(R.id.btn_connect_to_device);
        tv_no_saved_device = mDialog.findViewById(R.id.tv_no_saved_device);
        TextView tv_toolbar_title = mDialog.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(Utility.getResourcesString(mParent, R.string.str_wearables));
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_saved_device.setTypeface(Utility.getOswaldRegular(mParent));
        StyleUtilsKt.applyStyling(btn_connect_to_device);
        rly_heart_fly = mDialog.findViewById(R.id.rly_heart_fly);
        rly_phone_right_mark = mDialog.findViewById(R.id.rly_phone_right_mark);
        rly_arrow = mDialog.findViewById(R.id.rly_arrow);
        lly_storage = mDialog.findViewById(R.id.lly_storage);
        lly_wearables = mDialog.findViewById(R.id.lly_wearables);
        tv_storage = mDialog.findViewById(R.id.tv_storage);
        tv_wearables = mDialog.findViewById(R.id.tv_wearables);
        tv_storage_hint = mDialog.findViewById(R.id.tv_storage_hint);
        tv_storage_hint.setTypeface(Utility.getOswaldLight(mParent));
        tv_storage_quit_hint = mDialog.findViewById(R.id.tv_storage_quit_hint);
        tv_storage_quit_hint.setTypeface(Utility.getOswaldRegular(mParent));
        view_wearables = mDialog.findViewById(R.id.view_wearables);
        view_storage = mDialog.findViewById(R.id.view_storage);
        tv_storage.setTypeface(Utility.getOswaldLight(mParent));
        tv_wearables.setTypeface(Utility.getOswaldLight(mParent));

        // The storage pane has its own heart animation and try-again button, independent of the
        // Bluetooth scan.
        final RelativeLayout rly_top_storage = mDialog.findViewById(R.id.rly_top_storage);
        final Button btn_try_again_storage = mDialog.findViewById(R.id.btn_try_again_storage);
        StyleUtilsKt.applyStyling(btn_try_again_storage);
        final TextView tv_status_lable_storage = mDialog.findViewById(R.id.tv_status_lable_storage);
        tv_status_lable_storage.setTypeface(Utility.getOswaldRegular(mParent));
        tv_status_lable_storage.setText(Utility.getResourcesString(mParent, R.string.str_no_match_found));
        final ImageView iv_heart_gradient_storage = mDialog.findViewById(R.id.iv_heart_gradient_storage);
        iv_heart_gradient_storage.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart_gradient));
        Animation animation_storage = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient_storage.setAnimation(animation_storage);
        final Runnable runnable_storage = new Runnable() {
            @Override
            public void run() {
                rly_top_storage.setVisibility(View.VISIBLE);
            }
        };
        // Hides the top storage panel and shows it again 5 seconds later.
        btn_try_again_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rly_top_storage.setVisibility(View.GONE);
                // A new handler is created on each tap, so rapid taps queue several delayed posts,
                // and each one simply makes the panel visible again.
                final Handler handler = new Handler();
                handler.postDelayed(runnable_storage, 5000);
            }
        });
        // Locks both tabs before scanning, so the isStorage value given to the new adapter cannot
        // change while the search runs.
        btn_connect_to_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lly_storage.setClickable(false);
                lly_storage.setEnabled(false);
                lly_wearables.setClickable(false);
                lly_wearables.setEnabled(false);
                rly_phone_right_mark.setVisibility(View.GONE);
                // The arrow animation starts before Bluetooth is checked, so it also runs behind
                // the enable prompt when Bluetooth is off.
                setArrowsSendingAnimation(mDialog, mParent);
                initBluetoothAdapter(mParent);
            }
        });
        lly_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storageTabSelection();
            }
        });
        lly_wearables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultTabSelection();
            }
        });
        // Replaces the earlier setCancelable(true), so the back key cannot dismiss the list; only
        // the back arrow closes it.
        mDialog.setCancelable(false);
        // runOnUiThread runs the call at once when already on the UI thread and posts it
        // otherwise.
        mParent.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog.show();
            }
        });

        // The consent dialog appears only when isGdprCall is set and IS_GDPR_ACCEPTANCE is not yet
        // true. Because it is shown after the list dialog, it sits on top of it.
        if (isGdprCall) {
            if (!PrefsHelper.getSharedPrefBooleanData(mParent, "IS_GDPR_ACCEPTANCE")) {
                showGdprPermissionDialog(mParent, mDialog, isFromAutoConnect);
            }
        }
    }

    /**
     * Shows the non-cancelable consent dialog. Declining closes it together with the given list
     * dialog, and accepting sends the acceptance to the server.
     */
    private void showGdprPermissionDialog(final Activity context, final Dialog dialog, final boolean isFromAutoConnect) {
        Dialog dialog_gdpr = new Dialog(context);
        dialog_gdpr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_gdpr.setContentView(R.layout.dialog_gdpr_permission);

        // The window's current attributes are copied first, so only width and height change, to
        // full width and content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_gdpr.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }
        dialog_gdpr.setCancelable(false);
        TextView txt_heading = (TextView) dialog_gdpr.findViewById(R.id.txt_heading);
        txt_heading.setTypeface(Utility.getOswaldRegular(context));
        Button btn_no = (Button) dialog_gdpr.findViewById(R.id.btn_no);
        StyleUtilsKt.applyStyling(btn_no);
        Button btn_yes_agree = dialog_gdpr.findViewById(R.id.btn_yes_agree);
        StyleUtilsKt.applyStyling(btn_yes_agree);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes both dialogs. It navigates back when there is no list dialog,
                // or when the flow began from auto-connect.
                dialog_gdpr.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                    if (isFromAutoConnect) {
                        context.onBackPressed();
                    }
                } else {
                    context.onBackPressed();
                }
            }
        });
        btn_yes_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only starts the request; the preference is written in onComplete, so unless a
                // GdprModel comes back the dialog shows again on the next consent check.
                dialog_gdpr.dismiss();
                updateToGDPR();
            }
        });
        dialog_gdpr.show();
    }

    /**
     * Posts consent to HOME_URL/APP_ID/profile/<profile id>/gdpr with no body parameters;
     * appendPath encodes each segment, and GDPRParser turns the reply into the model sent to
     * onComplete.
     */
    private void updateToGDPR() {
        GDPRParser obj = new GDPRParser();
        Uri.Builder builder = Uri.parse(APIUrls.HOME_URL).buildUpon();
        builder.appendPath(Constants.APP_ID);
        builder.appendPath("profile");
        builder.appendPath(PrefsHelper.getProfileId(mParent));
        builder.appendPath("gdpr");
        String sURL = builder.build().toString();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true, sURL, null, APIConstants.REQUEST_TYPE.POST, ConnectDeviceValidation.this, obj));
    }

    /**
     * Starts the searching animation in the list dialog and a 5-second no-match timeout.
     * animator_top here is a local variable that hides the field; only animator_bottom,
     * frame_bottom, frame_top and btn_try_again are stored in fields.
     */
    private void setArrowsSendingAnimation(Dialog dialog, Activity mParent) {
        rly_heart_fly.setVisibility(View.GONE);
        rly_arrow.setVisibility(View.VISIBLE);
        ImageView iv_top_arrow1 = (ImageView) dialog.findViewById(R.id.iv_top_arrow1);
        final ImageView iv_top_arrow2 = (ImageView) dialog.findViewById(R.id.iv_top_arrow2);
        final TextView tv_status_lable = (TextView) dialog.findViewById(R.id.tv_status_lable);
        tv_status_lable.setTypeface(Utility.getOswaldRegular(mParent));
        final ImageView iv_heart_gradient = (ImageView) dialog.findViewById(R.id.iv_heart_gradient);
        iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart_gradient));
        Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient.setAnimation(animation);
        // Repeats forever from 0 to 1 in 750 ms with a linear pace, so the arrows move at constant
        // speed.
        final ValueAnimator animator_top = ValueAnimator.ofFloat(0f, 1f);
        animator_top.setRepeatCount(ValueAnimator.INFINITE);
        animator_top.setInterpolator(new LinearInterpolator());
        animator_top.setDuration(750L);
        animator_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Two copies of the arrow, one width apart, make a seamless loop. With a width of
                // 40 px and progress 0.5, arrow1 sits at 20 and arrow2 at -20; at progress 1,
                // arrow2 reaches 0, where arrow1 began.
                final float progress = (float) animation.getAnimatedValue();
                final float width1 = iv_top_arrow1.getWidth();
                final float translationX = (width1 * progress);
                iv_top_arrow1.setTranslationX(translationX);
                iv_top_arrow2.setTranslationX(translationX - width1);
            }
        });

        animator_top.start();
        ImageView iv_bottom_arrow1 = (ImageView) dialog.findViewById(R.id.iv_bottom_arrow1);
        final ImageView iv_bottom_arrow2 = (ImageView) dialog.findViewById(R.id.iv_bottom_arrow2);
        frame_bottom = (FrameLayout) dialog.findViewById(R.id.frame_bottom);
        frame_top = (FrameLayout) dialog.findViewById(R.id.frame_top);
        animator_bottom = ValueAnimator.ofFloat(0f, 1f);
        animator_bottom.setRepeatCount(ValueAnimator.INFINITE);
        animator_bottom.setInterpolator(new LinearInterpolator());
        // A 1000 ms period, against 750 ms for the top row, makes the two rows move at different
        // speeds.
        animator_bottom.setDuration(1000L);
        animator_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width1 = iv_bottom_arrow1.getWidth();
                final float translationX = (width1 * progress);
                iv_bottom_arrow1.setTranslationX(translationX);
                iv_bottom_arrow2.setTranslationX(translationX - width1);
            }
        });

        animator_bottom.start();

        btn_try_again = (Button) dialog.findViewById(R.id.btn_try_again);
        StyleUtilsKt.applyStyling(btn_try_again);
        btn_try_again.setVisibility(View.GONE);

        // Runs 5 seconds after each start without checking scan results: it stops the arrows and
        // shows the no-match text and try-again button. When devices are found, the list callback
        // has already hidden the arrow panel.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart_dots));
                animator_bottom.end();
                animator_top.end();
                frame_bottom.setVisibility(View.GONE);
                frame_top.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_no_match_found));
                btn_try_again.setVisibility(View.VISIBLE);
            }
        };

        final Handler handler = new Handler();
        handler.postDelayed(runnable, 5000);

        // Restarts both animators from zero and posts the same timeout again, giving each retry
        // another 5 seconds.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart_gradient));
                animator_bottom.start();
                animator_top.start();
                frame_bottom.setVisibility(View.VISIBLE);
                frame_top.setVisibility(View.VISIBLE);
                btn_try_again.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_looking_make_connection));
                Handler handler = new Handler();
                handler.postDelayed(runnable, 5000);
            }
        });
    }

    /**
     * Asks the user to turn Bluetooth on when it is off, then starts scanning
     * for heart rate devices.
     */
    private void initBluetoothAdapter(Activity mParent) {
        // Initializes Bluetooth adapter.
        BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);

        // getAdapter returns null on hardware without Bluetooth, and that case gets the same
        // prompt as an adapter that is turned off.
        mBluetoothAdapter = bluetoothManager.getAdapter();

        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            final Dialog mDialog_loaction = new Dialog(mParent);
            mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog_loaction.setContentView(R.layout.dialog_loaction);
            mDialog_loaction.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog_loaction.setCanceledOnTouchOutside(false);
            mDialog_loaction.setCancelable(true);
            mDialog_loaction.show();
            final Button btn_dont_allow = (Button) mDialog_loaction.findViewById(R.id.btn_dont_allow);
            ImageView iv_alert_image = mDialog_loaction.findViewById(R.id.iv_alert_image);
            iv_alert_image.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_bluetooth));
            StyleUtilsKt.applyThemeColor(iv_alert_image);
            Button btn_allow = (Button) mDialog_loaction.findViewById(R.id.btn_allow);
            StyleUtilsKt.applyStyling(btn_allow);
            TextView tv_alert_hint = (TextView) mDialog_loaction.findViewById(R.id.tv_alert_hint);
            // The prompt text is built from the app name resource, so it follows the app's name
            // without a separate string.
            tv_alert_hint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your bluetooth?");
            tv_alert_hint.setTypeface(Utility.getOswaldRegular(mParent));
            btn_dont_allow.setTypeface(Utility.getOswaldRegular(mParent));
            btn_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog_loaction.dismiss();
                    final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // Hands off to the system enable-Bluetooth screen; its answer goes to the
                    // hosting activity with REQUEST_ENABLE_BT.
                    mParent.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                }
            });
            btn_dont_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog_loaction.dismiss();
                }
            });
            // When Bluetooth is unavailable, this call starts no scan and creates no adapter, so
            // the arrow animation runs on until its 5-second timeout.
            return;
        }
        // A new adapter on each connect tap drops the devices listed by an earlier scan.
        mBleDeviceListAdapter = new BleDeviceListAdapter(mParent, mDialog, isStorage);
        list_devices.setAdapter(mBleDeviceListAdapter);
        // The Scanner constructor stores this adapter and callback in the outer fields, so the
        // list tap and back arrow stop the same scan.
        scanner = new Scanner(mBluetoothAdapter, mLeScanCallback);
        scanner.startScanning();
    }

    /**
     * Returns true at once when an adapter exists and is turned on. Otherwise it shows the enable
     * prompt and returns false before the user answers, so a caller has to check again later.
     */
    public boolean isBluetoothAvailable(Activity mParent) {
        // Initializes Bluetooth adapter.
        BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);

        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Double negative: this branch runs when the adapter exists and is enabled.
        if (!(mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled())) {
            return true;
        }
        final Dialog mDialog_loaction = new Dialog(mParent);
        mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_loaction.setContentView(R.layout.dialog_loaction);
        mDialog_loaction.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_loaction.setCanceledOnTouchOutside(false);
        mDialog_loaction.setCancelable(true);
        mDialog_loaction.show();
        final Button btn_dont_allow = (Button) mDialog_loaction.findViewById(R.id.btn_dont_allow);
        ImageView iv_alert_image = mDialog_loaction.findViewById(R.id.iv_alert_image);
        iv_alert_image.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_bluetooth));
        StyleUtilsKt.applyThemeColor(iv_alert_image);
        Button btn_allow = (Button) mDialog_loaction.findViewById(R.id.btn_allow);
        TextView tv_alert_hint = (TextView) mDialog_loaction.findViewById(R.id.tv_alert_hint);
        tv_alert_hint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your bluetooth?");
        tv_alert_hint.setTypeface(Utility.getOswaldRegular(mParent));
        btn_dont_allow.setTypeface(Utility.getOswaldRegular(mParent));
        StyleUtilsKt.applyStyling(btn_allow);
        btn_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_loaction.dismiss();
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                mParent.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        });
        btn_dont_allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_loaction.dismiss();
            }
        });
        return false;
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof GdprModel) {
            PrefsHelper.setSharedPrefData(mParent, "IS_GDPR_ACCEPTANCE", true);
        }
    }

    /**
     * Selects the wearables tab. It shows the heart again, moves the theme-colored underline and
     * text color to wearables, and clears isStorage for the next adapter.
     */
    private void defaultTabSelection() {
        rly_heart_fly.setVisibility(View.VISIBLE);
        tv_wearables.setTextColor(StyleUtils.getThemeColor(mParent));
        view_wearables.setVisibility(View.VISIBLE);
        tv_storage.setTextColor(ContextCompat.getColor(mParent, R.color.white));
        view_wearables.setBackgroundColor(StyleUtils.getThemeColor(mParent));
        view_storage.setVisibility(View.INVISIBLE);
        isStorage = false;
    }

    /**
     * Mirror of defaultTabSelection for the storage tab; it sets isStorage so the next
     * BleDeviceListAdapter is built in storage mode.
     */
    private void storageTabSelection() {
        rly_heart_fly.setVisibility(View.VISIBLE);
        tv_storage.setTextColor(StyleUtils.getThemeColor(mParent));
        view_storage.setVisibility(View.VISIBLE);
        tv_wearables.setTextColor(ContextCompat.getColor(mParent, R.color.white));
        view_wearables.setVisibility(View.INVISIBLE);
        view_storage.setBackgroundColor(StyleUtils.getThemeColor(mParent));
        isStorage = true;
    }

    /**
     * Opens the full-screen pairing dialog and searches for str_address. Success is reported by
     * leScanCallback, and the runnable posted here reports failure after 10 seconds. The views and
     * animators it finds replace the fields that connectDevice set.
     */
    public void paringWithBluetooth(final String str_address, final Activity context) {
        this.mParent = context;
        mDialog_pairing = new Dialog(mParent);
        mDialog_pairing.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_pairing.setContentView(R.layout.dialog_device_pairing);
        mDialog_pairing.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog_pairing.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_pairing.setCanceledOnTouchOutside(false);
        mDialog_pairing.setCancelable(true);
        mDialog_pairing.show();
        rly_arrow = mDialog_pairing.findViewById(R.id.rly_arrow);
        ImageView iv_top_arrow1 = mDialog_pairing.findViewById(R.id.iv_top_arrow1);
        final ImageView iv_top_arrow2 = mDialog_pairing.findViewById(R.id.iv_top_arrow2);
        ImageView iv_tool_back = mDialog_pairing.findViewById(R.id.iv_tool_back);
        TextView tv_toolbar_title = mDialog_pairing.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(mParent));
        tv_toolbar_title.setText("SCANNING");
        // Closing cancels the pending rescan and the timeout before stopping the scan, so nothing
        // posted later touches the dismissed dialog's views.
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_pairing.dismiss();
                scanHandler.removeCallbacks(scanRunnable);
                pairingHandler.removeCallbacks(runnable);
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(leScanCallback);
                }
            }
        });
        tv_status_lable = mDialog_pairing.findViewById(R.id.tv_status_lable);
        tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_device_search));
        tv_status_lable.setTypeface(Utility.getOswaldRegular(mParent));
        iv_heart_gradient = mDialog_pairing.findViewById(R.id.iv_heart_gradient);
        iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart_gradient));
        btn_try_again = mDialog_pairing.findViewById(R.id.btn_try_again);
        StyleUtilsKt.applyStyling(btn_try_again);
        btn_try_again.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient.setAnimation(animation);
        animator_top = ValueAnimator.ofFloat(0f, 1f);
        animator_top.setRepeatCount(ValueAnimator.INFINITE);
        animator_top.setInterpolator(new LinearInterpolator());
        animator_top.setDuration(750L);
        animator_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width1 = iv_top_arrow1.getWidth();
                final float translationX = (width1 * progress);
                iv_top_arrow1.setTranslationX(translationX);
                iv_top_arrow2.setTranslationX(translationX - width1);
            }
        });
        animator_top.start();
        ImageView iv_bottom_arrow1 = mDialog_pairing.findViewById(R.id.iv_bottom_arrow1);
        final ImageView iv_bottom_arrow2 = mDialog_pairing.findViewById(R.id.iv_bottom_arrow2);
        frame_bottom = (FrameLayout) mDialog_pairing.findViewById(R.id.frame_bottom);
        frame_top = (FrameLayout) mDialog_pairing.findViewById(R.id.frame_top);
        animator_bottom = ValueAnimator.ofFloat(0f, 1f);
        animator_bottom.setRepeatCount(ValueAnimator.INFINITE);
        animator_bottom.setInterpolator(new LinearInterpolator());
        animator_bottom.setDuration(1000L);
        animator_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float progress = (float) animation.getAnimatedValue();
                final float width1 = iv_bottom_arrow1.getWidth();
                final float translationX = (width1 * progress);
                iv_bottom_arrow1.setTranslationX(translationX);
                iv_bottom_arrow2.setTranslationX(translationX - width1);
            }
        });
        animator_bottom.start();

        // Failure path, stored in a field so leScanCallback and the back arrow can cancel it.
        // After 10 seconds without a match, it stops the arrows and shows the "unable to find"
        // text with the try-again button still hidden.
        runnable = new Runnable() {
            @Override
            public void run() {
                iv_heart_gradient.setImageDrawable(AppCompatResources.getDrawable(mParent, R.drawable.icon_heart));
                animator_bottom.end();
                animator_top.end();
                frame_bottom.setVisibility(View.GONE);
                frame_top.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_unable_to_find_device));
                StyleUtilsKt.applyThemeColor(iv_heart_gradient);
                btn_try_again.setVisibility(View.GONE);
            }
        };
        pairingHandler.postDelayed(runnable, 10000);
        // Set before the first scanRunnable run, so leScanCallback compares against this call's
        // address rather than an earlier one.
        this.str_address = str_address;
        BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        // Asks for Bluetooth to be turned on but does not return, so the dialog, the timeout and
        // the scan loop still start.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mParent.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        mBleDeviceListAdapter = new BleDeviceListAdapter(mParent, mDialog, isStorage);
        // The first scan runs at once on the next loop pass, and later ones every 25 seconds
        // through scanRunnable.
        scanHandler.post(scanRunnable);

        // The button becomes visible only after a match, where it is relabelled to start the
        // workout. It closes the dialog, opens WorkoutsFragment and ends the scan loop.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog_pairing.dismiss();
                Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, (FragmentActivity) mParent);
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(leScanCallback);
                    mBluetoothAdapter = null;
                    scanHandler.removeCallbacks(scanRunnable);
                }
            }
        });
    }

    /**
     * Wraps the filtered scan used by the device list and keeps the shared isScanning flag in step
     * with it.
     */
    public class Scanner {
        Scanner(BluetoothAdapter mBluetoothAdapter, BluetoothAdapter.LeScanCallback mLeScanCallback) {
            // Writes into the outer fields, so later calls outside this class use the same adapter
            // and callback that the scan was started with.
            ConnectDeviceValidation.this.mBluetoothAdapter = mBluetoothAdapter;
            ConnectDeviceValidation.this.mLeScanCallback = mLeScanCallback;
        }

        public boolean isScanning() {
            return isScanning;
        }

        void startScanning() {
            Utility.showLog("Start Scanning", "Start Scanning");
            // The flag is set before the scan starts, so a tap during startup still calls
            // stopScanning.
            isScanning = true;
            UUID[] uuids = new UUID[1];
            // The scan reports only devices that advertise this single service UUID, so other LE
            // devices never reach mLeScanCallback.
            uuids[0] = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
            mBluetoothAdapter.startLeScan(uuids, mLeScanCallback);
        }

        public void stopScanning() {
            Utility.showLog("Stop Scanning", "Stop Scanning");
            // Clears the flag before stopping, so repeated stop requests from the list tap and
            // back arrow skip the Scanner path.
            isScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }
    }
}
