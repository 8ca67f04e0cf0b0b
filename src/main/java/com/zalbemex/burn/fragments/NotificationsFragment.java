package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class NotificationsFragment extends Fragment {

    public static final String TAG = "NotificationsFragment";
}
