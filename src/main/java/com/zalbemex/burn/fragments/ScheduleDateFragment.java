package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class ScheduleDateFragment extends Fragment {

    public static final String TAG = "ScheduleDateFragment";
}
