package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class ScheduleFragment extends Fragment {

    public static final String TAG = "ScheduleFragment";
}
