package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class ProfileFragment extends Fragment {

    public static final String TAG = "ProfileFragment";
}
