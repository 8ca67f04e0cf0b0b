/*
 * Shows a leaderboard for one period, week or month. initUi fills the member card from the
 * "LEADERBOARD" argument, then thisWeek sends two GET requests: one for the standings and one for
 * the member's own rank. Both answers come back through onComplete, which tells them apart by
 * model type, so they may arrive in either order. The rank answer redraws the card, and the list
 * answer replaces mLeaderBoardModels and the adapter. navigateToLeaderBoardPoints hands the
 * last-loaded list, and the member's place in it, to LeaderBoardPointFragment.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LeaderBoardAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.LeaderBoardRankModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LeaderBoardListParser;
import com.zalbemex.burn.parser.LeaderBoardRankParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.LocalizationUtils;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * The studio's leaderboard for this week or this month: the member's own rank on top, the
 * standings below; the member's card opens the full points list.
 */
public class LeaderBoardFragment extends Fragment implements IAsyncCaller {

    /**
     * Class-name tag, used the way LeaderBoardPointFragment.TAG is when that fragment is pushed in
     * navigateToLeaderBoardPoints.
     */
    public static String TAG = LeaderBoardFragment.class.getName();

    TextView tv_toolbar_title, txt_profile_name, txt_rank_label, txt_rank, txt_visits, tv_this_month, tv_this_week, tv_no_data;
    LinearLayout lly_this_month, lly_this_week, ll_no_data, ll_header;
    View view_this_month, view_this_week;
    ImageView iv_tool_back;
    CircularImageViewNew iv_profile_pic;
    RecyclerView rv_data;

    private Unbinder unbinder;
    private DashboardActivity mParent;
    /**
     * Standings from the latest list answer. It starts empty, so opening the points list before
     * any answer arrives passes an empty list with index -1.
     */
    private ArrayList<LeaderBoardModel> mLeaderBoardModels = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mParent = (DashboardActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        unbinder = ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    private void initUi() {
        Bundle bundle = getArguments();
        // Without arguments, the title and card keep the layout's defaults until the rank answer
        // redraws the card.
        if (bundle != null) {
            tv_toolbar_title.setText(bundle.getString("TITLE"));
            // The card is drawn at once from the caller's row, then drawn again when the rank
            // request answers.
            LeaderBoardModel leaderBoardModel = (LeaderBoardModel) bundle.getSerializable("LEADERBOARD");
            if (leaderBoardModel != null) {
                setUserCard(leaderBoardModel.getFIRSTNAME(), leaderBoardModel.getLASTNAME(), leaderBoardModel.getIMAGE(),
                        leaderBoardModel.getRANK(), leaderBoardModel.getPOINTS());
            }
        }
        txt_rank_label.setText(R.string.str_rank);
        StyleUtils.applyThemeColorToBackground(mParent, view_this_week);
        StyleUtils.applyThemeColorToBackground(mParent, view_this_month);
        rv_data.setLayoutManager(new LinearLayoutManager(mParent));
        // Week is the default period, so the first two requests go out while the view is being
        // built.
        thisWeek();
    }

    void thisWeek() {
        view_this_week.setVisibility(View.VISIBLE);
        view_this_month.setVisibility(View.INVISIBLE);
        requestLeaderBoard(Constants.WEEK);
    }

    void thisMonth() {
        view_this_week.setVisibility(View.INVISIBLE);
        view_this_month.setVisibility(View.VISIBLE);
        requestLeaderBoard(Constants.MONTH);
    }

    void backNavigation() {
        mParent.getSupportFragmentManager().popBackStack();
    }

    void navigateToLeaderBoardPoints() {
        // Stays -1 when the member is not in the list. The loop never breaks, so if the profile id
        // appears twice the last match wins. The int id is compared as text, so id 42 matches a
        // stored "42".
        int userIndex = -1;
        for (int i = 0; i < mLeaderBoardModels.size(); i++) {
            if (PrefsHelper.getProfileId(mParent).equals("" + mLeaderBoardModels.get(i).getPROFILEID())) {
                userIndex = i;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("LEADERBOARD_LIST", mLeaderBoardModels);
        bundle.putInt("USER_INDEX", userIndex);
        bundle.putString("TITLE", tv_toolbar_title.getText().toString());
        Utility.navigateDashBoardFragment(new LeaderBoardPointFragment(), LeaderBoardPointFragment.TAG, bundle, mParent);
    }

    /**
     * Asks for the standings and for the member's own rank over the week or month up to today.
     */
    private void requestLeaderBoard(String type) {
        // Only the first two pieces of the slash-separated duration are used, as start and end
        // date.
        String[] range = Utility.getMonthDurationValues(type).split("/");
        String query = "?startdate=" + range[0] + "&enddate=" + range[1];
        // Both requests share one query, so the card and the list cover the same dates, but their
        // answers may come back in either order.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                APIUrls.HOME_URL + APIUrls.APP_ID + "leaderboard" + query, null,
                APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardListParser()));
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + PrefsHelper.getProfileId(mParent) + "/leaderboard" + query, null,
                APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardRankParser()));
    }

    private void setUserCard(String firstName, String lastName, String image, int rank, int points) {
        txt_profile_name.setText(LocalizationUtils.getAbbreviatedName(firstName, lastName));
        // A rank of 0 or below prints "-". Rank 3 prints "3" followed by whatever
        // getDayNumberSuffix returns for 3.
        txt_rank.setText(rank > 0 ? rank + Utility.getDayNumberSuffix(rank) : "-");
        txt_visits.setText(LocalizationUtils.formatWithSeparators(points));
        // An empty image leaves the view as it is, so a picture already loaded is not cleared when
        // the period changes.
        if (!Utility.isValueNullOrEmpty(image)) {
            Picasso.with(mParent).load(image).resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
    }

    @Override
    public void onComplete(Model model) {
        // Answers can arrive after onDestroyView. unbinder is null then and the views are unbound,
        // so the answer is dropped.
        if (unbinder == null) {
            return;
        }
        if (model instanceof LeaderBoardRankModel) {
            LeaderBoardRankModel rank = (LeaderBoardRankModel) model;
            setUserCard(rank.getFIRSTNAME(), rank.getLASTNAME(), rank.getIMAGE(), rank.getRANK(), rank.getPOINTS());
        } else if (model instanceof LeaderBoardModel && ((LeaderBoardModel) model).getLeaderBoardModels() != null) {
            // Reached only with a non-null list. A null list leaves the previous period's rows and
            // mLeaderBoardModels untouched.
            mLeaderBoardModels = ((LeaderBoardModel) model).getLeaderBoardModels();
            rv_data.setAdapter(new LeaderBoardAdapter(mParent, mLeaderBoardModels));
            // An empty list swaps the recycler for the no-data panel.
            ll_no_data.setVisibility(mLeaderBoardModels.isEmpty() ? View.VISIBLE : View.GONE);
            rv_data.setVisibility(mLeaderBoardModels.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // onComplete checks this null to skip answers that arrive late.
        unbinder = null;
    }
}
