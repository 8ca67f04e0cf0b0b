package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class LeaderBoardFragment extends Fragment {

    public static final String TAG = "LeaderBoardFragment";
}
