package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class WearableScanFragment extends Fragment {

    public static final String TAG = "WearableScanFragment";
}
