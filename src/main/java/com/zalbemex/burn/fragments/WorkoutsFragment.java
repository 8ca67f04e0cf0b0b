package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class WorkoutsFragment extends Fragment {

    public static final String TAG = "WorkoutsFragment";
}
