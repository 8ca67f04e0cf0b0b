/*
 * Connects to the bracelet at the saved address through HeartBleService and lets HeartBleReceiver
 * pass connection events to mHandler and raw data to the HeartNrtanalysis instance. That
 * instance's callback hands the parsed list to storeReadings on the UI thread, which rewrites the
 * memory table and fills the result views; the post button then starts the upload.
 * isUploadInProcess is shared by the handler, the post button and onBackPressed, and the receiver
 * registered in onCreate is released together with the service in onDestroy.
 */
package com.zalbemex.burn.activities;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.heart_library.HeartBleOperation;
import com.ly.heart_library.HeartBleReceiver;
import com.ly.heart_library.HeartBleService;
import com.ly.heart_library.HeartNrtanalysis;
import com.ly.heart_library.HeartRateDataInfo;
import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.validations.SaveMemoryDataToDatabase;

import java.util.List;

import butterknife.ButterKnife;
import pl.droidsonroids.gif.GifTextView;

/**
 * Reads the workouts a storage bracelet (pref CONNECTED_DEVICE_ADDRESS) has kept in its memory:
 * HeartNrtanalysis answers the bracelet's protocol and hands over the readings, which are stored
 * in memory_device as workouts s0, s1, ... (a pause of more than two minutes starts a new one).
 * The post button hands them to SaveMemoryDataToDatabase, which posts them one after another.
 */
public class MemoryReadActivity extends BaseActivity {

    /** Readings further apart than this (seconds) belong to different workouts. */
    private static final long WORKOUT_GAP_SECONDS = 120;

    public TextView txt_syncronise, txt_download_content, tv_storage_quit_hint, txt_records_found;
    public LinearLayout mLlyPost, lly_saved_data, lly_memory_dialog_top, lly_download;
    public GifTextView gif_phone_right_mark;
    /**
     * Set by the post button and not cleared here; while true, back presses are swallowed and a
     * disconnect no longer changes the status text.
     */
    public boolean isUploadInProcess = false;

    private HeartBleService mHeartBleService;
    private HeartBleReceiver mHeartBleReceiver;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The receiver's arg1 picks the step: 9 shows the connected text, 10 opens the
            // protocol on the service, 12 shows the disconnected text unless an upload has
            // started.
            if (msg.arg1 == 9) {
                txt_syncronise.setText(R.string.str_device_connected);
            } else if (msg.arg1 == 10) {
                new HeartBleOperation().OpenOldNrtdecideProtocol(mHeartBleService);
            } else if (msg.arg1 == 12 && !isUploadInProcess) {
                txt_syncronise.setText(R.string.str_device_disconnected);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_read);
        ButterKnife.bind(this);
        StyleUtilsKt.applyStyling(mLlyPost);
        mLlyPost.setVisibility(View.GONE);
        lly_saved_data.setVisibility(View.GONE);
        tv_storage_quit_hint.setVisibility(View.GONE);
        gif_phone_right_mark.setVisibility(View.GONE);
        txt_syncronise.setText(R.string.str_autoconnecting);

        HeartNrtanalysis heartNrtanalysis = new HeartNrtanalysis();
        heartNrtanalysis.SetDataCallBack(new HeartNrtanalysis.CallBack() {
            @Override
            public void solve(final List<HeartRateDataInfo> list) {
                // storeReadings changes views, which has to happen on the UI thread, so the
                // callback's list is handed over there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        storeReadings(list);
                    }
                });
            }
        });
        mHeartBleService = new HeartBleService(this);
        mHeartBleReceiver = new HeartBleReceiver(mHandler, mHeartBleService, heartNrtanalysis);
        // The receiver is registered before connect() so the connection and service-discovery
        // broadcasts that follow the connect reach it.
        IntentFilter filter = new IntentFilter(HeartBleService.ACTION_GATT_CONNECTED);
        filter.addAction(HeartBleService.ACTION_GATT_DISCONNECTED);
        filter.addAction(HeartBleService.ACTION_GATT_SERVICES_DISCOVERED);
        filter.addAction(HeartBleService.ACTION_DATA_AVAILABLE);
        registerReceiver(mHeartBleReceiver, filter);
        mHeartBleService.connect(PrefsHelper.getSharedPrefStringData(this, "CONNECTED_DEVICE_ADDRESS"));

        mLlyPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before the upload starts so back cannot close the screen and a disconnect
                // during the upload leaves the status text as it is.
                isUploadInProcess = true;
                tv_storage_quit_hint.setVisibility(View.VISIBLE);
                new SaveMemoryDataToDatabase().saveDataToDatabase(MemoryReadActivity.this, ConfigurationUtils.getConfig(MemoryReadActivity.this),
                        ConfigurationUtils.getAlternateLoginModel(MemoryReadActivity.this), PrefsHelper.getSharedPrefStringData(MemoryReadActivity.this, "CONNECTED_DEVICE_ADDRESS"));
            }
        });
    }

    /** Replaces the stored readings with the ones just read, split into workouts. */
    private void storeReadings(List<HeartRateDataInfo> list) {
        DeviceMemoryDataSource dataSource = new DeviceMemoryDataSource(this);
        dataSource.open();
        // Emptying the table first makes each read replace the earlier rows instead of adding to
        // them.
        dataSource.clearData();
        int workout = 0;
        long previous = 0;
        for (int i = 0; i < list.size(); i++) {
            // The stamp is divided by 1000 so the gap is measured in seconds, the unit of
            // WORKOUT_GAP_SECONDS.
            long time = HeartNrtanalysis.dateToStamp(list.get(i).getHeartRateTime()) / 1000;
            // The first reading has no predecessor, hence i > 0. Example: readings at 10:00:00,
            // 10:01:30 and 10:04:00 are 90 s and then 150 s apart, so they land in s0, s0 and s1;
            // a gap of exactly 120 s stays in the same workout.
            if (i > 0 && time - previous > WORKOUT_GAP_SECONDS) {
                workout++;
            }
            previous = time;
            DeviceMemoryModel model = new DeviceMemoryModel();
            // The serial number is the reading's position in the list, and the workout label
            // counts up from s0.
            model.setSno("" + i);
            model.setDate(list.get(i).getHeartRateTime());
            model.setHeartRate("" + list.get(i).getHeartRate());
            model.setWorkout("s" + workout);
            dataSource.insertData(model);
        }
        dataSource.close();
        // One entry per stored workout; the count drives the plural header, and the entries are
        // listed one per line, with each "&" inside an entry also turned into a line break.
        List<String> workouts = dataSource.getIndividualPostInfo(this);
        txt_syncronise.setText(R.string.str_memory_read);
        txt_records_found.setText(getResources().getQuantityString(R.plurals.workouts_found, workouts.size(), workouts.size()));
        txt_download_content.setText(TextUtils.join("\n", workouts).replace("&", "\n"));
        lly_saved_data.setVisibility(View.VISIBLE);
        // Posting is offered only when at least one workout was found.
        mLlyPost.setVisibility(workouts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (!isUploadInProcess) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate and closes the service connection opened there.
        unregisterReceiver(mHeartBleReceiver);
        mHeartBleService.close();
        super.onDestroy();
    }
}
