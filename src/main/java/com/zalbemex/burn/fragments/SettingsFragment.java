package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class SettingsFragment extends Fragment {

    public static final String TAG = "SettingsFragment";
}
