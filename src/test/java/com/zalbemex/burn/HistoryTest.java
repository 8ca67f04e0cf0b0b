/*
 * Exercises the workouts hub and history against the fake server: the list and detail graphs,
 * notes, the share card, adding and editing custom activities, the page dots, gallery and camera
 * photos, and the reminder notification's layout. signIn runs before each test and leaves the
 * dashboard on WorkoutsFragment. openHistory, openPhotos and answer then drive the deeper screens.
 * The local shown does not wait, so it is wrapped in the inherited waitFor wherever a fragment may
 * not be resumed yet. Expectations are tied to the seed's workouts, whose first entry is the class
 * completed two days ago.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.numetriclabz.numandroidcharts.ChartData;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.WorkoutDetailShareActivity;
import com.zalbemex.burn.customviews.NotificationPublisher;
import com.zalbemex.burn.fragments.CustomAddActivityFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.WorkoutDetailsFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.fragments.WorkoutsListFragment;
import com.zalbemex.burn.graphs.LineChart;
import com.zalbemex.burn.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class HistoryTest extends AppTestSupport {

    /**
     * Set up by signIn before each test and read directly by the helpers.
     */
    private DashboardActivity dashboard;

    @Before
    public void signIn() {
        logIn();
        dashboard = launch(DashboardActivity.class);
        // The package manager reports Bluetooth LE before the workouts tab is opened.
        shadowOf(dashboard.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        dashboard.findViewById(R.id.ll_workouts).performClick();
        waitFor(() -> shown(WorkoutsFragment.TAG));
    }

    /**
     * Row 0 is the seed's newest workout: its date is DATECOMPLETED as MM/dd/yy and its first spec
     * reads 00:18 hrs; this recorded workout shows no edit icon, unlike the custom activity in
     * customActivityIsPostedAndShowsFirstInTheHistory.
     */
    @Test
    public void pastWorkoutsAreListedNewestFirst() {
        RecyclerView list = openHistory();
        String completed = (String) server.workouts().get(0).get("DATECOMPLETED");    // the seed's class two days ago
        assertEquals("Workout", text(list.getChildAt(0), R.id.tv_mode));
        assertEquals("Austin", text(list.getChildAt(0), R.id.tv_place));
        assertEquals(java.time.LocalDateTime.parse(completed).format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yy")), text(list.getChildAt(0), R.id.tv_date));
        assertEquals("00:18 hrs", text(((android.view.ViewGroup) list.getChildAt(0).findViewById(R.id.lly_workoot_specs)).getChildAt(0), R.id.tv_title));
        assertEquals("Running", text(list.getChildAt(1), R.id.tv_mode));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_edit_icon).getVisibility());
    }

    @Test
    public void workoutDetailGraphsTheHeartRateBreakdownAndSavesNotes() {
        openHistory().getChildAt(0).findViewById(R.id.ll_main).performClick();
        View detail = waitFor(() -> shown(WorkoutDetailsFragment.TAG)).getView();
        ViewPager pages = detail.findViewById(R.id.view_pager);
        // The chart is looked up only once the pager holds more than one child page.
        LineChart line = waitFor(() -> pages.getChildCount() > 1 ? pages.findViewById(R.id.liner_chart) : null);
        assertEquals("[0.0, 98.0, 108.0, 114.0, 118.0, 121.0]", line.getData().subList(0, 6).stream()
                .map(ChartData::getValue).collect(Collectors.toList()).toString());
        // Five labels 216 s apart reach 00:18:00, that is 1080 s split into fifths, matching the
        // 00:18 shown in the list.
        assertEquals("[00:03:36, 00:07:12, 00:10:48, 00:14:24, 00:18:00]", line.getLabels().toString());
        com.zalbemex.burn.graphs.StepLineChart zones = pages.findViewById(R.id.step_chart);
        assertEquals("[0.0, 130.0, 610.0, 250.0, 130.0, 10.0]", zones.getData().stream().map(ChartData::getValue).collect(Collectors.toList()).toString());  // ten above each zone's seconds

        ((EditText) detail.findViewById(R.id.tv_notes_lable)).setText("Legs felt heavy");
        detail.findViewById(R.id.btn_save).performClick();
        // Saving shows a confirmation and writes NOTES onto the seed workout held by the fake
        // server.
        assertEquals("Your notes are saved.", dialogMessage());
        assertEquals("Legs felt heavy", server.workouts().get(0).get("NOTES"));
    }

    /**
     * Native graphics mode makes view drawing produce real pixels, so the shared image can be
     * decoded and measured; storage permissions are granted first.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void workoutCardIsMadeIntoAnImageAndHandedToTheShareApps() throws Exception {
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openHistory().getChildAt(0).findViewById(R.id.ll_main).performClick();
        waitFor(() -> shown(WorkoutDetailsFragment.TAG)).getView().findViewById(R.id.iv_img).performClick();
        WorkoutDetailShareActivity card = next(dashboard, WorkoutDetailShareActivity.class);
        assertEquals("Workout", text(card.getWindow().getDecorView(), R.id.tv_workout_name));
        assertEquals("Austin", text(card.getWindow().getDecorView(), R.id.tv_location));

        card.findViewById(R.id.tv_share).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND; its EXTRA_STREAM uri
        // is opened through the card's ContentResolver.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Bitmap image = BitmapFactory.decodeStream(card.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        View shot = card.findViewById(R.id.rl_screen_shot);
        // The image must have the same pixel size as the rl_screen_shot view, so that view is what
        // gets captured.
        assertEquals(shot.getWidth() + "x" + shot.getHeight(), image.getWidth() + "x" + image.getHeight());
    }

    /**
     * Picks grid item 9 and sets 45 minutes and a distance of 2.5 through the form's dialogs; the
     * calorie formula gives 228.6, shown rounded as 229. Saving leads to the history, which is
     * awaited until it holds more than the seed's four rows.
     */
    @Test
    public void customActivityIsPostedAndShowsFirstInTheHistory() {
        dashboard.findViewById(R.id.lly_custom_workout).performClick();
        GridView grid = waitFor(() -> shown(CustomAddActivityFragment.TAG)).getView().findViewById(R.id.grid_view);
        grid.performItemClick(null, 9, 0);    // Golf
        View form = waitFor(() -> shown("CustomWorkoutFragment")).getView();
        assertEquals("Golf", text(form, R.id.tv_workout_name));
        answer(form, R.id.llHours, "45");
        answer(form, R.id.llDistance, "2.5");
        assertEquals("229", text(form, R.id.tv_value_calories));    // 4.8 MET x 140 lb x 0.4536 x 0.75 h
        form.findViewById(R.id.btn_save).performClick();

        RecyclerView list = waitFor(() -> {
            Fragment history = shown(WorkoutsListFragment.TAG);
            RecyclerView rows = history == null ? null : history.getView().findViewById(R.id.rv_workouts);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() > 4 ? rows : null;    // the seed's four, and this
        });
        assertEquals("Golf", text(list.getChildAt(0), R.id.tv_mode));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_edit_icon).getVisibility());
        int stored = server.workouts().size();
        Map<String, Object> posted = server.workouts().get(stored - 1);
        assertEquals("Golf@Austin", posted.get("NAME"));
        // 45 minutes are posted as 45 × 60 = 2700 s of ZONE0TIME, and the name is joined to the
        // location by @.
        assertEquals(2700L, posted.get("ZONE0TIME"));
        assertEquals("2.5", posted.get("DISTANCE"));

        list.getChildAt(0).findViewById(R.id.tv_edit_icon).performClick();
        // The edit opens a new CustomWorkoutFragment, so the wait requires a view other than the
        // first form's.
        View edit = waitFor(() -> {
            Fragment form2 = shown("CustomWorkoutFragment");
            return form2 != null && form2.getView() != form ? form2.getView() : null;
        });
        assertEquals("00:45", text(edit, R.id.tv_value_hour));
        answer(edit, R.id.llHours, "60");
        edit.findViewById(R.id.btn_save).performClick();
        // After the change to 60 minutes, the same posted map holds 3600 s and the count is
        // unchanged, so an edit updates the entry in place instead of posting a new one.
        waitFor(() -> Long.valueOf(3600).equals(posted.get("ZONE0TIME")));
        assertEquals(stored, server.workouts().size());
    }

    /**
     * Adds a copy of the first workout as a Golf entry with id 8100, an empty DEVICEID and a
     * completion time one day back; it is listed first with an edit icon. Saving 60 minutes must
     * set STARTDATETIME to the completion time minus one hour, which keeps it on yesterday.
     */
    @Test
    public void editingYesterdaysActivityKeepsItOnItsDay() {
        java.time.format.DateTimeFormatter serverTime = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        java.time.LocalDateTime completed = java.time.LocalDateTime.now().minusDays(1);
        Map<String, Object> golf = new java.util.LinkedHashMap<>(server.workouts().get(0));
        golf.putAll(Map.of("PROFILEAPPOINTMENTID", "8100", "NAME", "Golf@Austin", "DEVICEID", "", "DATECOMPLETED", completed.format(serverTime)));
        server.workouts().add(golf);

        openHistory().getChildAt(0).findViewById(R.id.tv_edit_icon).performClick();
        View edit = waitFor(() -> shown("CustomWorkoutFragment")).getView();
        answer(edit, R.id.llHours, "60");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(() -> Long.valueOf(3600).equals(golf.get("ZONE0TIME")));
        assertEquals(completed.minusHours(1).format(serverTime), golf.get("STARTDATETIME"));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void theHubsPageDotsAreEightDpAcross() {
        android.widget.LinearLayout dots = waitFor(() -> {
            android.widget.LinearLayout row = shown(WorkoutsFragment.TAG).getView().findViewById(R.id.ll_dots);
            // Waits until the dot row holds two dots.
            return row.getChildCount() == 2 ? row : null;
        });
        assertEquals(12, dots.getChildAt(0).getLayoutParams().width);    // 8 dp at 1.5 pixels a dp
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoFromTheDevicesGalleryIsCroppedUploadedListedAndOfferedForSharing() throws Exception {
        // Writes a 300x200 PNG into DCIM/Camera, so the device-pictures album holds one image.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "IMG_0001.png"))) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        View gallery = openPhotos();
        gallery.findViewById(R.id.img_device_scan_icon).performClick();
        // The dashboard only starts the camera screen; the test builds CameraActivity itself from
        // that intent, drains the main looper so the album loads, and then picks its first image.
        Intent pick = waitFor(() -> shadowOf(dashboard).getNextStartedActivity());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) camera.findViewById(R.id.gv_album)).performItemClick(null, 0, 0);
        String url = cropAndUpload(camera, pick);

        // Only the width is checked, and 200 is the source's shorter side; afterwards the gallery
        // must list one photo.
        assertEquals(200, BitmapFactory.decodeStream(new java.net.URL(url).openStream()).getWidth());
        waitFor(() -> ((GridView) gallery.findViewById(R.id.gv_album)).getCount() == 1);
    }

    @Test
    public void photoTakenWithTheCameraIsCroppedAndUploaded() throws Exception {
        // A captured picture goes through the same crop and upload path, and the uploaded picture
        // is expected to be 480 by 480.
        openPhotos().findViewById(R.id.iv_camera).performClick();
        Intent take = waitFor(() -> shadowOf(dashboard).getNextStartedActivity());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, take).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_capture).performClick();
        String url = cropAndUpload(camera, take);

        Bitmap uploaded = BitmapFactory.decodeStream(new java.net.URL(url).openStream());
        assertEquals("480x480", uploaded.getWidth() + "x" + uploaded.getHeight());
    }

    /** Opens the photo gallery from the side menu, the camera and the device's pictures allowed. */
    private View openPhotos() {
        // All three permissions are granted up front, so opening the gallery or the camera asks
        // for nothing.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMenuItem(dashboard, "Photos");
        return waitFor(() -> shown(PhotoGalleryFragment.TAG)).getView();
    }

    /** Crops the camera screen's picture, saves it, hands it back; gives the uploaded photo's address, offered for sharing. */
    private String cropAndUpload(CameraActivity camera, Intent request) {
        // The crop button is pressed twice, with the main looper drained before each press so the
        // work of the step before has run.
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        camera.findViewById(R.id.btn_crop).performClick();
        // The camera's result is handed back to the dashboard under the request intent that
        // started it, as the system would when the screen finishes.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, shadowOf(camera).getResultIntent());

        // The dashboard then starts a share screen that carries the first photo the server stored,
        // marked as coming from the gallery.
        Intent share = waitFor(() -> shadowOf(dashboard).getNextStartedActivity());
        String url = (String) server.photos().get(0).get("URL");
        assertEquals(url, share.getStringExtra(Constants.SHARE_URL));
        assertEquals(Constants.SHARE_GALLEY, share.getStringExtra(Constants.FROM));
        return url;
    }

    @Test
    public void scheduledNotificationShowsItsTextInTheExpandedView() {
        Context app = dashboard.getApplication();
        new NotificationPublisher().onReceive(app, new Intent(app, NotificationPublisher.class)
                .putExtra(NotificationPublisher.NOTIFICATION_ID, "9001").putExtra(NotificationPublisher.NOTIFICATION, "Ride 45 starts at 6:00 PM"));
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        View expanded = shown.bigContentView.apply(app, null);
        assertEquals("Ride 45 starts at 6:00 PM", text(expanded, R.id.mtxtTitle_one));
        assertEquals("9001", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("appointment_id"));
    }

    /**
     * Opens the history list and waits until more than one row is laid out, because the rows
     * appear only after the workouts load.
     */
    private RecyclerView openHistory() {
        dashboard.findViewById(R.id.lly_activity).performClick();
        return waitFor(() -> {
            Fragment history = shown(WorkoutsListFragment.TAG);
            RecyclerView rows = history == null ? null : history.getView().findViewById(R.id.rv_workouts);
            return rows != null && rows.getChildCount() > 1 ? rows : null;
        });
    }

    /**
     * Each form field opens an AlertDialog whose view is an EditText; the value is typed, OK is
     * pressed, and the main looper is drained so the form updates before the next step.
     */
    private static void answer(View form, int field, String value) {
        form.findViewById(field).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks once without waiting; callers wrap it in waitFor when the fragment may not be resumed
     * yet.
     */
    private Fragment shown(String tag) {
        Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isResumed() ? fragment : null;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
