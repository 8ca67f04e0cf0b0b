/*
 * Shows the points list handed over by LeaderBoardFragment. Everything is built once in
 * onCreateView from the "LEADERBOARD_LIST", "USER_INDEX" and "TITLE" arguments, with no request of
 * its own.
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

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.LeaderBoardPointsAdapter;
import com.zalbemex.burn.models.LeaderBoardModel;

import java.util.ArrayList;

/**
 * The leaderboard's points list, the member's own row highlighted.
 */
public class LeaderBoardPointFragment extends Fragment {

    public static String TAG = LeaderBoardPointFragment.class.getName();

    ImageView iv_tool_back;
    TextView tv_toolbar_title, tv_no_data;
    RecyclerView rv_data;
    LinearLayout ll_no_data;

    private Unbinder unbinder;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board_point, container, false);
        unbinder = ButterKnife.bind(this, view);
        // requireArguments throws IllegalStateException when no bundle was set, so this fragment
        // has to be opened with arguments.
        Bundle bundle = requireArguments();
        // The bundle must carry this list, because isEmpty is called on it below with no null
        // check.
        ArrayList<LeaderBoardModel> leaderBoardModels = (ArrayList<LeaderBoardModel>) bundle.getSerializable("LEADERBOARD_LIST");
        tv_toolbar_title.setText(bundle.getString("TITLE"));
        rv_data.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An index of -1, from a missing key or from a member absent from the list, goes to the
        // adapter unchanged.
        rv_data.setAdapter(new LeaderBoardPointsAdapter((DashboardActivity) getActivity(), leaderBoardModels, bundle.getInt("USER_INDEX", -1)));
        // Only the no-data panel is toggled; the recycler stays visible even when the list is
        // empty.
        ll_no_data.setVisibility(leaderBoardModels.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    void backNavigation() {
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
