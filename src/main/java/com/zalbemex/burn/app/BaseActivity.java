package com.zalbemex.burn.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base for the app's activities; adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
