/*
 * Shows the Bluetooth LE devices found by a scan in a ListView, one row per device with its name
 * and a signal-strength icon, and acts when a row is tapped. addDevice fills both the device list
 * and a per-device signal map, and getView reads both. A tap records the device in the local
 * wearables table and in shared preferences. It may also POST a profile update carrying a serial
 * number taken from the device name, built by postJsonObject from the login model loaded in the
 * constructor. It then opens the memory-read screen in storage mode, or otherwise starts a workout
 * or shows the workouts fragment.
 */
package com.zalbemex.burn.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.DatabaseHandler;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.parser.RegistrationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleDeviceListAdapter extends BaseAdapter implements IAsyncCaller {

    /**
     * Devices in the order they were first reported; addDevice keeps out repeats, and row
     * positions index into this list.
     */
    private final ArrayList<BluetoothDevice> leDevices;
    private final LayoutInflater inflater;
    /**
     * Latest signal reading for each device, written by addDevice and read by getView; clear()
     * does not empty it.
     */
    private final HashMap<BluetoothDevice,Integer> rssiMap = new HashMap<>();
    private Activity mContext;
    private LoginModel mRegistrationModel;
    private DashboardActivity mParent;
    /**
     * Last signal value passed to addDevice for any device; it is only written here.
     */
    private int int_signal;
    private Dialog mDialog;
    /**
     * Chooses what a row tap does: true sends storage-capable devices to the memory-read screen,
     * false goes on to the workout flow.
     */
    boolean isStorage=false;
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * mParent is set only when the host is a DashboardActivity, and stays null otherwise. The
     * login model is read once here, so postJsonObject sends the profile as it stood when the
     * adapter was built.
     */
    public BleDeviceListAdapter(Activity context, Dialog mDialog, boolean isStorage) {
        super();
        leDevices = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        if (mContext instanceof DashboardActivity) {
            mParent = (DashboardActivity) context;
        }
        this.isStorage = isStorage;
        this.mDialog = mDialog;

        mRegistrationModel = ConfigurationUtils.getAlternateLoginModel(mContext);


    }

    /**
     * The device is added and the analytics event is sent only on its first report. The signal map
     * is updated on every call, so a repeated report changes the icon the next time the row is
     * drawn.
     */
    public void addDevice(BluetoothDevice device, int int_signal) {
        if (!leDevices.contains(device)) {
            leDevices.add(device);

            AnalyticsManager.trackAmplitude("hr monitor connection succeeded");
        }
        this.int_signal = int_signal;
        rssiMap.put(device, int_signal);
    }

    public BluetoothDevice getDevice(int position) {
        return leDevices.get(position);
    }

    /**
     * Only the device list is emptied; old signal values stay in rssiMap until the same device is
     * added again and overwritten.
     */
    public void clear() {
        leDevices.clear();
    }

    @Override
    public int getCount() {
        return leDevices.size();
    }

    @Override
    public Object getItem(int i) {
        return leDevices.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled row when the ListView passes one in, taking its cached child views
        // from the tag instead of inflating and looking them up again.
        ViewHolder viewHolder;
        // General ListView optimization code.
        if (view == null) {
            view = inflater.inflate(R.layout.row_ble_device_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_device_id = (TextView) view
                    .findViewById(R.id.tv_device_id);
            viewHolder.tv_device_id.setTypeface(Utility.getOswaldRegular(mContext));

            viewHolder.iv_signal = (ImageView) view.findViewById(R.id.iv_signal);
            viewHolder.lly_device_search = (LinearLayout) view.findViewById(R.id.lly_device_search);
            viewHolder.lly_device_parent = (LinearLayout) view.findViewById(R.id.lly_device_parent);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        BluetoothDevice device = leDevices.get(i);
        final String deviceName = device.getName();

        Utility.showLog("Device name", deviceName);
        Utility.showLog("Address", device.getAddress() + "");

        // A null or empty name shows the unknown_device string; otherwise the name is passed
        // through Utility.getZalbemexName for display.
        if (deviceName != null && deviceName.length() > 0) {
            viewHolder.tv_device_id.setText(Utility.getZalbemexName(deviceName));
        } else {
            viewHolder.tv_device_id.setText(R.string.unknown_device);
        }

        // The map holds the value given to addDevice for this device. For example, a reading of
        // -50 becomes 50 here.
        int rssi = -rssiMap.get(device); // Negate the RSSI so a stronger signal gives a smaller value
        // Bands after negation: 30 gives icon_wifi4, 50 or 60 give icon_wifi3, and 70 gives
        // icon_wifi2. 75 gives icon_wifi1. 24 or below, 80 or above, or any positive reading
        // (negated to below zero) give icon_wifi0. A value of 71 satisfies both of the two bands
        // before the last and takes the first, icon_wifi2.
        if (rssi > 24 && rssi < 45) {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi4));
        } else if (rssi >= 45 && rssi <= 55) {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi3));
        } else if (rssi > 55 && rssi <= 68) {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi3));
        } else if (rssi > 68 && rssi < 72) {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi2));
        } else if (rssi > 71 && rssi < 80) {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi1));
        } else {
            viewHolder.iv_signal.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.icon_wifi0));
        }

        // The row's view id is set to its position so that the shared click listener can find its
        // device with leDevices.get(view.getId()).
        viewHolder.lly_device_parent.setId(i);
        viewHolder.lly_device_parent.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.boder_et_un_select_transparent));
		viewHolder.lly_device_parent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                int id = view.getId();
                final String deviceName = leDevices.get(id).getName();

				// For names with the first tag, the serial number is the text after the first
				// hyphen. For the second tag it is the text after the first space. So "<tag>-123"
				// yields "123" and starts a profile update with it.
				if (deviceName != null && deviceName.contains("HW702")) {
					String[] name = leDevices.get(id).getName().split("-");
					updateAdditionalInfo(name[1]);
				} else if (deviceName != null && deviceName.contains("H603B")) {
					String[] name =  leDevices.get(id).getName().split(" ");
					updateAdditionalInfo(name[1]);
				}

                // The device is saved to the database and to shared preferences before any
                // navigation, whichever branch follows.
                String mLastDeviceAddress=leDevices.get(id).getAddress();
                String mLastDeviceName=leDevices.get(id).getName();
                insertDataIntoDatabase(mLastDeviceAddress,mLastDeviceName);
                //set last connected devices to shared pref
                PrefsHelper.setSharedPrefData(mContext,"CONNECTED_DEVICE_ADDRESS", mLastDeviceAddress);
                // In storage mode, only names containing the second tag or "HW" open
                // MemoryReadActivity; any other device shows the does_not_have_storage dialog
                // instead.
                if (isStorage){
                    if ((deviceName != null && deviceName.contains("H603B"))
                            || (!Utility.isValueNullOrEmpty(deviceName)
                            && deviceName.contains("HW"))) {
                        //go to memory read screen
                        Intent read_memory_activity =new Intent(mContext, MemoryReadActivity.class);
                        mContext.startActivity(read_memory_activity);
                    }else{
                        Utility.showCustomOKOnlyDialog(mContext, R.string.does_not_have_storage);
                    }
                }else {
                    // The global flag picks the workout path. If location is available,
                    // StartWorkoutActivity opens with the WORKOUT_TYPE stored in preferences;
                    // otherwise the system location settings screen opens and no workout starts.
                    if (Constants.IS_FROM_WORKOUTS) {
                        GPSTracker gpsTracker  = new GPSTracker(mContext);
                        if(gpsTracker.canGetLocation())
                        {

                            Intent startWorkout = new Intent(mContext, StartWorkoutActivity.class);
                            startWorkout.putExtra("WORKOUT_TYPE",PrefsHelper.getSharedPrefStringData(mContext,"WORKOUT_TYPE"));
                            mContext.startActivity(startWorkout);

                        }



                        else
                        {

                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mContext.startActivity(intent);

                        }

                    } else {
                        // The host activity must be a FragmentActivity for this cast. The dialog
                        // is dismissed only on this path, and only when one was given and is
                        // showing.
                        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, (FragmentActivity) mContext);
                        //dismiss the dialog
                        if (mDialog!=null){
                            if(mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        }
                    }
                }
            }
		});


        return view;
    }

	/**
	 * The URL is HOME_URL + APP_ID + "profile/<profileId>/update". DEVICEID and DEVICETYPE are
	 * added as query parameters only when the serial is non-empty, with spaces in the type written
	 * as %20. The request runs asynchronously as a POST, and RegistrationParser turns the reply
	 * into the Model passed to onComplete.
	 */
	private void updateAdditionalInfo(String serialNumber) {



		RegistrationParser registrationParser=new RegistrationParser();

		String url_deviceId = "";

		if (!Utility.isValueNullOrEmpty(serialNumber)) {
			url_deviceId = "?DEVICEID=" + serialNumber +
					"&DEVICETYPE=" + Constants.DEVICETYPE.replace(" ", "%20");
		}

		String url = APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
				+ PrefsHelper.getProfileId(mContext) + "/update" + url_deviceId;


		Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), false, url, postJsonObject(serialNumber), APIConstants.REQUEST_TYPE.POST, this, registrationParser));
	}

    /**
     * Saves the address with its name, leaving the name unset when it is empty. A row is inserted
     * only when the address is not already stored, so tapping the same device again adds nothing.
     * The DatabaseHandler.getInstance result is not kept.
     */
    private void insertDataIntoDatabase(String address,String deviceName) {
        DatabaseHandler.getInstance(mContext);
        WearablesDataSource wearablesDataSource=new WearablesDataSource(mContext);
        WearablesModel wearablesModel=new WearablesModel();
        wearablesModel.setmAddress(address);
        if (!Utility.isValueNullOrEmpty(deviceName)){
            wearablesModel.setmName(deviceName);
        }

        if (!wearablesDataSource.isExistingAddress(address)){
            wearablesDataSource.insertData(wearablesModel);

        }
    }


    /**
     * Receives the parsed server reply; a RegistrationModel result is recognised, but no branch
     * acts on it.
     */
    @Override
    public void onComplete(Model result) {
        if (result!=null) {
            if (result.getClass().equals(RegistrationModel.class)) {
            }
        }
    }

	/**
	 * Copies each profile field from the login model, with ACTIVE, SHOERENTAL and sendEmail fixed,
	 * and the given serial as DEVICEID. Under org.json, putting a null value removes the key, so
	 * null fields are left out of the body. Any exception is printed and the object is returned
	 * with whatever fields were added before it.
	 */
	public JSONObject postJsonObject(String serialNUm) {
		JSONObject postParams = null;
		try {
			postParams = new JSONObject();
			postParams.put("PROFILEID", PrefsHelper.getProfileId(mContext));
			postParams.put("FIRSTNAME", mRegistrationModel.getFirstname());
			postParams.put("LASTNAME", mRegistrationModel.getLastname());
			postParams.put("GENDER", mRegistrationModel.getGender());
			postParams.put("BIRTHDATE", Utility.setTimeyy(mRegistrationModel.getBirthdate()));
			postParams.put("EMAIL", mRegistrationModel.getEmail());
			postParams.put("OPTIN",mRegistrationModel.isOptin());
			postParams.put("SCREENOPTIN",mRegistrationModel.isScreenoptin());
			postParams.put("EMERGENCYNAME", mRegistrationModel.getEmergencyname());
			postParams.put("EMERGENCYEMAIL", mRegistrationModel.getEmergencyemail());
			postParams.put("EMERGENCYRELATIONSHIP",mRegistrationModel.getEmergencyrelationship());
			postParams.put("EMERGENCYPHONE", mRegistrationModel.getEmergencyphone());
			postParams.put("HEIGHTFEET", mRegistrationModel.getHeightfeet());
			postParams.put("HEIGHTINCHES",mRegistrationModel.getHeightinches());
			postParams.put("WEIGHT", mRegistrationModel.getWeight());
			postParams.put("NICKNAME", mRegistrationModel.getNickname());
			postParams.put("SHOESIZE", mRegistrationModel.getShoesize());
			postParams.put("EXTERNALID",mRegistrationModel.getExternalid());
			postParams.put("ACTIVE", "true");
			postParams.put("SHOERENTAL", "false");
			postParams.put("HOMEPHONE", mRegistrationModel.getHomephone());
			postParams.put("WORKPHONE", mRegistrationModel.getWorkphone());
			postParams.put("MOBILEPHONE", mRegistrationModel.getMobilephone());
			postParams.put("NOTES", mRegistrationModel.getNotes());
			postParams.put("HRZONE0START", mRegistrationModel.getHrzone0start());
			postParams.put("HRZONE0END", mRegistrationModel.getHrzone0end());
			postParams.put("HRZONE1START", mRegistrationModel.getHrzone1start());
			postParams.put("HRZONE1END", mRegistrationModel.getHrzone1end());
			postParams.put("HRZONE2START", mRegistrationModel.getHrzone2start());
			postParams.put("HRZONE2END", mRegistrationModel.getHrzone2end());
			postParams.put("HRZONE3START", mRegistrationModel.getHrzone3start());
			postParams.put("HRZONE3END", mRegistrationModel.getHrzone3end());
			postParams.put("HRZONE4START", mRegistrationModel.getHrzone4start());
			postParams.put("HRZONE4END", mRegistrationModel.getHrzone4end());
			postParams.put("USEPROFILEZONES", mRegistrationModel.isUseprofilezones());
			postParams.put("MAXHEARTRATEOVERRIDE", mRegistrationModel.getMaxheartrateoverride());
			postParams.put("DEVICEID", serialNUm);
			postParams.put("CHALLENGEOPTIN", mRegistrationModel.isChallengeoptin());
			postParams.put("FIRSTTIMEVISITOR",mRegistrationModel.isFirsttimevisitor());
			postParams.put("ISVIP",mRegistrationModel.isvip());
			postParams.put("IMAGE", mRegistrationModel.getImage());
			postParams.put("REFERRAL", mRegistrationModel.getReferral());
			postParams.put("FACEBOOKID", mRegistrationModel.getFacebookid());
			postParams.put("FACEBOOKTOKEN", mRegistrationModel.getFacebooktoken());
			postParams.put("PRIMARYLOCATIONID",mRegistrationModel.getPrimarylocationid());

			///Profile addresses Object
			JSONArray  profileAddresses=getProfileAddressesObject();
			postParams.put("ProfileAddresses", profileAddresses);
			postParams.put("sendEmail","1");


		} catch (Exception e) {
			e.printStackTrace();
		}
		return postParams;
	}

    /**
     * Wraps the model's address in a one-element array, with COMPANY always sent as an empty
     * string; on a JSONException the object is still added with the fields put so far.
     */
    private JSONArray getProfileAddressesObject() {
        JSONArray profileAddressesJson =new JSONArray();
        JSONObject profileJsonObject= new JSONObject();
        try {
            profileJsonObject.put("STREET1",mRegistrationModel.getStreet1());
            profileJsonObject.put("STREET2",mRegistrationModel.getStreet2());
            profileJsonObject.put("CITY",mRegistrationModel.getCity());
            profileJsonObject.put("STATE",mRegistrationModel.getState());
            profileJsonObject.put("ZIP",mRegistrationModel.getZip());
            profileJsonObject.put("COMPANY","");
            profileJsonObject.put("COUNTRY",mRegistrationModel.getCountry());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        profileAddressesJson.put(profileJsonObject);
        return profileAddressesJson;
    }

    /**
     * Holds one row's child views, stored as the row's tag so that recycled rows skip
     * findViewById.
     */
    private static class ViewHolder {
        TextView tv_device_id;
        LinearLayout lly_device_search, lly_device_parent;
        ImageView iv_signal;
    }
}
