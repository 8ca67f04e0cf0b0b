/*
 * Lets the user pick a state and then a location from the configuration's location models, then
 * opens LoginActivity with that selection. A state has to be chosen first: choosing one resets any
 * chosen location, and the location dialog will not open until a state is set. The str_selected_*
 * fields carry the choices between the two dialogs and navigateToLogin. When the chosen location
 * names a redirect app id, navigateToLogin switches to that app id and requests its configuration
 * from the server; onComplete opens login once a ConfigurationsModel arrives.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SpinnerModel;
import com.zalbemex.burn.models.State;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationUtils;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SelectStateLocationValidation;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class SelectStateLocationActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    @BindView(R.id.edt_select_state)
    EditText edt_select_state;
    @BindView(R.id.edt_select_location)
    EditText edt_select_location;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_heading)
    TextView txt_heading;

    /**
     * These start as empty strings, so gotoLogin has values to pass even if Next is pressed before
     * anything is chosen.
     */
    private String str_selected_state = "", str_selected_location_id = "",
            str_selected_state_name = "", str_selected_loaction_name = "";
    /**
     * Null unless the chosen location has a non-empty redirect app id; picking a new state clears
     * it.
     */
    private String str_selected_redirect_appid;
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Rebuilt each time the state field is tapped; displayStatesDialog reads it by index.
     */
    private ArrayList<String> array_states;
    private SelectStateLocationValidation stateLocationValidation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_state_location_activity);
        stateLocationValidation = new SelectStateLocationValidation();
        ButterKnife.bind(this);
        // Both getStatesList and getCitiesList read getLocationsModels() from this one model,
        // loaded once per activity.
        mConfigurationsModel = ConfigurationUtils.getConfig(this);
        setUI();

    }

    /**
     * To set up UI components
     */
    private void setUI() {

        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        edt_select_state.setTypeface(Utility.getOswaldLight(this));
        edt_select_location.setTypeface(Utility.getOswaldLight(this));
        edt_select_state.setOnClickListener(this);
        edt_select_location.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        StyleUtilsKt.applyStyling(btn_next);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_select_state: {
                getStatesList();
                break;
            }
            case R.id.edt_select_location: {
                displayLocationList();
                break;
            }
            case R.id.btn_next: {
                navigateToLogin();
                break;
            }
        }
    }

    private void navigateToLogin() {
        // With no redirect, login opens right away with the current state and location.
        if(str_selected_redirect_appid == null){
            gotoLogin();
        }else {
            // The redirect switches to another app, so the location selection becomes "-1" with
            // empty names before that app's configuration is fetched.
            str_selected_location_id = "-1";
            str_selected_loaction_name = "";
            str_selected_state_name = "";
            PrefsHelper.setSharedPrefData(this, "KEY_MULTILOCATION_ID", "-1");
            PrefsHelper.setSharedPrefData(this, "appid", str_selected_redirect_appid);
            // Both globals are read back from the preference just written, so they match the
            // stored app id.
            Constants.APP_ID = PrefsHelper.getSharedPrefStringData(this, "appid");
            APIUrls.APP_ID = PrefsHelper.getSharedPrefStringData(this, "appid") + "/";
            // A redirect id of "77" gives HOME_URL followed by "77/configuration".
            String strURL = APIUrls.HOME_URL + "" + str_selected_redirect_appid + "/configuration";
            ConfigurationsParser pars = new ConfigurationsParser();
            // This activity is passed as the IAsyncCaller, so the parsed result comes back through
            // onComplete, which then opens login.
            ServerJSONAsyncTask asyncTask = new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, strURL, null, APIConstants.REQUEST_TYPE.GET, this, pars,false);
            Utility.execute(asyncTask);

        }
    }

    /**
     * To navigate to log in
     */
    private void gotoLogin() {
        Intent intent = new Intent(SelectStateLocationActivity.this, LoginActivity.class);
        // The extra keys keep the "loaction" spelling, so the receiving activity must read them
        // under these exact names.
        intent.putExtra("str_selected_loaction_id", str_selected_location_id);
        intent.putExtra("str_selected_loaction_name", str_selected_loaction_name);
        intent.putExtra("str_selected_state_name", str_selected_state_name);
        intent.putExtra("from", "prelogin");
        startActivity(intent);

    }

    /**
     * To display selected locations list
     */
    private void displayLocationList() {
        // Opening the location list requires a chosen state, because getCitiesList filters by it.
        if (!Utility.isValueNullOrEmpty(str_selected_state)) {
            displayLocationDialog();
        } else {
            Utility.showToastMessage(this, getString(R.string.str_enter_state));
        }
    }

    /**
     * To get unique list of states
     */
    private void getStatesList() {
        ArrayList<LocationsModel> array_location_models = mConfigurationsModel.getLocationsModels();
        array_states = new ArrayList<>();
        for (int i = 0; i < array_location_models.size(); i++) {
            // Skips null or empty states and duplicates; for example, TX, CA, TX and an empty
            // state give CA and TX after the sort.
            if (!Utility.isValueNullOrEmpty(array_location_models.get(i).getState()) && !array_states.contains(array_location_models.get(i).getState())) {
                array_states.add(array_location_models.get(i).getState());
            }

        }
        if (array_states.size() > 0) {
            Collections.sort(array_states);

            displayStatesDialog();
        } else {
            // With no usable states, only a toast is shown and no dialog opens.
            Utility.showToastMessage(SelectStateLocationActivity.this, Utility.getResourcesString(this, R.string.str_no_states_available));
        }
    }

    /**
     * To display states in dialog
     */
    private void displayStatesDialog() {

        final Dialog dialog_get_states = new Dialog(this);
        dialog_get_states.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_states.setContentView(R.layout.dialog_states);

        Utility.setDialogProperties(dialog_get_states, this);

        LinearLayout lly_states = dialog_get_states.findViewById(R.id.lly_states);
        TextView tv_title = dialog_get_states.findViewById(R.id.txt_heading);
        TextView txt_no_results = dialog_get_states.findViewById(R.id.txt_no_results);
        txt_no_results.setTypeface(Utility.getOswaldBold(this));
        tv_title.setText(Utility.getResourcesString(this, R.string.str_choose_state));
        StyleUtilsKt.applyStyling(tv_title);

        for (int i = 0; i < array_states.size(); i++) {
            LinearLayout lly_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_states, false);
            TextView tv_title_state = lly_item.findViewById(R.id.tv_title);
            tv_title_state.setTypeface(Utility.getOswaldRegular(this));
            String state = array_states.get(i);
            // Short values are treated as abbreviations and shown with the full state name
if (!Utility.isValueNullOrEmpty(state) &&state.length()>2) {
    tv_title_state.setText(state);

} else {
    // getStateWithAbbreviation can return null, so an unmatched short value is shown as it is.
    State state1 = stateLocationValidation.getStateWithAbbreviation(this, state);
    if (state1 != null) {
        tv_title_state.setText(state1.getName());
    } else {
        tv_title_state.setText(state);
    }
}
            // The tag keeps the raw value from the location models rather than the displayed name,
            // because getCitiesList compares against that raw value.
            tv_title_state.setTag(array_states.get(i));

            tv_title_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    str_selected_state = view.getTag() + "";
                    // A new state invalidates any earlier location and redirect, so they are
                    // cleared and the location field goes back to its prompt text.
                    str_selected_location_id = "";
                    str_selected_loaction_name = "";
                    str_selected_redirect_appid = null;
                    edt_select_location.setText(Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_select_location));
                    // The same length rule as the row text decides the full name sent to
                    // LoginActivity.
                    if (!Utility.isValueNullOrEmpty(str_selected_state) && str_selected_state.length()>2) {
                        str_selected_state_name = str_selected_state;
                    } else {
                        State state = stateLocationValidation.getStateWithAbbreviation(SelectStateLocationActivity.this, str_selected_state);
                        if (state != null) {
                            str_selected_state_name = state.getName();
                        } else {
                            str_selected_state_name = str_selected_state;
                        }
                    }
                    dialog_get_states.dismiss();
                    // The field shows the raw value, for example a two-letter code, while
                    // str_selected_state_name holds the resolved name.
                    edt_select_state.setText(str_selected_state);

                }
            });
            lly_states.addView(lly_item);

        }
        dialog_get_states.show();
    }

    /**
     * To displaye locations in dialog
     */
    private void displayLocationDialog() {

        final Dialog dialog_get_locations = new Dialog(this);
        dialog_get_locations.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reuses the states dialog layout; only the heading text and colour differ.
        dialog_get_locations.setContentView(R.layout.dialog_states);

        Utility.setDialogProperties(dialog_get_locations, this);
        LinearLayout lly_get_loca = (LinearLayout) dialog_get_locations.findViewById(R.id.lly_states);
        TextView tv_title = (TextView) dialog_get_locations.findViewById(R.id.txt_heading);
        tv_title.setTypeface(Utility.getOswaldBold(this));
        TextView txt_no_results = (TextView) dialog_get_locations.findViewById(R.id.txt_no_results);
        tv_title.setText(Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_select_location));
        tv_title.setBackgroundColor(getResources().getColor(R.color.initial_color));


        final ArrayList<SpinnerModel> array_locations = getCitiesList(str_selected_state);
        if (array_locations.size() > 0) {
            for (int i = 0; i < array_locations.size(); i++) {
                LinearLayout lly_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_get_loca, false);
                TextView tv_title_loc = (TextView) lly_item.findViewById(R.id.tv_title);
                tv_title_loc.setTypeface(Utility.getOswaldRegular(this));
                tv_title_loc.setText(array_locations.get(i).getTitle());
                tv_title_loc.setTag(array_locations.get(i).getTitle());
                // The row's position becomes its view id, so the click handler indexes
                // array_locations with view.getId().
                tv_title_loc.setId(i);
                tv_title_loc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = view.getId();
                        str_selected_location_id = array_locations.get(position).getId();

                        // An empty redirect id counts as none, so navigateToLogin takes the plain
                        // login path.
                        if (!Utility.isValueNullOrEmpty( array_locations.get(position).getRedirectapp_id())){
                            str_selected_redirect_appid = array_locations.get(position).getRedirectapp_id();
                        }
                        else str_selected_redirect_appid = null;
                        // The location id is stored at selection time, but navigateToLogin
                        // overwrites it with "-1" on the redirect path.
                        PrefsHelper.setSharedPrefData(SelectStateLocationActivity.this, "KEY_MULTILOCATION_ID", str_selected_location_id);
                        dialog_get_locations.dismiss();
                        str_selected_loaction_name = (String) view.getTag();
                        edt_select_location.setText(str_selected_loaction_name);
                        // A location named Downtown is stored as "Downtown LOGIN".
                        PrefsHelper.setSharedPrefData(SelectStateLocationActivity.this, "KEY_MULTILOCATION_NAME", str_selected_loaction_name + " LOGIN");
                    }
                });
                lly_get_loca.addView(lly_item);

            }
        } else {
            // When no location matches the state, the dialog still opens and shows only the
            // no-results text.
            txt_no_results.setVisibility(View.VISIBLE);
        }
        dialog_get_locations.show();
    }


    /**
     * To get list of cities in the given state
     */
    private ArrayList<SpinnerModel> getCitiesList(String state) {
        ArrayList<SpinnerModel> al_spinner_model = new ArrayList<>();
        ArrayList<LocationsModel> array_location_models = mConfigurationsModel.getLocationsModels();
        for (int i = 0; i < array_location_models.size(); i++) {
            // The match ignores case, so "tx" matches "TX". state is never null here, because the
            // field starts as "" and the caller checks that it is non-empty.
            if (state.equalsIgnoreCase(array_location_models.get(i).getState())) {
                String title = array_location_models.get(i).getName();
                if (title.equalsIgnoreCase("Weho")) {
                    Utility.showLog("locationsModel", array_location_models.get(i).getREDIRECTAPPID());
                }
                String id = array_location_models.get(i).getFacilitylocationid();
                String redirectapp_id = array_location_models.get(i).getREDIRECTAPPID()   ;
                String appId = array_location_models.get(i).getAPPID();
                // Each SpinnerModel keeps the name as title, the facility location id, the
                // redirect app id and the app id, which the click handler reads back by position.
                al_spinner_model.add(new SpinnerModel(title, id, redirectapp_id, appId));


            }
        }
        return al_spinner_model;
    }

    @Override
    public void onComplete(Model output) {
        // A null result or any other model type leaves the user on this screen.
        if (output != null && output instanceof ConfigurationsModel) {
            gotoLogin();
        }
    }



}
