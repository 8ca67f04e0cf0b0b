/*
 * Shows a session-expired dialog on the main thread and, once it is dismissed, records the event,
 * logs the user out and restarts the app. The restart arms an alarm that opens the splash screen
 * about 100 ms later, then ends the current process.
 */
package com.zalbemex.burn.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AlertDialog

import com.zalbemex.burn.R
import com.zalbemex.burn.activities.SplashActivity
import com.zalbemex.burn.analytics.AnalyticsManager
import com.zalbemex.burn.authorization.AuthManager

import kotlin.jvm.JvmStatic
import kotlin.system.exitProcess

import timber.log.Timber

object SessionUtils {
    @JvmStatic
    fun showSessionErrorDialog(context: Context?) {
        // A null context returns at once, so no dialog, logout or restart happens.
        if (null == context) {
            return
        }
        val mainExecutor = Handler(Looper.getMainLooper())
        // Posting to the main looper lets callers on any thread show the dialog.
        mainExecutor.post {
            AlertDialog.Builder(context)
                .setTitle(R.string.title_session_expired)
                .setMessage(R.string.text_session_expired)
                .setPositiveButton(R.string.alert_dialog_ok, null)
                .setOnDismissListener {
                    // This runs on any dismissal, including the OK button, which has no handler of
                    // its own.
                    AnalyticsManager.trackAmplitude("force logout occurred")
                    AuthManager.getInstance().logoutUser()
                    // Restart comes last because it ends the process and nothing after it would
                    // run.
                    restartApplication(context)

                }
                .show()
        }
    }

    private const val RESTART_APPLICATION_DELAY_MS = 100L
    private const val RESTART_APPLICATION_INTENT_ID = 12345
    private const val STATUS_CODE_NORMAL = 0

    // Schedules the splash screen to launch shortly after the process is killed.
    fun restartApplication(context: Context) {

         Timber.e("Restarting app")
         val mStartActivity = Intent(context.applicationContext, SplashActivity::class.java)
         val mPendingIntentId = RESTART_APPLICATION_INTENT_ID
         // FLAG_CANCEL_CURRENT replaces any pending intent with the same id, so repeated calls
         // leave one launch scheduled.
         val mPendingIntent = PendingIntent.getActivity(
             context, mPendingIntentId, mStartActivity,
             PendingIntent.FLAG_CANCEL_CURRENT)
         // If the alarm service is unavailable, no launch is scheduled, yet the process still
         // exits.
         val alarmManager = context
            .getSystemService(Context.ALARM_SERVICE) as AlarmManager?
         alarmManager?.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_APPLICATION_DELAY_MS,
            mPendingIntent)
        exitProcess(STATUS_CODE_NORMAL)

    }


}
