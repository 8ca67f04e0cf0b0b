package com.zalbemex.burn.fragments;

import androidx.fragment.app.Fragment;

public class PhotoGalleryFragment extends Fragment {

    public static final String TAG = "PhotoGalleryFragment";
}
