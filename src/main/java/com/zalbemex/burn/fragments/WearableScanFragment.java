/*
 * Lists the wearables stored in the local database and acts on a tapped one according to the
 * selected tab. onCreateView builds one row per saved device, wires each row's click to pass its
 * model to useDevice, and then selects the wearables tab. The isStorage flag, set only by
 * selectTab, decides the action. On the wearables tab a tap pairs the device over Bluetooth. On
 * the storage tab, a device whose name marks it as having storage has its address saved and the
 * memory reader opened. connectToDevice starts a new device search instead.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * The saved wearables (side menu WEARABLES / STORAGE): on the wearables tab a saved device is
 * paired again; on the storage tab its memory is read. Another device is added by scanning.
 */
public class WearableScanFragment extends Fragment {

    public static final String TAG = "WearableScanFragment";

    TextView tv_message, tv_toolbar_title, tv_wearables, tv_storage;
    Button btn_connect_device;
    ImageView iv_tool_back, iv_no_image;
    LinearLayout lly_wearables, lly_storage, lly_no_device, lly_device_list;
    View view_wearables, view_storage;
    ScrollView scr_device_list;
    /**
     * False on the wearables tab and true on the storage tab; useDevice reads it when a row is
     * tapped.
     */
    private boolean isStorage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wearable_scan, container, false);
        ButterKnife.bind(this, view);
        tv_toolbar_title.setText(R.string.str_wearables);
        StyleUtilsKt.applyStyling(btn_connect_device);
        ArrayList<WearablesModel> wearables = new WearablesDataSource(getActivity()).selectAll();
        // Only a null result shows the empty message; an empty list shows the list area with no
        // rows.
        boolean none = wearables == null;
        lly_no_device.setVisibility(none ? View.VISIBLE : View.GONE);
        scr_device_list.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            for (final WearablesModel wearable : wearables) {
                // Each row is inflated against the list container to get its layout params, but is
                // attached by the addView call below.
                View row = inflater.inflate(R.layout.row_ble_device_item, lly_device_list, false);
                ((TextView) row.findViewById(R.id.tv_device_id)).setText(Utility.isValueNullOrEmpty(wearable.getmName())
                        ? getString(R.string.unknown_device) : Utility.getZalbemexName(wearable.getmName()));
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        useDevice(wearable);
                    }
                });
                lly_device_list.addView(row);
            }
        }
        // The screen starts on the wearables tab, so taps pair devices until the storage tab is
        // chosen.
        thisWearables();
        return view;
    }

    private void useDevice(WearablesModel wearable) {
        // A null name becomes empty, so the contains checks fail instead of throwing, and on the
        // storage tab that device gets the no-storage dialog.
        String name = wearable.getmName() == null ? "" : wearable.getmName();
        if (!isStorage) {
            new ConnectDeviceValidation().paringWithBluetooth(wearable.getmAddress(), getActivity());
        } else if (name.contains("H603B") || name.contains("HW")) {
            // The reader activity gets the device through this shared preference and not through
            // an intent extra, so the value is written before the activity starts.
            PrefsHelper.setSharedPrefData(getActivity(), "CONNECTED_DEVICE_ADDRESS", wearable.getmAddress());
            startActivity(new Intent(getActivity(), MemoryReadActivity.class));
        } else {
            Utility.showCustomOKOnlyDialog(getActivity(), R.string.does_not_have_storage);
        }
    }

    public void connectToDevice() {
        // The shared flag is set to false for a plain device search; WorkoutsFragment sets it to
        // true only when a workout is being started.
        Constants.IS_FROM_WORKOUTS = false;
        new ConnectDeviceValidation().connectDevice(getActivity(), ConfigurationUtils.getConfig(getActivity()).isGDPROPTIN(), false);
    }

    public void backNavigation() {
        getActivity().onBackPressed();
    }

    public void thisWearables() {
        selectTab(false);
    }

    public void thisStorage() {
        selectTab(true);
    }

    private void selectTab(boolean storage) {
        isStorage = storage;
        // The selected tab label takes the theme color and the other label turns white. The
        // underlines switch between visible and invisible, so they keep their space and the layout
        // does not shift.
        int theme = StyleUtils.getThemeColor(getActivity());
        int white = ContextCompat.getColor(getActivity(), R.color.white);
        tv_wearables.setTextColor(storage ? white : theme);
        tv_storage.setTextColor(storage ? theme : white);
        view_wearables.setVisibility(storage ? View.INVISIBLE : View.VISIBLE);
        view_storage.setVisibility(storage ? View.VISIBLE : View.INVISIBLE);
    }
}
