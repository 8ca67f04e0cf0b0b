package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    @Test
    public void profileShowsTheMemberCreditsPastClassesFavouritesAndFitness() {
        DashboardActivity dashboard = openProfile();
        View profile = shown(dashboard, ProfileFragment.TAG).getView();
        assertEquals("Jane Doe", text(profile, R.id.tv_name));
        assertEquals("5", waitFor(() -> text(profile, R.id.tv_no_of_credits).isEmpty() ? null : text(profile, R.id.tv_no_of_credits)));

        profile.findViewById(R.id.pastClasses).performClick();
        RecyclerView past = profile.findViewById(R.id.pastClassesRecyclerView);
        View row = waitFor(() -> past.getChildCount() > 0 ? past.getChildAt(0) : null);
        assertEquals("Row Strong", text(row, R.id.className));
        assertEquals("Maya Chen", text(row, R.id.instructorName));
        assertEquals("12:00 PM", text(row, R.id.time));
        assertTrue(texts(row.findViewById(R.id.metrics)).containsAll(List.of("42", "2")));  // points, and rank behind Sam's 55
        assertEquals(1, past.getAdapter().getItemCount());

        profile.findViewById(R.id.rl_favorites).performClick();
        String favourites = waitFor(() -> text(profile, R.id.tv_favorites_summary).contains("Row Strong") ? text(profile, R.id.tv_favorites_summary) : null);
        assertTrue(favourites, favourites.contains("Row Strong 12:00 PM"));

        profile.findViewById(R.id.rl_fitness).performClick();
        WebView fitness = profile.findViewById(R.id.web_view_fitness);
        assertEquals(View.VISIBLE, fitness.getVisibility());
        assertTrue(android.net.Uri.parse(shadowOf(fitness).getLastLoadedUrl()).getQueryParameter("url").endsWith("MyProfile?app=1#profileFitness"));

        profile.findViewById(R.id.rl_favorites).performClick();
        profile.findViewById(R.id.tv_view_fav_classes).performClick();
        shown(dashboard, ScheduleFragment.TAG);
    }

    // ---- helpers ----

    static DashboardActivity openProfile() {
        logIn();
        DashboardActivity dashboard = launch(DashboardActivity.class);
        waitFor(() -> (View) dashboard.findViewById(R.id.ll_profile)).performClick();
        return dashboard;
    }

    static Fragment shown(DashboardActivity dashboard, String tag) {
        return waitFor(() -> {
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
            return fragment != null && fragment.isResumed() && fragment.getView() != null ? fragment : null;
        });
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        if (root instanceof TextView) {
            all.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The latest dialog showing a view with this id. */
    static Dialog dialogWith(int id) {
        return waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(id) != null ? latest : null;
        });
    }
}
