package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class SendGuestPassFragment extends Fragment {

    public static final String TAG = "SendGuestPassFragment";
}
