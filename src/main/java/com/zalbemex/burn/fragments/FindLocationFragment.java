package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class FindLocationFragment extends Fragment {

    public static final String TAG = "FindLocationFragment";
}
