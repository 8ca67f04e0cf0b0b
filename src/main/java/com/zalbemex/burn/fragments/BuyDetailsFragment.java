package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class BuyDetailsFragment extends Fragment {

    public static final String TAG = "BuyDetailsFragment";
}
