package com.zalbemex.burn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * Signs the member in with username and password, then opens the dashboard.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    private EditText edt_user_name;
    private EditText edt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edt_user_name = findViewById(R.id.edt_user_name);
        edt_password = findViewById(R.id.edt_password);
        Button btn_login = findViewById(R.id.btn_login);
        StyleUtilsKt.applyStyling(btn_login);
        btn_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            String userName = edt_user_name.getText().toString().trim();
            String password = edt_password.getText().toString().trim();
            if (Utility.isValueNullOrEmpty(userName)) {
                Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.please_enter_user_name));
            } else if (Utility.isValueNullOrEmpty(password)) {
                Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.please_enter_password));
            } else {
                signIn(userName, password);
            }
        }
    }

    private void signIn(String userName, String password) {
        JSONObject object = new JSONObject();
        try {
            object.put("USERNAME", userName);
            object.put("PASSWORD", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "login/"
                + PrefsHelper.getSharedPrefStringData(this, "KEY_MULTILOCATION_ID");
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, object, APIConstants.REQUEST_TYPE.POST, this, new LoginParser(), false));
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof LoginModel) {
            LoginModel loginModel = (LoginModel) model;
            if (loginModel.isSuccess()) {
                PrefsHelper.setSharedPrefData(this, "iSAppSignInOrSignup", "done");
                PrefsHelper.setSharedPrefData(this, "USER_NAME", edt_user_name.getText().toString().trim());
                PrefsHelper.setProfileId(this, loginModel.getProfileid());
                PrefsHelper.setSharedPrefData(this, "PUSHALLOWED", true);
                Utility.setUserAge(loginModel, this);
                startActivity(new Intent(this, DashboardActivity.class));
                finish();
            } else {
                Utility.showCustomOKOnlyDialog(this, loginModel.getMessage());
            }
        }
    }
}
