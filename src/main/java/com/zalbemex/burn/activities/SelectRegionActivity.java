/*
 * Shows a picker of regions built from the AppIdsModel list passed in the launching intent, then
 * moves on once one is chosen. onCreate binds the views, wires the listeners, and then reads the
 * intent extra to build mFilteredAppIdsList, which the picker dialog reads by index. Picking a row
 * records the app id in fields, in the APIUrls and Constants globals and in shared preferences.
 * The Next button then branches on hasMultipleFacilities, either to the multiple-selection screen
 * or to the configuration request in navigateToSelectLocationScreen.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SelectRegionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edt_select_region)
    EditText edt_select_region;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_heading)
    TextView txt_heading;

    private ImageView img_view;
    /**
     * str_appid holds the selected entry's app id string, which after merging may be several ids
     * joined by commas; it stays null until a row is picked.
     */
    private String str_appid, str_country_code;
    /**
     * True when the selected entry's app id contains a comma, meaning more than one entry shared
     * its location name.
     */
    private boolean hasMultipleFacilities;
    /**
     * One entry per distinct location name in display order; the dialog rows use these indices as
     * their view ids.
     */
    private ArrayList<AppIdsModel>  mFilteredAppIdsList ;
    private AppIdsModel appIdsmodel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_region_activity);
        // The list must exist before getIntentData runs, because filterData adds to it;
        // ButterKnife.bind must come before setUI, which uses the bound fields.
        mFilteredAppIdsList = new ArrayList<>();
        ButterKnife.bind(this);
        setUI();
        getIntentData();

    }

    /**
     * To retreive app ids list from previous activity
     */
    private void getIntentData() {
        appIdsmodel = new AppIdsModel();
        // The extra must carry an AppIdsModel whose getList_ids() is non-null, since filterData
        // iterates it directly.
        appIdsmodel = (AppIdsModel) getIntent().getSerializableExtra("list_app_ids");

        filterData();
    }


    /**
     * Merges entries with the same location name (joining their app ids with commas)
     * and sorts them with United States locations first, then by name
     */
    private void filterData(){
        Map<String, AppIdsModel> hashMap = new HashMap<>();
        for (AppIdsModel lis_id :appIdsmodel.getList_ids()){

            String locName = lis_id.getLocationName();
            if(!hashMap.containsKey(locName)){
                hashMap.put(locName,lis_id);
            }else {
                AppIdsModel apids = hashMap.get(locName);
                // The merge changes the first object seen for that name, which stays in the map.
                // Entries Dallas/12 and Dallas/34 become one Dallas entry with app id "12,34".
                apids.setAppId(apids.getAppId()+","+lis_id.getAppId());
            }

        }
        // HashMap order is arbitrary, so the sort below alone fixes the order shown in the dialog.
        mFilteredAppIdsList.addAll(hashMap.values());

        Collections.sort(mFilteredAppIdsList, (o1, o2) -> {

            // For example, Texas (US), London (not US) and Austin (US) sort as Austin, Texas,
            // London. US entries come first, and names break ties within each group.
            if(o1.isUnitedStatesLocation() && !o2.isUnitedStatesLocation()){
                return -1;
            }else if (o2.isUnitedStatesLocation() && !o1.isUnitedStatesLocation()){
                return 1;
            }
            return o1.getLocationName().compareTo(o2.getLocationName());
        });


    }

    /**
     * To set up UI views
     */
    private void setUI() {

        img_view = findViewById(R.id.img_view);
        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        edt_select_region.setTypeface(Utility.getOswaldLight(this));
        btn_next.setOnClickListener(this);
        StyleUtilsKt.applyStyling(btn_next);
        edt_select_region.setOnClickListener(this);
        // Not focusable, so a tap reaches onClick and opens the picker instead of letting the user
        // type a region.
        edt_select_region.setFocusable(false);

    }

    /**
     * To display location list dialog
     */
    private void displayLocationAlert() {

        AnalyticsManager.trackAmplitude("select region picker displayed");
        final Dialog dialog_appIds = new Dialog(this);
        dialog_appIds.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_appIds.setContentView(R.layout.dialog_display_locations);
        Utility.setDialogProperties(dialog_appIds, this);

        LinearLayout lly_appIds = dialog_appIds.findViewById(R.id.lly_locations);
        TextView tv_close = dialog_appIds.findViewById(R.id.tv_close);
        StyleUtilsKt.applyStyling(tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_appIds.dismiss();
            }
        });


        for (int i = 0; i < mFilteredAppIdsList.size(); i++) {
            // Inflated without attaching, then added to the container explicitly below.
            LinearLayout lly_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_appIds, false);
            TextView tv_title = lly_item.findViewById(R.id.tv_title);
            tv_title.setText(mFilteredAppIdsList.get(i).getLocationName());
            tv_title.setTag(mFilteredAppIdsList.get(i).getAppId());
            // The row's list position replaces its layout id, so the click handler can find the
            // entry again through view.getId().
            tv_title.setId(i);
            lly_appIds.addView(lly_item);
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = view.getId();
                    // An app id of "12,34" splits into two parts and sets the flag; "12" alone
                    // clears it.
                    hasMultipleFacilities = mFilteredAppIdsList.get(position).getAppId().split(",").length > 1;
                    edt_select_region.setText(mFilteredAppIdsList.get(position).getLocationName());
                    // The tag holds the same merged app id string as the entry, commas included.
                    str_appid = (String) view.getTag();
                    str_country_code = mFilteredAppIdsList.get(position).getCOUNTRY();
                    // The globals and preference are set at selection time;
                    // navigateToSelectLocationScreen sets them again before the configuration
                    // call.
                    APIUrls.APP_ID = str_appid + "/";
                    Constants.APP_ID = str_appid;
                    PrefsHelper.setSharedPrefData(SelectRegionActivity.this, "appid", str_appid);
                    dialog_appIds.dismiss();

                }
            });
        }
        dialog_appIds.show();


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_select_region:
                displayLocationAlert();
                break;
            case R.id.btn_next:
                // If nothing was picked the flag is false, so the press falls through to
                // navigateToSelectLocationScreen, which shows the choose-region dialog.
                if(hasMultipleFacilities) {
                    Intent intent = new Intent(this, SelectStateLocationMultipleSelectionActivity.class);
                    intent.putExtra("app_id", str_appid);
                    intent.putExtra("country_id", str_country_code);
                    startActivity(intent);
                }else {
                    navigateToSelectLocationScreen();
                }
                break;
        }
    }

    /**
     * To navigate to the next screen with the selected location
     */
    private void navigateToSelectLocationScreen() {

        if (!Utility.isValueNullOrEmpty(str_appid)) {
            Constants.APP_ID = str_appid;
            APIUrls.APP_ID = str_appid + "/";
            PrefsHelper.setSharedPrefData(this, "appid", Constants.APP_ID);
            // The single-facility path always stores "-1" as the multilocation id.
            PrefsHelper.setSharedPrefData(this, "KEY_MULTILOCATION_ID", "-1");

            // Passes the app id, this activity and img_view on to
            // ConfigurationsServiceCallValidation.getConfiguration.
            new ConfigurationsServiceCallValidation().getConfiguration(str_appid, SelectRegionActivity.this, img_view);

        } else {
            Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.str_choose_region));
        }

    }


}
