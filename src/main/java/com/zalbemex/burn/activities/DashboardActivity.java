package com.zalbemex.burn.activities;

import android.os.Bundle;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;

/**
 * Where a signed-in member lands.
 */
public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }
}
