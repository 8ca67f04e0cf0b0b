package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The community screens of the side menu: leaderboard, guest pass, refer a friend, inbox, trainer chat, locations. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTestSupport {

    private DashboardActivity dashboard;

    /** Signs in, then opens the screen in the dashboard as its menu entry does. */
    private void open(Fragment fragment, String tag, Bundle bundle) {
        logIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Utility.navigateDashBoardFragment(fragment, tag, bundle, dashboard);
    }

    /** The texts of a view and its children, space separated. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = texts(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    out.append(out.length() > 0 ? " " : "").append(text);
                }
            }
        }
        return out.toString();
    }

    /** The rows a list shows, once it shows the expected number of them. */
    private String[] rows(int listId, int count) {
        return waitFor(() -> {
            ViewGroup list = dashboard.findViewById(listId);
            if (list == null || list.getChildCount() != count) {
                return null;
            }
            String[] rows = new String[count];
            for (int i = 0; i < count; i++) {
                rows[i] = texts(list.getChildAt(i));
            }
            return rows;
        });
    }

    private void click(int id) {
        waitFor(() -> dashboard.findViewById(id) != null);
        dashboard.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    @Test
    public void leaderboardRanksTheWeekAndTheMonthFromPostedWorkouts() {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", "Leaderboard");
        open(new LeaderBoardFragment(), LeaderBoardFragment.TAG, bundle);

        String[] week = rows(R.id.rv_data, 2);
        assertEquals("1st Jane D. 300 POINTS", week[0]);
        assertEquals("2nd Sam L. 100 POINTS", week[1]);
        waitFor(() -> text(R.id.txt_rank).equals("1st"));

        click(R.id.lly_this_month);
        waitFor(() -> rows(R.id.rv_data, 2)[0].startsWith("1st Sam L. 600"));
        assertEquals("2nd Jane D. 300 POINTS", rows(R.id.rv_data, 2)[1]);
        waitFor(() -> text(R.id.txt_rank).equals("2nd"));
        assertEquals("300", text(R.id.txt_visits));

        click(R.id.ll_header);
        waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.zalbemex.burn.fragments.LeaderBoardPointFragment);
        assertEquals("2nd Jane D. 300 POINTS", rows(R.id.rv_data, 2)[1]);
    }
}
