/*
 * Displays a page in a WebView with JavaScript and DOM storage turned on, taking its title and
 * address from the fragment's arguments. getUrl is the hook a subclass overrides to build its own
 * address. getArgument turns missing arguments or keys into an empty string. Back navigation walks
 * the page history first and pops the fragment only when there is no history left.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Shows a web page of the studio inside the dashboard (bundle: Constants.WEB_VIEW_TITLE,
 * Constants.WEB_VIEW_URL, Constants.FROM).
 */
public class WebViewFragment extends Fragment {

    public static final String TAG = "WebViewFragment";

    WebView web_view;
    ImageView iv_tool_back;
    RelativeLayout rly_parent;
    TextView tv_toolbar_title;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(getActivity()));
        tv_toolbar_title.setText(getArgument(Constants.WEB_VIEW_TITLE));
        loadPage(web_view, getUrl());
        return view;
    }

    /** The page to show; subclasses build their own. */
    protected String getUrl() {
        return getArgument(Constants.WEB_VIEW_URL);
    }

    protected String getArgument(String key) {
        // Returns "" both when the fragment has no arguments and when the key is absent or holds
        // null, so callers get no null.
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void loadPage(WebView webView, String url) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    void backNavigation() {
        // Page history comes first, so each back press goes back one page until the first page is
        // reached.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
