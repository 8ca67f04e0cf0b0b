package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.Utility;

/**
 * A page of the studio's web schedule: the one given as WEB_VIEW_URL (e.g. booking an
 * appointment), else the page of one booked class (APPOINTMENTID at LOCATION_ID), where the
 * member changes the booking, e.g. picks another bike or spot.
 */
public class ScheduleWebViewFragment extends Fragment {

    private WebView web_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_web_view, container, false);
        TextView tv_back_icon = view.findViewById(R.id.tv_back_icon);
        tv_back_icon.setTypeface(Utility.getSimpleLineIcons(getActivity()));
        tv_back_icon.setOnClickListener(v -> requireActivity().onBackPressed());
        web_view = view.findViewById(R.id.web_view);
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        web_view.setWebViewClient(new WebViewClient());
        web_view.loadUrl(getPageUrl());
        return view;
    }

    /** WEB_VIEW_URL, else {WEB_URI}/webportal/schedulemobile/{GUID}?appointmentID=&locationid= */
    public String getPageUrl() {
        Bundle bundle = requireArguments();
        if (bundle.containsKey(Constants.WEB_VIEW_URL)) {
            return bundle.getString(Constants.WEB_VIEW_URL);
        }
        return APIUrls.WEB_URI.buildUpon().appendPath("webportal").appendPath("schedulemobile")
                .appendPath(PrefsHelper.getSharedPrefStringData(requireContext(), ""))
                .appendQueryParameter("appointmentID", String.valueOf(bundle.getInt("APPOINTMENTID")))
                .appendQueryParameter("locationid", String.valueOf(bundle.getInt("LOCATION_ID")))
                .build().toString();
    }
}
