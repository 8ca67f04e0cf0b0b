package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class ReferFriendFragment extends Fragment {

    public static final String TAG = "ReferFriendFragment";
}
