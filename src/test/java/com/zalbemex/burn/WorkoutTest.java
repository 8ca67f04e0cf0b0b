package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.device.HeartRateDevice;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest extends AppTestSupport {

    /** Jane's age today (born 1990-04-12) and her maximum heart rate by the studio's rule (220 - age). */
    private static final int AGE = Period.between(LocalDate.of(1990, 4, 12), LocalDate.now()).getYears();

    private DashboardActivity dashboard;

    @Before
    public void signIn() {
        logIn();
        dashboard = launch(DashboardActivity.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void liveWorkoutShowsTheStrapsHeartRateAndAddsUpTimeCaloriesAndPoints() {
        HeartRateDevice strap = HeartRateDevice.monitor("HW702-12345", "AA:BB:CC:DD:EE:01");
        StartWorkoutActivity workout = startWorkout("WORKOUT", strap);

        strap.beat(150);
        idle();
        int percent = (int) (150.0 / (220 - AGE) * 100);
        assertEquals("150", text(workout, R.id.tv_heart_rate));
        assertEquals(percent + "%", text(workout, R.id.tv_heart_rate_percentage));
        assertEquals(Color.parseColor("#FF9800"), ((com.zalbemex.burn.ui.HeartBeatView) workout.findViewById(R.id.heart_beat_view)).getHeartColor());

        workout.findViewById(R.id.btn_start_workout).performClick();
        for (int second = 0; second < 60; second++) {
            strap.beat(150);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        double caloriesPerSecond = (AGE * 0.074 - 140 * 0.05741 + 150 * 0.4472 - 20.4022) / 60 / 4.184;
        assertEquals("00:01:00", text(workout, R.id.tv_time));
        assertEquals(String.valueOf((int) (60 * caloriesPerSecond)), text(workout, R.id.tv_calories));
        assertEquals("4", text(workout, R.id.tv_points));
        List<DbPostWorkoutModel> running = new PostWorkoutDataSource(workout).selectAll("1");
        assertEquals("60", running.get(0).getZONE3TIME());
        assertEquals("Workout@Austin", running.get(0).getNAME());
    }

    /** From the workouts hub: picks the workout type, pairs the device and starts the live workout. */
    private StartWorkoutActivity startWorkout(String type, HeartRateDevice device) {
        openWorkoutsHub();
        int tile = type.equals("WORKOUT") ? R.id.lly_workout : type.equals("RUNNING") ? R.id.lly_running : R.id.lly_cycling;
        dashboard.findViewById(tile).performClick();
        Dialog devices = waitFor(() -> latestDialogWith(R.id.btn_connect_to_device));
        devices.findViewById(R.id.btn_connect_to_device).performClick();
        idle();
        device.advertise(-40);
        ListView list = devices.findViewById(R.id.list_devices);
        View row = waitFor(() -> {
            idle();
            return list.getChildCount() > 0 ? list.getChildAt(0) : null;
        });
        row.performClick();
        return next(dashboard, StartWorkoutActivity.class);
    }

    private void openWorkoutsHub() {
        Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, (FragmentActivity) dashboard);
        waitFor(() -> dashboard.findViewById(R.id.lly_workout));
    }

    private static Dialog latestDialogWith(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null ? dialog : null;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
