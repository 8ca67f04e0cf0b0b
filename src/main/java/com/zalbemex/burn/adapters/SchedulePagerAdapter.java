/*
 * Builds the three pages of an instructor's pager from one ScheduleInstructorModel: a profile page
 * (photo, name, social icons), a "Meet" page with the HTML bio, and a page that loads a URL into a
 * WebView. instantiateItem picks the page by position, inflates it into the shared mView field,
 * adds it to the ViewPager and returns that same view. isViewFromObject can then match pages by
 * identity, and destroyItem removes that object again. The page count comes from a static field on
 * ScheduleInstructorDetailViewFragment, so it must stay within the three positions handled here.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

public class SchedulePagerAdapter extends PagerAdapter {


    /**
     * Used as the Context for inflation, fonts, theme colours, Picasso, toasts and starting
     * browser intents.
     */
    private DashboardActivity dashboardActivity;
    private ScheduleInstructorModel scheduleInstructorModel;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds the page most recently inflated by instantiateItem; for a position outside 0 to 2 no
     * branch runs, so the previous page (or null on the first call) is returned.
     */
    private View mView;

    public SchedulePagerAdapter(DashboardActivity dashboardActivity, ScheduleInstructorModel scheduleInstructorModel) {
        this.dashboardActivity = dashboardActivity;
        this.scheduleInstructorModel = scheduleInstructorModel;
        // The inflater is taken once here and reused for every page instantiateItem builds.
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        // Reads a static field that other code can change, so the pager must be told to refresh if
        // it changes while this adapter is attached.
        return ScheduleInstructorDetailViewFragment.mNumberOfPages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Works because instantiateItem returns the inflated root view itself as the page key.
        return (view == object);

    }

    @Override
    public Object instantiateItem(View container, int position) {

        switch (position) {

            case 0:
                // Inflated with a null parent, so root layout params from the XML are not applied;
                // the view is attached to the container only at the end of the branch.
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_detail_item, null);

                final TextView tv_instructor_name = (TextView) mView.findViewById(R.id.tv_instructor_name);
                ImageView img_instructor = (ImageView) mView.findViewById(R.id.img_instructor);
                StyleUtils.applyThemeColorToBackground(dashboardActivity,img_instructor);
                TextView tv_facebook_icon = (TextView) mView.findViewById(R.id.tv_facebook_icon);
                TextView tv_insta_gram_icon = (TextView) mView.findViewById(R.id.tv_insta_gram_icon);

                tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(dashboardActivity));
                tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(dashboardActivity));
                tv_insta_gram_icon.setTextColor(StyleUtils.getThemeColor(dashboardActivity));
                StyleUtils.applyThemeColorToBackground(dashboardActivity,tv_facebook_icon);
                // With an empty image URL the ImageView keeps whatever the layout sets; otherwise
                // Picasso loads it at 220x220, cropped to a circle, showing the placeholder until
                // it arrives.
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
                    Picasso.with(dashboardActivity).load(scheduleInstructorModel.getIMAGE()).resize(220, 220).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(img_instructor);
                }

                // The abbreviated name is shown only when both first and last names are present;
                // if either is missing the field is cleared rather than showing half a name.
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getFIRSTNAME()) && !Utility.isValueNullOrEmpty(scheduleInstructorModel.getLASTNAME())) {
                    String name = LocalizationUtils.getAbbreviatedName(scheduleInstructorModel.getFIRSTNAME(), scheduleInstructorModel.getLASTNAME());
                    tv_instructor_name.setText(name);
                } else {
                    tv_instructor_name.setText("");
                }

                tv_instructor_name.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                // Each social icon is hidden when its URL is empty, so the toast branches in the
                // click listeners only run if the model changes after the page is built.
                if (Utility.isValueNullOrEmpty(scheduleInstructorModel.getFACEBOOKURL())) {
                    tv_facebook_icon.setVisibility(View.GONE);
                } else {
                    tv_facebook_icon.setVisibility(View.VISIBLE);
                }

                if (Utility.isValueNullOrEmpty(scheduleInstructorModel.getINSTAGRAMURL())) {
                    tv_insta_gram_icon.setVisibility(View.GONE);
                } else {
                    tv_insta_gram_icon.setVisibility(View.VISIBLE);
                }

                tv_facebook_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read again at click time from the shared model, and
                        // addHttpsToUrl adds a scheme so that ACTION_VIEW can resolve it to a
                        // browser.
                        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getFACEBOOKURL())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utility.addHttpsToUrl(scheduleInstructorModel.getFACEBOOKURL())));
                            dashboardActivity.startActivity(browserIntent);
                        } else {
                            Utility.showToastMessage(dashboardActivity, "Facebook Url can't be empty");
                        }
                    }
                });
                tv_insta_gram_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getINSTAGRAMURL())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utility.addHttpsToUrl(scheduleInstructorModel.getINSTAGRAMURL())));
                            dashboardActivity.startActivity(browserIntent);
                        } else {
                            Utility.showToastMessage(dashboardActivity, "Instagram Url can't be empty");
                        }
                    }
                });

                ((ViewPager) container).addView(mView, 0);
                break;
            case 1:
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_meet_item, null);
                TextView tv_message_1 = (TextView) mView.findViewById(R.id.tv_instructor_name);
                // With no first name this shows just "Meet " with a trailing space.
                tv_message_1.setText("Meet " + (Utility.isValueNullOrEmpty(scheduleInstructorModel.getFIRSTNAME()) ? "" : scheduleInstructorModel.getFIRSTNAME()));
                tv_message_1.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                TextView tv_message_2 = (TextView) mView.findViewById(R.id.tv_message);
                // Html.fromHtml renders the bio's markup as styled text instead of showing raw
                // tags.
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getBIO()))
                    tv_message_2.setText(Html.fromHtml(scheduleInstructorModel.getBIO()));
                else
                    tv_message_2.setText("");
                tv_message_1.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                tv_message_2.setTypeface(Utility.getOswaldLight(dashboardActivity));
                ((ViewPager) container).addView(mView, 1);
                break;
            case 2:
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_list_item, null);
                WebView webView=(WebView)mView.findViewById(R.id.web_view);
                // When the model has no value from getSPOTIFYURL, a fixed embed URL is loaded
                // instead, so this page is never left blank.
                if(!Utility.isValueNullOrEmpty(scheduleInstructorModel.getSPOTIFYURL()))
                {
                    loadWebViewForTermsOfUse(scheduleInstructorModel.getSPOTIFYURL(),webView);
                }
                else
                {
                    String defaultAudioUrl="https://embed.spotify.com/?uri=spotify%3Auser%3Asampleuser%3Aplaylist%3A1VgQloUAM0ID0HDteDNfzh";
                    loadWebViewForTermsOfUse(defaultAudioUrl,webView);
                }
                ((ViewPager) container).addView(mView, 2);
                break;
        }

        return mView;
    }

    /**
     * Clears the layout first so repeat calls replace the rows instead of appending, then inflates
     * ten track rows that all carry the same fixed name and detail text.
     */
    private void setLinearLayoutData(LinearLayout ll_track) {
        ll_track.removeAllViews();
        for (int i = 0; i < 10; i++) {
            LinearLayout ll = (LinearLayout) dashboardActivity.getLayoutInflater().inflate(
                    R.layout.schedule_track_item, null);

            TextView tv_track_name = (TextView) ll.findViewById(R.id.tv_track_name);
            TextView tv_track_detail = (TextView) ll.findViewById(R.id.tv_track_detail);

            tv_track_name.setText("Board walks - Remastered 2015");
            tv_track_detail.setText("Little May . From the company");
            tv_track_name.setTypeface(Utility.getOswaldRegular(dashboardActivity));
            tv_track_detail.setTypeface(Utility.getOswaldRegular(dashboardActivity));

            ll_track.addView(ll);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires each page's root view to be a LinearLayout; any other root type throws
        // ClassCastException here.
        container.removeView((LinearLayout) object);
    }

    /**
     * Does nothing if the layout has no web_view. It makes the background transparent and turns on
     * JavaScript, DOM storage and a wide overview viewport, and it allows pop-up windows before
     * loading the URL.
     */
    private void loadWebViewForTermsOfUse(String mUrl, WebView mWebViewTermsOfUse) {
        if (mWebViewTermsOfUse != null) {
            mWebViewTermsOfUse.setBackgroundColor(0x00000000);
            mWebViewTermsOfUse.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = mWebViewTermsOfUse.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            mWebViewTermsOfUse.setVerticalScrollBarEnabled(true);
            mWebViewTermsOfUse.setHorizontalScrollBarEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            mWebViewTermsOfUse.setWebChromeClient(new WebChromeClient());
            mWebViewTermsOfUse.setVerticalScrollBarEnabled(true);
            mWebViewTermsOfUse.setHorizontalScrollBarEnabled(true);
            mWebViewTermsOfUse.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // keep navigation inside this WebView
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            mWebViewTermsOfUse.loadUrl(mUrl);
            mWebViewTermsOfUse.setWebChromeClient(new WebChromeClient());
        }
    }

}
