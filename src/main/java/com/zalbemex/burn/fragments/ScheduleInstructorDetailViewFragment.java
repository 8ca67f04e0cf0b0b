/*
 * Shows one instructor's details in a swipeable pager with a row of page indicator dots, and
 * fetches that instructor's appointments for a date range through the inherited week-schedule
 * code. onCreate reads the instructor model from the arguments. onCreateView inflates the layout,
 * binds the views and calls initUi, which picks the page count, hides the parent's menu button and
 * fills the pager. The page count lives in a static field that addBottomDots reads.
 * requestClassData builds a GET request whose response comes back to this fragment through a
 * schedule date list parser.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.adapters.SchedulePagerAdapter;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.weekswipe.WeekScheduleFragment;

public class ScheduleInstructorDetailViewFragment extends WeekScheduleFragment {
    public static final String TAG = ScheduleInstructorDetailViewFragment.class.getName();
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;


    private ScheduleInstructorModel mScheduleInstructorModel;

    /**
     * Static and public, so the most recent initUi of any instance sets it for every instance; it
     * decides how many dots are drawn.
     */
    public static int mNumberOfPages = 3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instructorID argument holds the whole serialized model, not just an id.
        if (getArguments().containsKey("instructorID")) {
            mScheduleInstructorModel = (ScheduleInstructorModel) getArguments().getSerializable("instructorID");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_instructor_detail_view, container, false);
        // unbinder is inherited from the base class. Binding must happen before initUi, because
        // initUi uses tv_back_icon and the pager.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    protected void initUi() {
        super.initUi();

        // Two pages when the instructor has no Spotify URL and three otherwise; for example, an
        // empty URL gives mNumberOfPages = 2 and two dots.
        if (Utility.isValueNullOrEmpty(mScheduleInstructorModel.getSPOTIFYURL())) {
            mNumberOfPages = 2;
        } else {
            mNumberOfPages = 3;
        }
        mParent.img_menu_open.setVisibility(View.GONE);
        tv_back_icon.setTypeface(Utility.getSimpleLineIcons(mParent));
        setViewPagerData();
    }

    @Override
    protected void requestClassData(String sDateStart, String sDateEnd) {
        // With start S, end E, location L and instructor I, the home URL and app id are followed
        // by appointments?facilityLocationID=L&startdate=S&enddate=E&instructorID=I. The values
        // are appended as given, with no URL encoding.
        StringBuilder url = new StringBuilder();
        url.append(APIUrls.HOME_URL)
                .append(APIUrls.APP_ID).append("appointments?")
                .append("facilityLocationID=").append(ScheduleFragment.facilityLocationId)
                .append("&startdate=").append(sDateStart)
                .append("&enddate=").append(sDateEnd)
                .append("&instructorID=").append(mScheduleInstructorModel.getINSTRUCTORID());
        // Runs in the background behind a please-wait message. This fragment is passed as the
        // callback and ScheduleDateListParser as the parser, so the results return to this
        // instance.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true, url.toString(), null, APIConstants.REQUEST_TYPE.GET, ScheduleInstructorDetailViewFragment.this, new ScheduleDateListParser()));
    }

    @OnClick(R.id.tv_back_icon)
    void navigateBack() {
        mParent.onBackPressed();
    }

    /**
     * Method to set data in view pager.
     */
    private void setViewPagerData() {
        // The adapter gets the same instructor model. The dots are redrawn on each page selection,
        // and once here for page 0, because adding the listener does not fire a selection for the
        // initial page.
        view_pager.setAdapter(new SchedulePagerAdapter(mParent, mScheduleInstructorModel));

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        addBottomDots(0);

    }

    @Override
    protected int getPastDateTextColor() {
        return ContextCompat.getColor(getContext(), R.color.past_date_text_color);
    }

    /**
     * Method to add dots on bottom
     *
     * @param currentPage position
     */
    private void addBottomDots(final int currentPage) {
        // Rebuilds every dot on each call rather than recolouring. It clears ll_dots, adds
        // mNumberOfPages grey bullets, then turns the one at currentPage white. For example, 3
        // pages and currentPage 1 give grey, white, grey. currentPage must be below
        // mNumberOfPages, or the indexing throws.
        final TextView[] dots = new TextView[mNumberOfPages];

        ll_dots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(mParent);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(Color.parseColor("#757575"));
            ll_dots.addView(dots[i]);
        }
        // Guards the empty case, so a zero page count leaves the row blank instead of indexing an
        // empty array.
        if (dots.length > 0)
            dots[currentPage].setTextColor(Color.parseColor("#FFFFFF"));
    }
}
