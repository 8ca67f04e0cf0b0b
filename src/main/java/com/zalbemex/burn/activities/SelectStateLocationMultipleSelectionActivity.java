/*
 * Lets the user pick a state and then a facility location inside the country passed in the intent,
 * and then moves on to login. On creation it reads the intent extras, resolves the country and
 * starts a GET for the enterprise locations; onComplete stores the parsed list in locationsModels.
 * Tapping the state field builds a sorted, de-duplicated list of state codes from that list;
 * tapping the location field, once a state is chosen, lists the locations in that state. Choosing
 * a location saves its app id to shared preferences and requests that app's configuration, whose
 * colors and zone ranges onComplete then writes to preferences. The Next button checks both fields
 * and starts LoginActivity with the chosen ids and names.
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
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Country;
import com.zalbemex.burn.models.GUIDFacilityLocationModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SpinnerModel;
import com.zalbemex.burn.models.State;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.GUIDFacilityLocationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.SelectStateLocationValidation;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.HexColorValidator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as click listener for its three bound views and as the IAsyncCaller for both server
 * requests, so onComplete tells the two responses apart by model type.
 */
public class SelectStateLocationMultipleSelectionActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    @BindView(R.id.edt_select_state)
    EditText edt_select_state;
    @BindView(R.id.edt_select_location)
    EditText edt_select_location;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_heading)
    TextView txt_heading;

    /**
     * Raw tag of the tapped state row, either a short code or a name longer than two characters;
     * it stays empty until a state is chosen, and displayLocationList checks that.
     */
    private String str_selected_state = "";
    /**
     * Facility location id of the tapped location row; it goes to login as an extra and is saved
     * as KEY_MULTILOCATION_ID when the configuration arrives.
     */
    private String str_selected_location_id = "";
    /**
     * Readable state name, which is what the state field shows.
     */
    private String str_selected_state_name = "";
    private String str_selected_loaction_name = "";
    private String mSelectedIds = "";
    private String country_id = "";
    /**
     * App id of the chosen location, used as the path segment of the configuration URL.
     */
    private String str_selected_redirect_appid;
    private ImageView imageView;
    /**
     * Stays null until onComplete receives a GUIDFacilityLocationModel, and is replaced on each
     * such response.
     */
    private ArrayList<LocationsModel> locationsModels;
    private SelectStateLocationValidation stateLocationValidation = new SelectStateLocationValidation();
    /**
     * Resolved from the intent's country code; its abbreviation filters locations and its id
     * drives the state lookups.
     */
    private Country selectedCountry;
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Rebuilt on every tap of the state field and read by displayStatesDialog.
     */
    private ArrayList<String> array_states;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_state_location_activity);
        // Binding must follow setContentView and come before setUI, which dereferences the bound
        // views.
        ButterKnife.bind(this);
        // Starts the locations request, so the list can arrive at any point after the screen is
        // shown.
        getIntentData();
        setUI();
        AnalyticsManager.trackAmplitude("select location picker displayed");
    }

    /**
     * Reads the extras, resolves the country and fires the locations request.
     */
    private void getIntentData() {
        imageView = (ImageView) findViewById(R.id.img_view);
        mSelectedIds = getIntent().getStringExtra("app_id");
        String countryCode = getIntent().getStringExtra("country_id");
        selectedCountry = stateLocationValidation.getCountryByCountryCode(this, countryCode);
        /*Getting locations from facility location API*/
        getFacilityLocations();

    }

    /*Getting locations from facility location API*/
    private void getFacilityLocations() {
        // Plain GET with no body; the parser's result reaches onComplete as a
        // GUIDFacilityLocationModel.
        String strUrl = APIUrls.HOME_URL + "enterprise/locations";
        GUIDFacilityLocationParser mParser = new GUIDFacilityLocationParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, strUrl, null, APIConstants.REQUEST_TYPE.GET, this, mParser, false));
    }

    /*UI SET*/
    private void setUI() {
        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        edt_select_state.setTypeface(Utility.getOswaldLight(this));
        edt_select_location.setTypeface(Utility.getOswaldLight(this));
        // Both fields and the button route through the same onClick, which dispatches on view id.
        edt_select_state.setOnClickListener(this);
        edt_select_location.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        StyleUtilsKt.applyStyling(btn_next);
    }

    /*ON CLICK*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_select_state:
                getStatesList();
                break;
            case R.id.edt_select_location:
                displayLocationList();
                break;
            case R.id.btn_next:
                AnalyticsManager.trackAmplitude("next button tapped");
                gotoLogin();
                break;
        }
    }

    /**
     * Validates the text shown in the fields rather than the stored selections, so clearing the
     * location field on a state change blocks login until a new location is chosen.
     */
    private void gotoLogin() {
        String state = edt_select_state.getText().toString();
        String location = edt_select_location.getText().toString();
        /**
         * If state and location are empty then alert with dialog with corresponding message
         */
        if (Utility.isValueNullOrEmpty(state)) {
            Utility.showCustomOKOnlyDialog(SelectStateLocationMultipleSelectionActivity.this, "Please choose State");
        } else if (Utility.isValueNullOrEmpty(location)) {
            Utility.showCustomOKOnlyDialog(SelectStateLocationMultipleSelectionActivity.this, "Please choose Location");
        } else {
            // Intent to Login page to do further authentication process and redirect to Home
            Intent intent = new Intent(SelectStateLocationMultipleSelectionActivity.this, LoginActivity.class);
            // Extras are passed under these exact key strings, including the spelling "loaction",
            // so a reader has to use the same keys.
            intent.putExtra("str_selected_loaction_id", str_selected_location_id);
            intent.putExtra("str_selected_loaction_name", str_selected_loaction_name);
            intent.putExtra("str_selected_state_name", str_selected_state_name);
            intent.putExtra("from", "prelogin");
            startActivity(intent);
        }
    }

    /**
     * *************************** Dialog Selection***************************************************************
     */

    private void displayLocationList() {
        // Guards on the stored state selection, not on the field text, because getCitiesList
        // matches against that raw value.
        if (!Utility.isValueNullOrEmpty(str_selected_state)) {
            displayLocationDialog();
        } else {
            Utility.showToastMessage(this, "Please choose State ");
        }
    }

    /**
     * Sates list calling while state clicked on screen
     */
    private void getStatesList() {

        // A fresh list on every tap, so states from a newer locations response replace older ones.
        array_states = new ArrayList<>();
        // A null list, before the locations request returns, counts as empty and leads to the
        // no-states toast below.
        for (LocationsModel model : locationsModels != null ? locationsModels : new ArrayList<LocationsModel>()) {
            // Keeps only locations whose country matches the selected country's abbreviation,
            // ignoring case.
            if (model.getCountry().equalsIgnoreCase(selectedCountry.getAbbreviation())) {
                if (!Utility.isValueNullOrEmpty(model.getState())) {
                    String state = model.getState();

                    // Values longer than two characters are treated as full names and swapped for
                    // their code when a lookup succeeds, e.g. "Ohio" becomes "OH"; a name with no
                    // match is kept as written.
                    if (state.length() > 2) {

                        // Full state names are reduced to their abbreviation
                        Country country = stateLocationValidation.getCountryByCountryCode(this, model.getCountry());

                        // This lookup uses the location's own country code rather than
                        // selectedCountry, although the filter above already makes the two match.
                        if (country != null) {
                            State state1 = stateLocationValidation.getStateWithName(this, country.getCountryId(), model.getState());

                            if (state1 != null) {
                                state = state1.getAbbreviation();
                            }
                        }
                    }
                    // Skips duplicates so each state appears once, e.g. three locations in "OH"
                    // and one in "Ohio" collapse into a single "OH" entry when the name lookup
                    // succeeds.
                    if (!array_states.contains(state)) {
                        if (!Utility.isValueNullOrEmpty(state))
                            array_states.add(state);
                    }
                }
            }
        }

        // Sorts the entries alphabetically by their stored form, codes and unresolved names
        // together.
        if (array_states.size() > 0) {
            Collections.sort(array_states);
            if (array_states.size() > 0) {
                displayStatesDialog();
            }
        } else {
            // Also reached when locations have not loaded yet or none match the country.
            Utility.showToastMessage(SelectStateLocationMultipleSelectionActivity.this, Utility.getResourcesString(this, R.string.str_no_states_available));
        }

    }


    /**
     * Builds a dialog with one clickable row per entry in array_states; tapping a row records the
     * selection and closes the dialog.
     */
    private void displayStatesDialog() {

        /**Dialog creation for displaying list of States **/
        final Dialog dialog_get_states = new Dialog(SelectStateLocationMultipleSelectionActivity.this);
        dialog_get_states.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_states.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_states, SelectStateLocationMultipleSelectionActivity.this);

        /**LinearLayout for using adding TextView for each state and each TextView will have its tag as corresponding state name or abbreviation **/
        LinearLayout pLinearLayout = (LinearLayout) dialog_get_states.findViewById(R.id.lly_states);
        TextView txt_txtHeading = (TextView) dialog_get_states.findViewById(R.id.txt_heading);
        txt_txtHeading.setTypeface(Utility.getOswaldBold(SelectStateLocationMultipleSelectionActivity.this));

        TextView txt_no_results = (TextView) dialog_get_states.findViewById(R.id.txt_no_results);
        txt_no_results.setTypeface(Utility.getOswaldBold(SelectStateLocationMultipleSelectionActivity.this));

        txt_txtHeading.setText(Utility.getResourcesString(SelectStateLocationMultipleSelectionActivity.this, R.string.str_choose_state));
        txt_txtHeading.setBackgroundColor(getResources().getColor(R.color.initial_color));

        for (int i = 0; i < array_states.size(); i++) {
            LinearLayout pLinearRaw = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, pLinearLayout, false);
            TextView tv_title = (TextView) pLinearRaw.findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldRegular(SelectStateLocationMultipleSelectionActivity.this));

            final String stateName = array_states.get(i);

            // Same length rule as in getStatesList: longer entries are already names and are shown
            // as they are, while short codes are shown by their full name when the lookup finds
            // one.
            if (!Utility.isValueNullOrEmpty(stateName) && stateName.length() > 2) {
                tv_title.setText(stateName);
            } else {

                State state = stateLocationValidation.getStateWithAbbreviation(SelectStateLocationMultipleSelectionActivity.this,
                        selectedCountry.getCountryId(), stateName);

                if (state != null) {
                    tv_title.setText(state.getName());
                }else {
                    tv_title.setText(stateName);
                }
            }

            // The tag keeps the raw entry, not the displayed name, because getCitiesList compares
            // the selection against codes and raw state values.
            tv_title.setTag(stateName);

            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Concatenating with an empty string turns the Object tag into a String.
                    str_selected_state = view.getTag() + "";
                    // Clears the location because a location chosen earlier may belong to another
                    // state; the stored location id is left as it was.
                    edt_select_location.setText("");

                    // Derives the displayed name by the same rule that labelled the row, so the
                    // field shows the text that was tapped.
                    if (!Utility.isValueNullOrEmpty(str_selected_state)&&(str_selected_state.length()>2)) {
                        str_selected_state_name = str_selected_state;
                    } else {

                        State state = stateLocationValidation.getStateWithAbbreviation(
                                SelectStateLocationMultipleSelectionActivity.this,
                                selectedCountry.getCountryId(), stateName);

                        if (state != null) {
                            str_selected_state_name = state.getName();
                        } else {
                            str_selected_state_name = str_selected_state;
                        }

                    }

                    // The dialog is dismissed before the state field is updated with the readable
                    // name.
                    dialog_get_states.dismiss();
                    edt_select_state.setText(str_selected_state_name);
                }
            });

            pLinearLayout.addView(pLinearRaw);
        }
        dialog_get_states.show();
    }

    /**
     * *************************** Dialog Selection***************************************************************
     */

    //  Locations Dialog creation and binding

    private void displayLocationDialog() {
        /**Dialog creation for displaying list of cities **/
        final Dialog dialog_get_locations = new Dialog(SelectStateLocationMultipleSelectionActivity.this);
        // Reuses the states dialog layout, with only the heading text changed.
        dialog_get_locations.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_locations.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_locations, SelectStateLocationMultipleSelectionActivity.this);

        /**LinearLayout for using adding TextView for each city and each TextView will have its tag as corresponding cities name **/
        LinearLayout llyStatesMain = (LinearLayout) dialog_get_locations.findViewById(R.id.lly_states);
        TextView txt_txtHeading = (TextView) dialog_get_locations.findViewById(R.id.txt_heading);
        txt_txtHeading.setTypeface(Utility.getOswaldBold(SelectStateLocationMultipleSelectionActivity.this));

        // Made visible only when no location matches the selected state.
        TextView txt_no_results = (TextView) dialog_get_locations.findViewById(R.id.txt_no_results);
        txt_txtHeading.setText(Utility.getResourcesString(SelectStateLocationMultipleSelectionActivity.this, R.string.str_select_location));
        txt_txtHeading.setBackgroundColor(getResources().getColor(R.color.initial_color));

        /**Getting cities list from ArrayList<SpinnerModel> along with app id,facility location id **/

        final ArrayList<SpinnerModel> array_locations = getCitiesList(str_selected_state);
        // Sorted by title before the rows are built, because each row's id below is its index in
        // this sorted list.
        Collections.sort(array_locations, SpinnerModel.TitleComparator);   //Sorting locations according to their names
        if (array_locations.size() > 0) {

            /**LinearLayout is used for creating TextView for each cities and same will be used while click operations,for creating Dynamic dialog,
             * TextView will have their individual cities name as tag and their list position as id**/

            for (int i = 0; i < array_locations.size(); i++) {
                LinearLayout pLinearRaw = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, llyStatesMain, false);
                TextView tv_title = (TextView) pLinearRaw.findViewById(R.id.tv_title);
                tv_title.setTypeface(Utility.getOswaldRegular(SelectStateLocationMultipleSelectionActivity.this));
                tv_title.setText(array_locations.get(i).getTitle());
                tv_title.setTag(array_locations.get(i).getTitle());
                // The row id is its list index, which lets the shared click handler map the tapped
                // view back to its SpinnerModel.
                tv_title.setId(i);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index set as the row id at creation time.
                        int position = view.getId();

                        /**keeping the selected facility location id for the login screen **/
                        str_selected_location_id = array_locations.get(position).getId();
                        str_selected_loaction_name = (String) view.getTag();
                        edt_select_location.setText(str_selected_loaction_name);
                        dialog_get_locations.dismiss();
                        // Saved under "appid" before getConfigurations runs, because that method
                        // reads the same key back.
                        PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "appid", array_locations.get(position).getApp_id());
                        /**Getting Redirect app id whenever changing at Location dialog for setting configurations by calling configurations API **/
                        str_selected_redirect_appid = array_locations.get(position).getApp_id();
                        // Each location tap starts a new configuration request, and its response
                        // overwrites the preferences written for an earlier choice.
                        getConfigurations();
                    }
                });
                llyStatesMain.addView(pLinearRaw);
            }
        } else {
            txt_no_results.setVisibility(View.VISIBLE);
        }
        dialog_get_locations.show();

    }

    /**
     * Getting Configurations for the selected redirect app id
     */
    private void getConfigurations() {
        // Copies the stored app id into the global constants; the API copy gets a trailing slash,
        // apparently for joining URL paths.
        Constants.APP_ID = PrefsHelper.getSharedPrefStringData(SelectStateLocationMultipleSelectionActivity.this, "appid");
        APIUrls.APP_ID = PrefsHelper.getSharedPrefStringData(SelectStateLocationMultipleSelectionActivity.this, "appid") + "/";
        // The URL uses the chosen location's app id as its path segment, and the response reaches
        // onComplete as a ConfigurationsModel.
        String strUrl = APIUrls.HOME_URL + str_selected_redirect_appid + "/configuration";
        ConfigurationsParser mConfigurationsParser = new ConfigurationsParser();
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, strUrl, null, APIConstants.REQUEST_TYPE.GET, this, mConfigurationsParser, false));
    }

    /**
     * Getting Cities list based on selected state * @param str_selected_state Selected state by user from state dialog
     *
     * @return Cities list according to selected state
     */
    private ArrayList<SpinnerModel> getCitiesList(String str_selected_state) {

        ArrayList<SpinnerModel> array_Location = new ArrayList<>();

        /**Traversing locations model which is returning from locations API, model contains locations with their state and facility locations id and app id**/
        for (int i = 0; i < locationsModels.size(); i++) {
            LocationsModel model = locationsModels.get(i);


            if (model.getCountry().equalsIgnoreCase(selectedCountry.getAbbreviation())){

                String stateAbb = model.getState();

                // Resolves full names to codes against selectedCountry, so a stored "Ohio" is
                // compared as "OH" when the lookup succeeds.
                if (model.getState() != null && model.getState().length() > 2) {


                    State state = stateLocationValidation.getStateWithName(this, selectedCountry.getCountryId(), model.getState());
                    if (state != null) {
                        stateAbb = state.getAbbreviation();
                    } else {
                        stateAbb = model.getState();
                    }
                }

                // Two routes to a match: the raw state when the location has no redirect app id,
                // or the resolved code in any case. For a selection of "OH", a location stored as
                // "Ohio" matches through its code, and one stored as "OH" matches through either
                // route. The else-if adds each location at most once.
                if (str_selected_state.equalsIgnoreCase(model.getState()) && Utility.isValueNullOrEmpty(model.getREDIRECTAPPID())) {
                    /*If state and current model is having same state name and model redirctappid is null or empty,
                     then it will get added to spinner model which going to used in location dialog for displaying cities list */
                    array_Location.add(new SpinnerModel(model.getName(), model.getFacilitylocationid(), model.getREDIRECTAPPID(), model.getAPPID()));
                } else if (str_selected_state.equalsIgnoreCase(stateAbb)) {
                    /*If state and current model state are matching then that corresponding cities will added to spinner model, this even used in location dialog*/
                    array_Location.add(new SpinnerModel(model.getName(), model.getFacilitylocationid(), model.getREDIRECTAPPID(), model.getAPPID()));

                }


            }

        }
        return array_Location;
    }

    /**
     * Handles both async responses; a null model is ignored, which leaves the earlier state
     * untouched.
     */
    @Override
    public void onComplete(Model model) {

        if (model != null) {
            if (model instanceof ConfigurationsModel) {
                ConfigurationsModel mConfigurationsMode = (ConfigurationsModel) model;
                //setting locations id
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "KEY_MULTILOCATION_ID", str_selected_location_id);

                //setting home splash image
                if (mConfigurationsMode.getHOMESCREENIMAGE() != null) {
                    // The splash image is set only when both the configuration provides an image
                    // and the image view was found.
                    if (imageView != null)
                        UImageLoader.setProfilePicture(imageView, mConfigurationsMode.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
                }
                // Each zone color falls back to the theme color when the validator rejects it, so
                // the stored value is either a validated color or the theme color.
                String strZone0Color = "", strZone1Color = "", strZone2Color = "", strZone3Color = "", strZone4Color = "";
                strZone0Color = validateZoneColor(mConfigurationsMode.getZone0color(), mConfigurationsMode.getThemecolor());
                strZone1Color = validateZoneColor(mConfigurationsMode.getZone1color(), mConfigurationsMode.getThemecolor());
                strZone2Color = validateZoneColor(mConfigurationsMode.getZone2color(), mConfigurationsMode.getThemecolor());
                strZone3Color = validateZoneColor(mConfigurationsMode.getZone3color(), mConfigurationsMode.getThemecolor());
                strZone4Color = validateZoneColor(mConfigurationsMode.getZone4color(), mConfigurationsMode.getThemecolor());

                /*Zone colors setting*/
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ZONE0COLOR", strZone0Color);
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ZONE1COLOR", strZone1Color);
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ZONE2COLOR", strZone2Color);
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ZONE3COLOR", strZone3Color);
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ZONE4COLOR", strZone4Color);


                /*Zone RPM ranges setting*/
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ROSTART", mConfigurationsMode.getRPMZONE0START());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R1START", mConfigurationsMode.getRPMZONE1START());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R2START", mConfigurationsMode.getRPMZONE2START());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R3START", mConfigurationsMode.getRPMZONE3START());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R4START", mConfigurationsMode.getRPMZONE4START());

                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "ROEND", mConfigurationsMode.getRPMZONE0END());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R1END", mConfigurationsMode.getRPMZONE1END());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R2END", mConfigurationsMode.getRPMZONE2END());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R3END", mConfigurationsMode.getRPMZONE3END());
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "R4END", mConfigurationsMode.getRPMZONE4END());


                /*Zone HRT ranges setting*/
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT0START", Integer.parseInt((mConfigurationsMode.getZone0start())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT1START", Integer.parseInt((mConfigurationsMode.getZone1start())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT2START", Integer.parseInt((mConfigurationsMode.getZone2start())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT3START", Integer.parseInt((mConfigurationsMode.getZone3start())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT4START", Integer.parseInt((mConfigurationsMode.getZone4start())));

                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT0END", Integer.parseInt((mConfigurationsMode.getZone0end())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT1END", Integer.parseInt((mConfigurationsMode.getZone1end())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT2END", Integer.parseInt((mConfigurationsMode.getZone2end())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT3END", Integer.parseInt((mConfigurationsMode.getZone3end())));
                PrefsHelper.setSharedPrefData(SelectStateLocationMultipleSelectionActivity.this, "HRT4END", Integer.parseInt((mConfigurationsMode.getZone4end())));


            } else if (model instanceof GUIDFacilityLocationModel) {
                GUIDFacilityLocationModel gUIDFacilityLocationModel = (GUIDFacilityLocationModel) model;
                locationsModels = gUIDFacilityLocationModel.getLocationsModels();
            }
        }
    }

    /**
     * Returns the zone color when HexColorValidator accepts it, otherwise the theme color, without
     * checking the theme color itself.
     */
    private String validateZoneColor(String originalZoneColor, String themeColor) {
        HexColorValidator hexColorValidator = new HexColorValidator();
        boolean isValidHex = hexColorValidator.validate(originalZoneColor);

        return isValidHex ? originalZoneColor : themeColor;
    }
}
