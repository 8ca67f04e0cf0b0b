/*
 * Uploads workouts cached in the local workout database to the server, one at a time.
 * postDataToServer is the entry point. If rows selected with "1" exist, it first asks the user to
 * continue or save them. Otherwise, when the network is available, it offers the rows selected
 * with "0" for posting in a full-screen dialog. Posting walks the shared list by mPostIndex:
 * postDataServer marks and sends one row, the asynchronous task calls back onComplete, and only
 * that callback or the save-alert buttons advance to the next row, so one request is in flight at
 * a time. A rejected post opens showSaveAlert, which either discards the row or resends it with
 * isIgnoreOverlappingAppointments set.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.PrefsHelper;
import com.zalbemex.burn.utils.StyleUtilsKt;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostCacheWorkoutsData implements IAsyncCaller {
    private Activity mContext;
    private PostWorkoutDataSource mPostWorkoutDataSource;
    /**
     * Loaded by postDataToServer and replaced on each call; every later step indexes it by
     * mPostIndex, so it must not change while a posting chain is running.
     */
    private ArrayList<DbPostWorkoutModel> dbPostWorkoutModels;
    /**
     * Appended to the request URL; it is set true only by the save alert's retry button and reset
     * to false on success or discard, so it applies to a single retried workout.
     */
    private boolean isIgnoreOverlappingAppointments = false;
    /**
     * Position of the workout currently being posted; reset to 0 in postDataToServer and advanced
     * only after a success or a discard.
     */
    private int mPostIndex=0;
    /**
     * Kept as fields because click listeners and onComplete dismiss them later; dialog_postWorkout
     * is closed once the last workout has been handled.
     */
    private Dialog dialog_ResumeWorkout,dialog_postWorkout;

    public void postDataToServer(Activity context) {
        // Resetting the index matters because the resume path calls this method again and reloads
        // the list from the database.
        mPostIndex=0;
        mContext = context;
        mPostWorkoutDataSource = new PostWorkoutDataSource(mContext);
        // Rows selected with "1" take priority: if any exist, the user must continue or save them
        // before anything else is offered for posting.
        dbPostWorkoutModels = mPostWorkoutDataSource.selectAll("1");
        if (dbPostWorkoutModels!=null && dbPostWorkoutModels.size() > 0) {
            workoutResumeAlert();
        } else {
            // Without a network the list keeps the "1" result, which is null or empty at this
            // point, so the check below shows no dialog.
            if(Utility.isNetworkAvailable(mContext)){
            dbPostWorkoutModels = mPostWorkoutDataSource.selectAll("0");}
            if(dbPostWorkoutModels!=null && dbPostWorkoutModels.size()>0) {
                dialog_postWorkout = new Dialog(mContext);
                dialog_postWorkout.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_postWorkout.setContentView(R.layout.dialog_device_post_workout);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = dialog_postWorkout.getWindow();
                if (window != null) {
                    lp.copyFrom(window.getAttributes());
                }
                dialog_postWorkout.setCancelable(true);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                if (dialog_postWorkout.getWindow() != null) {
                    dialog_postWorkout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                }
                dialog_postWorkout.setCanceledOnTouchOutside(false);
                TextView txt_content = dialog_postWorkout.findViewById(R.id.txt_content);
                Button btn_submit = dialog_postWorkout.findViewById(R.id.btn_post);
                Button btn_cancel = dialog_postWorkout.findViewById(R.id.btn_cancel);

                StyleUtilsKt.applyStyling(btn_cancel);
                StyleUtilsKt.applyStyling(btn_submit);
                txt_content.setTypeface(Utility.getOswaldRegular(mContext));
                txt_content.setText(dbPostWorkoutModels.size() + " Workouts Found do you want to post to the server?");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_postWorkout.dismiss();
                        // Declining posts nothing and calls clearData on the data source instead.
                        mPostWorkoutDataSource.clearData();
                    }
                });

                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts the chain at mPostIndex, normally 0; later rows are sent from
                        // onComplete or the save alert, not from this handler.
                        if (dbPostWorkoutModels.size() > 0) {
                            postDataServer(mPostIndex);
                        }
                        for (int i = 0; i < dbPostWorkoutModels.size(); i++) {

                        }
                    }
                });
                dialog_postWorkout.show();
            }
        }
    }

    /**
     * Built for rows selected with "1": one button resumes the workout on screen, the other saves
     * it for posting.
     */
    private void workoutResumeAlert() {
        dialog_ResumeWorkout = new Dialog(mContext);
        dialog_ResumeWorkout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_ResumeWorkout.setContentView(R.layout.dialog_device_resume_workout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_ResumeWorkout.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        dialog_ResumeWorkout.setCancelable(true);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (dialog_ResumeWorkout.getWindow() != null) {
            dialog_ResumeWorkout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        dialog_ResumeWorkout.setCanceledOnTouchOutside(false);
        TextView txt_content = dialog_ResumeWorkout.findViewById(R.id.txt_content);
        Button btn_submit = dialog_ResumeWorkout.findViewById(R.id.btn_save);
        Button btn_cancel = dialog_ResumeWorkout.findViewById(R.id.btn_continue);
        txt_content.setTypeface(Utility.getOswaldRegular(mContext));
        StyleUtilsKt.applyStyling(btn_submit);
        StyleUtilsKt.applyStyling(btn_cancel);
        txt_content.setText(dbPostWorkoutModels.size() + " Workout found do you want to continue?");
        // btn_cancel is bound to btn_continue: it resumes the workout in StartWorkoutActivity,
        // passing the stored WORKOUT_TYPE preference and the resume extras.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_ResumeWorkout.dismiss();
                Intent iStart = new Intent(mContext, StartWorkoutActivity.class);
                iStart.putExtra(Constants.FROM_RESUME_WORKOUT, Constants.WORKOUT_CONTINUE);
                iStart.putExtra("WORKOUT_TYPE", PrefsHelper.getSharedPrefStringData(mContext, "WORKOUT_TYPE"));
                iStart.putExtra(Constants.IS_RESUME_DELETED, Constants.IS_RESUME_DELETED_VALUE);
                mContext.startActivity(iStart);
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first row is passed to updateToOffline with "0". Re-running
                // postDataToServer then reloads both selections from the database, so what it
                // offers next depends on this update.
                new PostWorkoutDataSource(mContext).updateToOffline(dbPostWorkoutModels.get(0),"0");
                // With no network the row is only updated and the dialog closes; nothing is posted
                // until postDataToServer runs again.
                if(Utility.isNetworkAvailable(mContext)) {
                    postDataToServer(mContext);
                }
                dialog_ResumeWorkout.dismiss();
            }
        });
        dialog_ResumeWorkout.show();
    }

    /**
     * The row is marked with ISALIVE "0" and written to the database before the request is sent,
     * so the stored row changes even if the post later fails.
     */
    private void postDataServer(int position) {
        DbPostWorkoutModel dbPostWorkoutModel = dbPostWorkoutModels.get(position);
        dbPostWorkoutModel.setISALIVE("0");
        mPostWorkoutDataSource.updateData(dbPostWorkoutModel);
        updateDataToServer(dbPostWorkoutModels.get(position));
    }

    private void updateDataToServer(DbPostWorkoutModel model) {
        JSONObject request = getParamMap(model);
        // Concatenation writes the flag as "true" or "false", so a retry reaches the same endpoint
        // with ignoreOverlappingAppointments=true.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout?ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;
        PostWorkoutParser parser = new PostWorkoutParser();
        // Passing this as the caller routes the parsed response to onComplete, which drives the
        // next step of the chain.
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true, url, request, APIConstants.REQUEST_TYPE.POST, this, parser));
    }

    /**
     * Copies each model getter into an upper-case JSON key of the same name. If a put throws, the
     * stack trace is printed and the object filled up to that point is returned; null comes back
     * only if construction itself fails.
     */
    private JSONObject getParamMap(DbPostWorkoutModel model) {
        JSONObject paramObject = null;
        try {
            paramObject = new JSONObject();
            paramObject.put("STARTDATETIME", model.getSTARTDATETIME());
            paramObject.put("ENDDATETIME", model.getENDDATETIME());
            paramObject.put("FACILITYLOCATIONID", model.getFACILITYLOCATIONID());
            paramObject.put("NAME", model.getNAME());
            paramObject.put("PROFILEID", model.getPROFILEID());
            paramObject.put("ZONE0TIME", model.getZONE0TIME());
            paramObject.put("ZONE1TIME", model.getZONE1TIME());
            paramObject.put("ZONE2TIME", model.getZONE2TIME());
            paramObject.put("ZONE3TIME", model.getZONE3TIME());
            paramObject.put("ZONE4TIME", model.getZONE4TIME());
            paramObject.put("ZONE0CALORIES", model.getZONE0CALORIES());
            paramObject.put("ZONE1CALORIES", model.getZONE1CALORIES());
            paramObject.put("ZONE2CALORIES", model.getZONE2CALORIES());
            paramObject.put("ZONE3CALORIES", model.getZONE3CALORIES());
            paramObject.put("ZONE4CALORIES", model.getZONE4CALORIES());
            paramObject.put("DISTANCE", model.getDISTANCE());
            paramObject.put("AVERAGESPEED", model.getAVERAGESPEED());
            paramObject.put("MAXHEARTRATE", model.getMAXHEARTRATE());
            paramObject.put("MINHEARTRATE", model.getMINHEARTRATE());
            paramObject.put("AVGHEARTRATE", model.getAVGHEARTRATE());
            paramObject.put("DEVICEID", model.getDEVICEID());
            paramObject.put("HEARTRATEBREAKDOWN", model.getHEARTRATEBREAKDOWN());
            paramObject.put("TOTALPOINTS", model.getTOTALPOINTS());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramObject;
    }

    /**
     * Shown when the server reports failure for the current row; a new dialog is built for every
     * failure, so it is held in a local rather than a field.
     */
    private void showSaveAlert() {
        final Dialog mDialog_save_alert = new Dialog(mContext);
        mDialog_save_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_save_alert.setContentView(R.layout.dialog_save_workout);
        mDialog_save_alert.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog_save_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog_save_alert.setCanceledOnTouchOutside(false);
        mDialog_save_alert.setCancelable(true);
        TextView tv_content = (TextView) mDialog_save_alert.findViewById(R.id.tv_content);
        tv_content.setTypeface(Utility.getOswaldLight(mContext));

        Button btn_discard = (Button) mDialog_save_alert.findViewById(R.id.btn_discard);
        StyleUtilsKt.applyStyling(btn_discard);
        Button btn_ok = (Button) mDialog_save_alert.findViewById(R.id.btn_ok);
        StyleUtilsKt.applyStyling(btn_ok);
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIgnoreOverlappingAppointments = false;
                Utility.showLog("Data updated", "Data updated");
                PostWorkoutDataSource postWorkoutDataSource = new PostWorkoutDataSource(mContext);
                // Discard deletes the current row by its ID, then the pre-increment moves on. With
                // 2 rows and mPostIndex 0, the row at 1 is sent next; with mPostIndex 1 the index
                // becomes 2, equals the size, and the posting dialog closes.
                postWorkoutDataSource.deleteSingleWorkout(dbPostWorkoutModels.get(mPostIndex).getID());

                mDialog_save_alert.dismiss();
                if (dbPostWorkoutModels.size() > ++mPostIndex) {
                    postDataServer(mPostIndex);
                } else {
                    dialog_postWorkout.dismiss();
                }
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry the same workout, letting the server accept overlapping appointments
                isIgnoreOverlappingAppointments = true;
                // The index is unchanged, so the same workout is resent and onComplete handles the
                // new result as before.
                updateDataToServer(dbPostWorkoutModels.get(mPostIndex));
                mDialog_save_alert.cancel();
            }
        });
        mDialog_save_alert.show();
    }

    @Override
    public void onComplete(Model model) {
        // A null model leaves everything as it is: no dialog, no next post, and the index is
        // unchanged.
        if (model != null) {
            if (model.isSuccess()) {
                isIgnoreOverlappingAppointments = false;
                Utility.showLog("Data updated", "Data updated");
                PostWorkoutDataSource postWorkoutDataSource = new PostWorkoutDataSource(mContext);
                // On success deletePostedWorkout is called without an ID, unlike the discard path,
                // which deletes by the current row's ID.
                postWorkoutDataSource.deletePostedWorkout();

                // Example: with three rows, successes move the index 0→1→2→3; at 3 the size check
                // fails and the flow finishes.
                mPostIndex++;
                if (dbPostWorkoutModels.size() > mPostIndex) {
                    postDataServer(mPostIndex);
                } else {
                    // Finishing closes the posting dialog, opens DashboardActivity and calls
                    // clearData; the discard path, by contrast, only closes the dialog.
                    dialog_postWorkout.dismiss();
                    mContext.startActivity(new Intent(mContext, DashboardActivity.class));
                    postWorkoutDataSource.clearData();

                }
            } else {
                showSaveAlert();
            }
        }
    }
}
