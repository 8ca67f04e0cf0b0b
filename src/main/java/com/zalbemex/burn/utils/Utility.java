/*
 * Static helpers shared across the app's screens: typeface loading from assets, keyboard hiding,
 * toasts and logging, network, permission and hardware checks, styled dialogs, fragment
 * navigation, date and time parsing and formatting, number shortening, colour tinting, and a
 * blocking form POST. No mutable state is held; the only fields are two int constants used as
 * dialog ids. Several methods feed one another: the showCustomOKOnlyDialog overloads funnel into
 * showStyledDialog, setUserAge passes parsed date parts to getAge, the price formatters trim their
 * output with checkZeoAfterDecimal, and getParams builds the list the POST helper casts its
 * argument to. Most date helpers expect server timestamps shaped like yyyy-MM-dd'T'HH:mm:ss and
 * swap the 'T' for a space before parsing with a matching pattern.
 */
package com.zalbemex.burn.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalbemex.burn.R;
import com.zalbemex.burn.adapters.SpinnerDialogAdapter;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.datepicker.DatePicker;
import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.datepicker.SpinnerDatePickerDialogBuilder;
import com.zalbemex.burn.fragments.ScheduleClassFragment;
import com.zalbemex.burn.fragments.ScheduleDateFragment;
import com.zalbemex.burn.fragments.ScheduleInstructorFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.newrelic.agent.android.instrumentation.ApacheInstrumentation;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import timber.log.Timber;

/**
 * Holds only static members and is used without instances; every method reads its inputs and the
 * device or preference state it is handed, so calls can be made in any order.
 */
public class Utility {

    /**
     * Dialog id that makes showSettingDialog open the location-source settings screen; it is
     * private, so outside callers can only pass the literal value 2.
     */
    private static final int NO_GPS_ACCESS = 2;
    /**
     * Dialog id that makes showSettingDialog open the general system settings screen.
     */
    public static final int NO_INTERNET_CONNECTION = 1;


    /**
     * From API 21 on, lets the activity's layout extend under the status bar with stable insets
     * and paints the bar transparent; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
     * setStatusBarColor to take effect. On older versions the window is left untouched.
     */
    public static void setTranslucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(activity, R.color.transparent));
        }
    }

    /**
     * True on API 26 and above, for callers that branch on features such as notification channels.
     */
    public static boolean isAndroidOOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static Typeface setTypeFace_fm(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "");
        return fontFamily;
    }

    /**
     * Each of these font getters builds a new Typeface from the named asset file on every call;
     * nothing is cached, so a caller that styles many views repeatedly reloads the same file.
     */
    public static Typeface setTypeFace_fm_new(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "fm-new-fonts.ttf");
        return fontFamily;
    }

    /**
     * Loads the same asset file as setTypeFace_fontawesome, so the two are interchangeable.
     */
    public static Typeface getFontAwesomeWebFont(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return fontFamily;
    }


    public static Typeface getSimpleLineIcons(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "Simple-Line-Icons.ttf");
        return fontFamily;
    }

    public static Typeface getMaterialIconsRegular(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "matireal_icons_regular.ttf");
        return fontFamily;
    }

    public static Typeface getOswaldRegular(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "Oswald-Regular.ttf");
        return fontFamily;
    }

    public static Typeface getOswaldLight(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "Oswald-Light.ttf");
        return fontFamily;
    }

    public static Typeface getOswaldBold(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "Oswald-Bold.ttf");
        return fontFamily;
    }

    public static Typeface getFoundationIcons(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "foundation-icons.ttf");
        return fontFamily;
    }

    public static Typeface getMoonIcons(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "");
        return fontFamily;
    }

    public static Typeface getThemeIcons(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "All_icons-Regular.ttf");
        return fontFamily;
    }

    /**
     * Hides the soft keyboard for the window the given view is attached to; the view must be
     * attached, since its application window token identifies the target window.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }

    /**
     * The context must be an Activity; the cast happens before the try, so any other context type
     * throws to the caller. Inside the try, a missing focused view (getCurrentFocus returning
     * null) is caught and only printed.
     */
    public static void hideSoftKeyPad(Context context) {
        Activity activity = (Activity) context;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the context is null or the id is the sentinel -1; any other id is looked
     * up as-is, so an id that names no string resource throws from Resources.
     */
    public static String getResourcesString(Context context, final int resId) {
        String msg = null;

        if (context != null && resId != -1) {
            msg = context.getResources().getString(resId);
        }
        return msg;
    }

    /**
     * Counts as empty: null, "", the literal texts "0.0" and "null", and any whitespace-only
     * string. For example "  " gives true, while "0" and "0.00" give false, so only that exact
     * zero form is treated as missing.
     */
    public static boolean isValueNullOrEmpty(String value) {
        return (value == null || value.equals("") || value.equals("0.0") || value.equals("null") || value.trim().length() == 0);
    }

    /**
     * Messages that isValueNullOrEmpty treats as empty, such as "0.0", are never shown. The toast
     * is built on the application context, and any exception from building or showing it is
     * printed rather than thrown.
     */
    public static void showToastMessage(Context context, String msg) {
        try {
            if (!isValueNullOrEmpty(msg) && context != null) {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Debug-level log through Timber under the given tag; where it goes depends on which Timber
     * trees the app has planted.
     */
    public static void showLog(String tag, String msg) {
        Timber.tag(tag).d(msg);
    }

    /**
     * Width of the whole display in pixels from the system resources, not from any activity, so it
     * does not reflect split-screen or window size.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Checks the Wi-Fi and mobile network types one by one and counts CONNECTING as well as
     * CONNECTED as available. Any exception raised while querying, such as a null NetworkInfo for
     * a network type, makes the method return false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING;

        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the dialog without showing it, so the caller must call show(). The OK button only
     * closes the dialog; the settings button sits in the negative slot and opens a settings screen
     * chosen by id, and any id other than the two constants just closes it.
     */
    public static AlertDialog showSettingDialog(final Context context,
                                                String msg,
                                                String title,
                                                final int id) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle(title)
                .setPositiveButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                .setNegativeButton(R.string.alert_dialog_setting,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                switch (id) {
                                    case NO_INTERNET_CONNECTION:
                                        context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                                        break;
                                    case NO_GPS_ACCESS:
                                        context
                                                .startActivity
                                                        (new Intent
                                                                (Settings
                                                                        .ACTION_LOCATION_SOURCE_SETTINGS));
                                        break;
                                    default:
                                        break;
                                }

                            }
                        })
                .create();
    }

    /**
     * Returns an unshown dialog. The positive slot holds Cancel, which only closes it, and the
     * negative slot holds OK, which opens the location-source settings screen.
     */
    public static AlertDialog showGPSEnableDialog
            (final Context context,
             String msg) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.alert_dialog_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                .setNegativeButton(R.string.alert_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                context
                                        .startActivity
                                                (new Intent
                                                        (Settings
                                                                .ACTION_LOCATION_SOURCE_SETTINGS));

                            }
                        })
                .create();
    }


    /**
     * Runs the task with no parameters by passing a null varargs array to the overload below.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(final T asyncTask) {
        execute(asyncTask, (P[]) null);
    }

    /**
     * From API 11 on the task is run on AsyncTask.THREAD_POOL_EXECUTOR, so several tasks started
     * this way run concurrently instead of one at a time on the default serial executor. For any
     * non-null task the instanceof test holds, so the instrumented call from the monitoring
     * library is the path taken.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SafeVarargs
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(final T asyncTask, final P... params) {
        final Executor defaultExecutor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            defaultExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
            if (asyncTask instanceof AsyncTask) {
                AsyncTaskInstrumentation.executeOnExecutor((AsyncTask<P, ?, ?>) asyncTask, defaultExecutor, params);
            } else {
                asyncTask.executeOnExecutor(defaultExecutor, params);
            }
        } else {
            if (asyncTask instanceof AsyncTask) {
                AsyncTaskInstrumentation.execute((AsyncTask<P, ?, ?>) asyncTask, params);
            } else {
                //noinspection unchecked
                asyncTask.execute(params);
            }
        }
    }

    /**
     * Convenience method that calls {@link Context#checkCallingOrSelfPermission(String)}.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        // True only when the result is PERMISSION_GRANTED; any other result, including a
        // permission name that is not declared, gives false.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Upper-cases only the first character using the default locale and keeps the rest as given:
     * "anna" becomes "Anna" and "mcKay" becomes "McKay". An empty string comes back unchanged;
     * null throws.
     */
    public static String convertFirstLetterToUpperCase(String fname) {
        String f = fname;
        if (fname.length() > 0) {
            f = fname.substring(0, 1).toUpperCase() + fname.substring(1);
        }
        return f;
    }

    // expands a short color, e.g. #4d5 ==== #44dd55
    public static String getHexaColor(String color) {
        String hexaValue = "";
        if (color.length() == 4) {
            char red = color.charAt(1);
            char green = color.charAt(2);
            char blue = color.charAt(3);
            hexaValue = "#" + red + red + green + green + blue + blue;
        }
        return hexaValue;
    }

    /**
     * Resolves the string resource and shows the same single-button dialog as the String overload.
     */
    public static void showCustomOKOnlyDialog(Context context, int dialogMassage) {
        showCustomOKOnlyDialog(context, context.getString(dialogMassage));
    }

    /**
     * Shows the dialog with no click listener, so the OK button only closes it.
     */
    public static void showCustomOKOnlyDialog(Context context, String dialogMassage) {
        showCustomOKOnlyDialog(context, dialogMassage, null);
    }

    /**
     * Shows a cancelable dialog built from the dialog_ok layout with no negative button (id 0) and
     * the standard OK label, then records an analytics event; the event is sent right after show()
     * returns, not when the user taps.
     */
    public static void showCustomOKOnlyDialog(Context context, String dialogMassage, View.OnClickListener dialogPositiveClickListener) {
        Utility.showStyledDialog(context,
                dialogMassage,
                true,
                null,
                dialogPositiveClickListener,
                R.layout.dialog_ok,
                0,
                R.id.btn_ok,
                R.string.str_ok);


        AnalyticsManager.trackAmplitude("alert view loaded");


    }

    /**
     * Same layout and button as showCustomOKOnlyDialog, but back press and outside touches do not
     * close it, so the OK button is the only way out; no analytics event is sent.
     */
    public static void showCustomNonDismissableDialog(Context context, String dialogMassage, View.OnClickListener dialogPositiveClickListener) {
        Utility.showStyledDialog(context,
                dialogMassage,
                false,
                null,
                dialogPositiveClickListener,
                R.layout.dialog_ok,
                0,
                R.id.btn_ok,
                R.string.str_ok);
    }

    /**
     * Builds and immediately shows an untitled Dialog from the given layout, which must contain a
     * txt_heading TextView and a button with dialogPositiveButtonId or findViewById returns null
     * and the setup throws. The message goes into the heading, the instruction listener is
     * attached to the heading, a negative button is wired only when its id is non-zero, and the
     * last parameter is the string resource used as the positive button's label.
     */
    public static void showStyledDialog(Context context,
                                        CharSequence dialogMessage,
                                        boolean isCancelable,
                                        View.OnClickListener instructionDialogListener,
                                        View.OnClickListener dialogPositiveClickListener,
                                        int dialogResId,
                                        int dialogNegativeButtonId,
                                        int dialogPositiveButtonId,
                                        int purchase_btn_txt) {

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogResId);

        // Only the non-cancelable case is set explicitly; otherwise the Dialog keeps its default
        // of closing on back press and outside touch.
        if (!isCancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        if (window != null) {
            // Copying the current attributes first keeps everything else the window already has;
            // only width and height are overridden to full width and content height.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(layoutParams);
        }
        if (dialog.getWindow() != null) {
            // The animation style is written into the window's attribute object before show(),
            // which is when the dialog starts its enter animation.
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

        TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
        txt_heading.setTypeface(Utility.getOswaldLight(context));
        txt_heading.setText(dialogMessage);
        txt_heading.setOnClickListener(instructionDialogListener);

        // An id of 0 means the layout has no second button; when one is given it only closes the
        // dialog.
        if (dialogNegativeButtonId != 0) {
            Button dialogNegativeButton = (Button) dialog.findViewById(dialogNegativeButtonId);
            StyleUtilsKt.applyStyling(dialogNegativeButton);
            dialogNegativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
        }


        Button dialogPositiveButton = (Button) dialog.findViewById(dialogPositiveButtonId);
        StyleUtilsKt.applyStyling(dialogPositiveButton);
        dialogPositiveButton.setText(purchase_btn_txt);
        // The caller's listener runs before the dialog is closed, so it still sees the dialog's
        // views in their shown state.
        dialogPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogPositiveClickListener != null) {
                    dialogPositiveClickListener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Expects the string to start with yyyy-MM-dd and reads fixed character positions:
     * "1990-07-15T00:00:00" gives year 1990, month 7, day 15. A shorter string or non-digits at
     * those positions throws, since nothing here catches it; empty-like values store nothing.
     */
    public static void setUserAge(String birthDate, Context context) {
        if (!isValueNullOrEmpty(birthDate)) {
            int year = Integer.parseInt(birthDate.substring(0, 4));
            int month = Integer.parseInt(birthDate.substring(5, 7));
            int day = Integer.parseInt(birthDate.substring(8, 10));
            PrefsHelper.setUserAge(context, getAge(year, month, day));
        }

    }

    /**
     * Reads the birth date from the registration model and stores the age the same way.
     */
    public static void setUserAge(RegistrationModel regModel, Context context) {
        setUserAge(regModel.getBirthdate(), context);
    }


    /**
     * Whole years between the given date (month is 1-based) and today. The current year, month and
     * day are read before cal.set reuses the same calendar for the birth date; swapping that order
     * would compare the birth date with itself. One year is taken off when this year's birthday is
     * still ahead: with a birth month of 7 and a current month of 3, the plain year difference
     * drops by one.
     */
    public static int getAge(int year, int month, int day) {

        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;
        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month - 1, day);
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal.get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }

        // Range clamp: a result above 100 is replaced by 35 (100 - 65), and zero or a negative
        // result becomes 1, so callers always get a value from 1 to 100.
        if (a > 0)
            if (a > 100) {
                a = 100 - 65;
            }
        if (a <= 0) {
            a = 1;
        }
        return a;
    }

    public static char[] getSideMenuItemsListIcons() {
        final char[] icons = {};

        return icons;
    }


    /**
     * Same asset as getFontAwesomeWebFont; a fresh Typeface is built on each call.
     */
    public static Typeface setTypeFace_fontawesome(Context context) {
        Typeface fontFamily = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return fontFamily;
    }

    /**
     * Applies the same colour to the thumb and the track with MULTIPLY, which darkens each pixel
     * by the colour rather than replacing it; the filters stay on the drawables until someone
     * clears or replaces them.
     */
    @SuppressLint("RestrictedApi")
    public static void checkedModeUI(int customcolor, Switch switchview) {
        switchview.getThumbDrawable().setColorFilter(customcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
        switchview.getTrackDrawable().setColorFilter(customcolor, android.graphics.PorterDuff.Mode.MULTIPLY);
    }

    /**
     * On API 24 and above uses FROM_HTML_MODE_LEGACY, which matches the behaviour of the
     * single-argument call used on older versions, so output is the same across versions.
     */
    public static Spanned fromHtml(String htmlText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlText);
        }
    }

    /**
     * Sets the activity's own window layout to full width and content height, then gives the
     * dialog's window the same size after copying its existing attributes. The dialog is made
     * cancelable and gets the shared dialog animation.
     */
    public static void setDialogProperties(Dialog dialog, Activity activity) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        Window window = dialog.getWindow();
        activity.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (window != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        dialog.setCancelable(true);
        if (dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }

    }


    /**
     * common method for navigation the fragments from the fragment
     */
    public static void navigateDashBoardFragment(final Fragment fragment,
                                                 final String backStackTag,
                                                 final Bundle bundle,
                                                 final FragmentActivity fragmentActivity) {

        // The Handler binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread. Posting delays the transaction until the current
        // message finishes, which lets callers invoke this from inside another fragment's
        // callbacks.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction =
                        fragmentActivity.getSupportFragmentManager().beginTransaction();
                // With no bundle the fragment keeps whatever arguments it already has.
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                // The same string serves as the fragment's tag and as the back-stack entry name,
                // so findFragmentByTag and popBackStack with that name both locate it.
                transaction.replace(R.id.content_frame, fragment, backStackTag);
                transaction.addToBackStack(backStackTag);
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state; the transaction then may not survive a restore.
                transaction.commitAllowingStateLoss();
            }
        });

    }

    /**
     * Unlike navigateDashBoardFragment, the transaction runs right away on the calling thread,
     * targets the schedule container and is not added to the back stack, so Back does not return
     * to the replaced fragment.
     */
    public static void navigateDashBoardScheduleFragment(final Fragment fragment,
                                                         final String backStackTag,
                                                         final Bundle bundle,
                                                         final FragmentActivity fragmentActivity) {
        FragmentTransaction transaction =
                fragmentActivity.getSupportFragmentManager().beginTransaction();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        transaction.replace(R.id.schedule_content_frame, fragment, backStackTag);
        if (!backStackTag.equalsIgnoreCase(ScheduleDateFragment.TAG) ||
                !backStackTag.equalsIgnoreCase(ScheduleClassFragment.TAG) ||
                !backStackTag.equalsIgnoreCase(ScheduleInstructorFragment.TAG)) {
            transaction.commit();
        }


    }

    /**
     * Prepends the new numbers to the comma-separated list already stored under the same key: a
     * stored "111,222" plus new "333" becomes "333,111,222". Duplicates are kept, and a stored
     * value that isValueNullOrEmpty rejects is overwritten.
     */
    public static void saveContactNumbers(StringBuilder mobileMumberString, Context context) {
        String prevMobileNumber = PrefsHelper.getSharedPrefStringData(context, "MOBILE_NUMBERS");
        if (!Utility.isValueNullOrEmpty(prevMobileNumber)) {
            PrefsHelper.setSharedPrefData(context, "MOBILE_NUMBERS", mobileMumberString.toString() + "," + prevMobileNumber);
        } else {
            PrefsHelper.setSharedPrefData(context, "MOBILE_NUMBERS", mobileMumberString.toString());
        }
    }

    /**
     * Same logic and the same preference key as saveContactNumbers, so numbers saved through
     * either method end up in one shared list.
     */
    public static void saveGuestPassesContactNumbers(StringBuilder mobileMumberString, final FragmentActivity fragmentActivity) {
        String prevMobileNumber = PrefsHelper.getSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS");
        if (!Utility.isValueNullOrEmpty(prevMobileNumber)) {
            PrefsHelper.setSharedPrefData(fragmentActivity, "MOBILE_NUMBERS", mobileMumberString.toString() + "," + prevMobileNumber);
        } else {
            PrefsHelper.setSharedPrefData(fragmentActivity, "MOBILE_NUMBERS", mobileMumberString.toString());
        }
    }

    /**
     * LightingColorFilter with the theme colour as both multiplier and addend computes channel
     * times colour divided by 255, plus colour, clamped at 255: a white pixel with a red channel
     * of 0x33 becomes 0x66, so the shape comes out lighter than the raw theme colour.
     */
    public static Drawable getCircleThemeColorForProfile(Context context) {
        Drawable drawableShape = context.getResources().getDrawable(R.drawable.circuler_textview_padding);
        int colorID = StyleUtils.getThemeColor(context);
        drawableShape.setColorFilter(new LightingColorFilter(colorID, colorID));
        return drawableShape;
    }

    /**
     * Builds a new oval each call with a solid theme colour and no intrinsic size, so it takes the
     * bounds of the view it is set on.
     */
    public static GradientDrawable getCircleThemeColor(Context context) {
        GradientDrawable gradient = new GradientDrawable();
        gradient.setShape(GradientDrawable.OVAL);
        gradient.setColor(StyleUtils.getThemeColor(context));
        return gradient;
    }

    /**
     * True only when the package manager reports the Bluetooth Low Energy system feature.
     */
    public static boolean isBleSupported(Activity activity) {
        if (!activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    /**
     * True only when the device reports the telephony feature; tablets without a radio return
     * false.
     */
    public static boolean isPhoneCallingSupported(Context mContext) {
        return mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Parses an English-locale timestamp and renders it with the default locale as a weekday, full
     * month name and day, then appends the English ordinal suffix for the day of month: day 22
     * ends with "22nd" and day 12 with "12th". A parse failure is printed and returns "".
     */
    public static String getConvertedDateTime(String currentDateTime) {
        String dayNumberSuffix = "";
        @SuppressLint("SimpleDateFormat") DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = inputFormat.parse(currentDateTime);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            DateFormat dateformate = new SimpleDateFormat("EEEE, MMMM d");

            DateFormat dateID = new SimpleDateFormat("dd");
            int currentDate = Integer.parseInt(dateID.format(inputFormat.parse(currentDateTime)));


            dayNumberSuffix = dateformate.format(inputFormat.parse(currentDateTime)) + getDayNumberSuffix(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayNumberSuffix;
    }

    /**
     * Formats the timestamp with CalendarUtils and returns its position in the list by exact
     * string equality, or -1 when no entry matches.
     */
    public static int getUpdateBgPosition(String currentDateTime, ArrayList<String> arrLstCurrentDate) {

        String getDateBG = CalendarUtils.getFormattedDate(currentDateTime);
        int index = arrLstCurrentDate.indexOf(getDateBG);
        return index;
    }

    /**
     * Minutes between the model's start and end timestamps, truncated by integer division: start
     * 10:00:00 and end 10:45:30 give "45 min". An end before the start gives a negative count, and
     * if either side fails to parse the result is "0 min".
     */
    public static String getDuration(ScheduleDateModel scheduleDateModel) {
        String startDate = scheduleDateModel.getSTARTDATETIME().replace("T", " ");
        String endDate = scheduleDateModel.getENDDATETIME().replace("T", " ");

        Date d1 = null;
        Date d2 = null;
        long differenceInTime = 0;
        if (startDate != null && !startDate.equals("") || endDate != null && !endDate.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            try {
                d1 = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                d2 = format.parse(endDate);

                if (d2 != null && d1 != null) {
                    differenceInTime = (d2.getTime() - d1.getTime()) / 1000 / 60;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return differenceInTime + " min";
    }

    /**
     * Now is formatted and parsed back with the same pattern so both sides have whole-second
     * precision in the default time zone. True when the given time is now or later; false when it
     * is earlier or cannot be parsed.
     */
    public static boolean isTimeAfterCurrentTime(String createdDate) {
        String startDate = createdDate.replace("T", " ");
        boolean isAfter = false;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date startingDate = dateFormatter.parse(startDate);
            Date currentDate = dateFormatter.parse(dateFormatter.format(new Date()));
            if (startingDate.getTime() >= currentDate.getTime()) {
                isAfter = true;
                return isAfter;
            } else {
                isAfter = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }

    /**
     * True when fewer whole hours than the threshold remain before the class. toHours truncates
     * toward zero, so 2 h 59 min left counts as 2 and a 3-hour threshold makes it late; a class
     * already started gives a negative count and is also late. A parse failure returns false.
     */
    public static boolean isLateCancellation(String createdDate, int cancellationIchargeHours) {
        boolean isAfter = false;
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        try {
            Date classDateTime = dateFormatter.parse(createdDate);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.MILLISECOND, 0);
            Date currentDate = dateFormatter.parse(dateFormatter.format(cal.getTime()));
            long diff = classDateTime.getTime() - currentDate.getTime();

            int hours = (int) TimeUnit.MILLISECONDS.toHours(diff);

            if (hours < cancellationIchargeHours) {
                isAfter = true;
            } else {
                isAfter = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }

    /**
     * True when the first timestamp is the same as or later than the second, false when it is
     * earlier or when either fails to parse.
     */
    public static boolean isNextClassIsBefore(String firstDate, String secondDate) {
        String startDate = firstDate.replace("T", " ");
        String endDate = secondDate.replace("T", " ");
        boolean isAfter = false;

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date startingDate = dateFormatter.parse(startDate);
            Date currentDate = dateFormatter.parse(endDate);

            if (startingDate.getTime() >= currentDate.getTime()) {
                isAfter = true;
                return isAfter;
            } else {
                isAfter = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfter;
    }

    /**
     * The amount is parsed, cut to a whole number, and shortened by digit count: up to 3 digits
     * comes back as-is ("950"); 4 to 7 digits is divided by 1000 with the decimal point shown as a
     * comma ("12500" gives "12,5", "1000" gives "1,0"); 8 or 9 digits is divided by 10,000,000 and
     * trimmed by checkZeoAfterDecimal ("25000000" gives "2.5"). Null, "null", "" and anything of
     * 10 or more digits return null, and a value past the int range throws.
     */
    public static String covertWordToPrice(String amount) {
        DecimalFormat df = new DecimalFormat("##.00");

        if (amount != null && !amount.equals("null") && !amount.equals("")) {
            double donotationAmount = Double.parseDouble(amount);

            String plainDonationAmount = BigDecimal.valueOf((long) donotationAmount).toPlainString();
            String[] numberArray = plainDonationAmount.contains(".") ? plainDonationAmount.replace(".", " ").split(" ") : new String[]{plainDonationAmount};
            String number = "" + Integer.parseInt(numberArray[0]);
            if (number.length() <= 3) {
                return number;

            } else if (number.length() <= 7) {

                return ((Float.parseFloat(number) / 1000) + "").replace(".", ",");

            } else if ((number.length() <= 7)) {

                return checkZeoAfterDecimal(df.format(Float.parseFloat(number) / 100000)) + "";

            } else if ((number.length() <= 9)) {
                return checkZeoAfterDecimal(df.format(Float.parseFloat(number) / 10000000)) + "";

            }
        }
        return null;
    }

    /**
     * Same digit-count rules as covertWordToPrice: up to 3 digits unchanged, 4 to 7 digits in
     * thousands with a comma for the point, 8 or 9 digits divided by 10,000,000 and trimmed;
     * longer numbers and empty-like input return null.
     */
    public static String covertWordToPriceInThousands(String amount) {
        DecimalFormat df = new DecimalFormat("##.00");

        if (amount != null && !amount.equals("null") && !amount.equals("")) {
            double donotationAmount = Double.parseDouble(amount);

            String plainDonationAmount = BigDecimal.valueOf((long) donotationAmount).toPlainString();
            String[] numberArray = plainDonationAmount.contains(".") ? plainDonationAmount.replace(".", " ").split(" ") : new String[]{plainDonationAmount};
            String number = "" + Integer.parseInt(numberArray[0]);
            if (number.length() <= 3) {
                return number;

            } else if (number.length() <= 7) {

                return ((Float.parseFloat(number) / 1000) + "").replace(".", ",");

            } else if ((number.length() <= 9)) {
                return checkZeoAfterDecimal(df.format(Float.parseFloat(number) / 10000000)) + "";

            }
        }
        return null;
    }

    // drops a ".00" fraction, or a single trailing zero
    private static String checkZeoAfterDecimal(String number) {

        // Traced: "2.00" becomes "2" via the int cast, "2.50" loses its last zero to become "2.5",
        // and "2.55" is returned unchanged.
        if (number.contains(".00")) {
            return String.valueOf((int) Float.parseFloat(number));
        } else {
            if (number.substring(number.length() - 1).equals("0")) {
                return number.substring(0, number.length() - 1);
            } else {
                return number;
            }
        }
    }

    /**
     * Returns "previous/now" in MM-dd-yyyy, going back one week when the type is "week" (in any
     * letter case) and one calendar month for any other value. A month step clamps to the shorter
     * month, so from the 31st into a 30-day month it gives the 30th.
     */
    public static String getMonthDurationValues(String type) {
        String nextDate = "", previousDate = "";
        Calendar calander = Calendar.getInstance();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());

        nextDate = dateFormat.format(calander.getTime());

        Calendar cal2 = Calendar.getInstance();
        if (type.equalsIgnoreCase("week")) {
            cal2.add(Calendar.WEEK_OF_MONTH, -1);
        } else {
            cal2.add(Calendar.MONTH, -1);
        }
        previousDate = dateFormat.format(cal2.getTime());

        showLog("previous_MonthYear", previousDate + "/" + nextDate);

        return previousDate + "/" + nextDate;
    }


    /**
     * 11, 12 and 13 take "th" before the last-digit rule is checked, so 11 gives "th" while 21
     * gives "st", 22 "nd" and 23 "rd"; every other last digit gives "th".
     */
    public static String getDayNumberSuffix(int day) {
        try {
            if (day >= 11 && day <= 13) {
                return "th";
            }
            switch ((day % 10)) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps only the date part before 'T' of each input and compares whole days, with today
     * formatted and reparsed to drop the time of day. True when today lies strictly between start
     * and end or equals either, which makes both ends inclusive; a parse failure returns false.
     */
    public static boolean CheckDates(String mStartDate, String mEndDate) {

        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        boolean b = false;
        String[] startDate = mStartDate.split("T");
        String[] endDate = mEndDate.split("T");
        String starDate = startDate[0];
        String endingDate = endDate[0];

        Calendar c = Calendar.getInstance();
        try {
            if (dfDate.parse(dfDate.format(c.getTime())).after(dfDate.parse(starDate))
                    && dfDate.parse(dfDate.format(c.getTime())).before(dfDate.parse(endingDate))) {
                b = true;
            } else if (dfDate.parse(starDate).equals(dfDate.parse(dfDate.format(c.getTime())))
                    || dfDate.parse(endingDate).equals(dfDate.parse(dfDate.format(c.getTime())))) { //checking for equal date

                b = true;//start or end date same as todays date
            } else {
                b = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Same minute-difference computation as the model overload, taking the two timestamps
     * directly: unparseable input gives "0 min" and an end before the start gives a negative
     * count.
     */
    public static String getDuration(String startDTime, String endTime) {
        String startDate = startDTime.replace("T", " ");
        String endDate = endTime.replace("T", " ");

        Date d1 = null;
        Date d2;
        long differenceInTime = 0;
        if (startDate != null && !startDate.equals("") || endDate != null && !endDate.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            try {
                d1 = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                d2 = format.parse(endDate);

                if (d2 != null && d1 != null) {
                    differenceInTime = (d2.getTime() - d1.getTime()) / 1000 / 60;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return differenceInTime + " min";
    }

    /**
     * Restores the normal, unselected border background after an error state.
     */
    public static void removeFocusError(View v, Context context) {
        v.setBackground(AppCompatResources.getDrawable(context, R.drawable.boder_et_un_select));
    }


    /**
     * Tints the error border with the theme colour using MULTIPLY, sets it as the background and
     * moves focus to the view, so the keyboard cursor lands on the field in error.
     */
    public static void requestFocusError(View v, Context context) {
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.border_et_error);
        drawable.setColorFilter(new PorterDuffColorFilter(
                StyleUtils.getThemeColor(context),
                PorterDuff.Mode.MULTIPLY));
        v.setBackground(drawable);
        v.requestFocus();
    }

    /**
     * Case-insensitive linear scan that stops at the first widget whose id matches; a null widget
     * list gives false.
     */
    public static boolean isWidgetThere(ConfigurationsModel configurationsModels, String widget_ID) {
        boolean isWidgetAddedInConfig = false;
        if (configurationsModels.getWidgetsModels() != null) {
            for (int i = 0; i < configurationsModels.getWidgetsModels().size(); i++) {
                if (configurationsModels.getWidgetsModels().get(i).getWidget_id().equalsIgnoreCase(widget_ID)) {
                    isWidgetAddedInConfig = true;
                    break;
                }
            }
        }

        return isWidgetAddedInConfig;
    }

    /**
     * Converts a yyyy-MM-dd HH:mm:ss timestamp, with or without the 'T', to MM/dd/yy; that pattern
     * always yields eight characters, so the substring returns the whole text. Empty-like or
     * unparseable input returns "".
     */
    public static String setTimeyy(String endDate) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfTime = new SimpleDateFormat("MM/dd/yy", Locale.US);
        if (!isValueNullOrEmpty(endDate)) {
            try {
                String getEndTime = sdfTime.format(sdf.parse(endDate.replace("T", " ")));
                return getEndTime.substring(0, 8);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Draws the marker icon through LightingColorFilter(color, 0), which multiplies each RGB
     * channel by the colour and leaves alpha alone: white areas become the colour, black stays
     * black and transparency is kept. The target bitmap is one pixel smaller in each direction, so
     * the source's last row and column are not copied.
     */
    public static Bitmap changeBitmapColor(Context context, int color) {
        Bitmap sourceBitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon_map_marker);
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        ColorFilter green_fillter = new LightingColorFilter(color, 0x00000000);    //create color filter
        p.setColorFilter(green_fillter);      // apply the color filter to the Paint object
        Canvas myCanvas = new Canvas(resultBitmap);
        myCanvas.drawBitmap(sourceBitmap, 0, 0, p);    //draw the bitmap using the modified Paint (p)
        return resultBitmap;
    }

    /**
     * Current local time as yyyy-MM-dd HH:mm:ss in the default time zone and locale;
     * getCurrentTime returns the same format.
     */
    public static String getTodayDateFormat() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return dateFormat.format(calander.getTime());
    }

    /**
     * Removes one key from the app's private preference file; apply() writes to disk
     * asynchronously, and any exception is printed rather than thrown.
     */
    public static void removeUserPrefData(Context mContext, String key) {
        try {
            SharedPreferences sp = mContext.getSharedPreferences("Zalbemex_Pref",
                    Context.MODE_PRIVATE);
            sp.edit().remove(key).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Full-screen dialog with a transparent window background and a themed root layout; back press
     * closes it but outside touches do not. The OK button first calls the activity's onBackPressed
     * and only then closes the dialog, so the activity's back handling runs while the dialog is
     * still attached.
     */
    public static void showEnablePermissionDialog(Activity activity, String message) {


        Button btnOk;
        TextView txtMsg;
        Dialog mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_permissions_alert_layout);
        mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);

        RelativeLayout rl_main = (RelativeLayout) mDialog.findViewById(R.id.rl_main);
        rl_main.setBackgroundColor(StyleUtils.getThemeColor(activity));

        btnOk = (Button) mDialog.findViewById(R.id.btn_ok);
        StyleUtilsKt.applyStyling(btnOk);

        txtMsg = (TextView) mDialog.findViewById(R.id.tv_enable_permission);
        txtMsg.setTypeface(Utility.getOswaldLight(activity));

        txtMsg.setText(message);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Reorders a yyyy-MM-dd prefix to MM/dd/yyyy by fixed positions: "1990-07-15" becomes
     * "07/15/1990". Empty-like input returns null, and a string shorter than ten characters
     * throws.
     */
    public static String editDOB(String birthdate) {
        String brtdate = null;
        if (!isValueNullOrEmpty(birthdate)) {
            String year = birthdate.substring(0, 4);
            brtdate = birthdate.substring(5, 7) + "/" + birthdate.substring(8, 10) + "/" + year;
        }

        return brtdate;
    }


    /**
     * Seeds the spinner date picker from the field's current text parsed as M/d/yyyy, which also
     * accepts the zero-padded form editDOB produces; empty or unparseable text leaves today as the
     * default. The callback converts the picker's 0-based month to 1-based without zero padding,
     * so the fifth of July is written as "7/5/1990".
     */
    public static void showDateOfBirthDialog(BaseActivity fragmentActivity, String msg, final EditText editDateOfBirth) {

        Calendar c = Calendar.getInstance();

        if (!isValueNullOrEmpty(editDateOfBirth.getText().toString())) {
            try {
                c.setTime(new SimpleDateFormat("M/d/yyyy", Locale.ENGLISH).parse(editDateOfBirth.getText().toString()));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int yearint = c.get(Calendar.YEAR);
        int monthint = c.get(Calendar.MONTH);
        int dayint = c.get(Calendar.DAY_OF_MONTH);

        new SpinnerDatePickerDialogBuilder()
                .context(fragmentActivity)

                .title(msg)
                .defaultDate(yearint, monthint, dayint)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // January arrives as 0 and is written as 1, the same number the month + 1
                        // rule gives.
                        if (monthOfYear == 0) {
                            editDateOfBirth.setText("1" + "/" + dayOfMonth + "/" + year);

                        } else {
                            editDateOfBirth.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * List dialog with a styled custom title; picking an item writes its text into the given field
     * and AlertDialog closes the list. The "" + prefix turns a null item into the text "null"
     * rather than throwing.
     */
    public static void showSpinnerDialog(BaseActivity context, String title, List<String> mLeanguage, final EditText textView) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View headerlv = inflater.inflate(R.layout.layout_include_dialog_header, null);
        TextView tv_header = headerlv.findViewById(R.id.tv_alert_dialog_title);
        StyleUtilsKt.applyStyling(tv_header);
        builder.setCustomTitle(headerlv);
        tv_header.setText(title);

        final SpinnerDialogAdapter arrayAdapter = new SpinnerDialogAdapter(context, 100, mLeanguage);

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapter.getItem(which);
                textView.setText("" + strName);
            }
        });
        builder.show();
    }

    public static boolean isNumeric(String string) {
        return string.matches("");
    }

    /**
     * Treats the value as seconds, formats it in GMT so no local offset is added, and keeps only
     * HH:mm. Fractional seconds are truncated and hours wrap at 24: 3725 gives "01:02" and 90000
     * (25 hours) gives "01:00".
     */
    public static String getReturnTimeFormate(double recoveryTime) {
        String returnedTime = "";
        Date date = new Date((long) (recoveryTime * 1000));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        returnedTime = sdf.format(date);
        return returnedTime.substring(0, 5);
    }

    /**
     * Same as getReturnTimeFormate but keeps the seconds: 3725 gives "01:02:05", and durations of
     * 24 hours or more wrap as well.
     */
    public static String getReturnTimeFormateWithSeconds(double recoveryTime) {
        String returnedTime = "";
        Date date = new Date((long) (recoveryTime * 1000));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        returnedTime = sdf.format(date) + "";
        return returnedTime;
    }

    /**
     * Tints the image on API 21 and above through setImageTintList; on older versions the image
     * keeps its colours.
     */
    public static void setColorToImage(Activity context, ImageView image, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            image.setImageTintList(ColorStateList.valueOf(color));
        }

    }

    /**
     * Reuses the dialog_ok layout with the title as its heading text. Tapping OK closes the dialog
     * and opens the system app-details settings screen for the package named in the Uri, where the
     * user can grant permissions.
     */
    public static void showCustomPermissionDialog(Context mContext, String title, String msg) {
        Button btnOk;
        TextView txtHeading;
        final Dialog dialog_confirm = new Dialog(mContext);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_ok);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_confirm.getWindow();
        if (window != null) {
            layoutParams.copyFrom(dialog_confirm.getWindow().getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        if (dialog_confirm.getWindow() != null) {
            dialog_confirm.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
        btnOk = (Button) dialog_confirm.findViewById(R.id.btn_ok);
        StyleUtilsKt.applyStyling(btnOk);
        txtHeading = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        txtHeading.setTypeface(Utility.getOswaldLight(mContext));
        txtHeading.setText(title);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Goto Settings to show enabling permission UI
                dialog_confirm.dismiss();
                // Go to app settings to enable permissions
                Intent appSettingintent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.zalbemex.ethosperformance"));
                mContext.startActivity(appSettingintent);
            }
        });
        dialog_confirm.show();
    }

    /**
     * Splits on commas and parses each piece; Float.parseFloat trims surrounding spaces, so "1.5,
     * 2" gives [1.5, 2.0]. Trailing commas are dropped by split, but an empty piece in the middle
     * ("1,,2") throws. Empty-like input, including "0.0", returns null rather than an empty list.
     */
    public static ArrayList<Float> convertStringToArray(String inputString) {
        if (!isValueNullOrEmpty(inputString)) {
            String[] measurementArray1 = inputString.split(",");
            ArrayList<Float> measurementArray = new ArrayList<Float>();
            for (int i = 0; i < measurementArray1.length; i++) {
                measurementArray.add(Float.parseFloat(measurementArray1[i]));
            }
            return measurementArray;
        }
        return null;
    }

    public static String addHttpsToUrl(String url) {
        if (!url.contains("http"))
            url = "https://" + url;
        return url;
    }

    /**
     * Builds a new list of 37 activity entries on every call, each with an image, a display label,
     * a code string (empty for some) and a float value. The order is fixed, with "Other" and five
     * more entries after the alphabetical run, and callers may change the returned list freely.
     */
    public static ArrayList<CustomAddModel> getCustomAddModelListData() {
        ArrayList<CustomAddModel> mCustomAddModel = new ArrayList<>();

        mCustomAddModel.add(new CustomAddModel(R.drawable.img_base_ball, "Baseball", "0047", 4.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_basket_ball, "Basketball", "0048", 6.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_bootcamp, "Bootcamp", "0049", 5.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_boxing, "Boxing", "", 5.5f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_cycling, "Cycling", "0021", 7.5f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_dancing, "Dancing", "", 7.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_elliptical_trainer, "Elliptical Trainer", "", 7.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_exerciseclass, "Exercise Class", "", 3.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_footbai, "Football", "", 8.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_golf, "Golf", "0050", 4.8f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_hiking, "Hiking", "0051", 5.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.icon_kickboxing, "KickBoxing", "0052", 10.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_martial_arts, "Martial Arts", "0053", 5.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_pilates, "Pilates", "0054", 3.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_racquetball, "Racquetball", "0055", 10.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_rowing, "Rowing", "0056", 6.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_running, "Running", "0026", 7.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_skiing, "Skiing,Downhill", "0057", 6.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_soccer, "Soccer", "0058", 10.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_softball, "Softball", "0059", 5.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_stairstepper, "Stairstepper", "0060", 9.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_surfing, "Surfing", "0061", 3.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_swimming, "Swimming", "0062", 4.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_tae_kwon_do, "Tae Kwon Do", "0063", 10.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_tai_chi, "Tai Chi", "0064", 3.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_tennis, "Tennis", "0065", 7.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_volleyball, "Volleyball", "0066", 6.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_walking, "Walking", "0067", 3.8f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_weightlifting, "Weightlifting", "0068", 6.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_yord_work, "Yard Work", "0069", 4.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_yoga, "Yoga", "0070", 4.0f));

        mCustomAddModel.add(new CustomAddModel(R.drawable.custom_bg, "Other", "", 32.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_squash, "Squash", "", 7.3f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_table_tennis, "Table tennis", "", 4.0f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_rollerblading, "Rollerblading", "", 9.8f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_rockclimbing, "Rock climbing", "", 7.5f));
        mCustomAddModel.add(new CustomAddModel(R.drawable.img_horse_back, "Horseback Riding", "", 5.5f));

        return mCustomAddModel;
    }


    /**
     * Today's date as yyyy-MM-dd in the default time zone.
     */
    public static String getCurrentDateByYear() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        return dateFormat.format(calander.getTime());
    }


    /**
     * Today's date as MM-dd-yyyy, the same format the before-week and before-month helpers return.
     */
    public static String getCurrentDate() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

        return dateFormat.format(calander.getTime());

    }

    public static String getCurrentDateBySlash() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("");

        return dateFormat.format(calander.getTime());

    }

    /**
     * Goes back exactly 30 days, not one calendar month as getMonthDurationValues does, so the two
     * can differ by a day or more.
     */
    public static String getBeforeMonthCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -30);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

        return dateFormat.format(cal.getTime());

    }

    /**
     * Exactly seven days before today, formatted as MM-dd-yyyy.
     */
    public static String getBeforeWeekCurrentDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy");

        return dateFormat.format(cal.getTime());

    }

    public static String getCurrentTime() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(calander.getTime());
    }

    /**
     * Returns the third piece of the string split on '=', so it needs at least two '=' signs:
     * "a=b=c" gives "c", while fewer signs throw ArrayIndexOutOfBoundsException, and anything
     * after a third '=' is cut off.
     */
    public static String getPackageName(String url) {
        String[] parts = url.split("=");
        return parts[2];
    }


    /**
     * Takes the first location whose facility id matches case-insensitively. An empty-like
     * latitude and a missing match both give 0, so callers cannot tell the two apart; a
     * non-numeric value throws NumberFormatException.
     */
    public static double getLatitude(String clubId, ConfigurationsModel mConfigurationsModel) {
        double latitude = 0;
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null) {
            for (int i = 0; i < mConfigurationsModel.getLocationsModels().size(); i++) {
                if (mConfigurationsModel.getLocationsModels().get(i).getFacilitylocationid().equalsIgnoreCase(clubId)) {
                    if (!isValueNullOrEmpty(mConfigurationsModel.getLocationsModels().get(i).getLatitude())) {
                        latitude = Double.parseDouble(mConfigurationsModel.getLocationsModels().get(i).getLatitude());
                    } else {
                        latitude = 0;
                    }
                    break;
                }
            }
        }

        return latitude;
    }

    /**
     * Same lookup as getLatitude for the longitude field: first case-insensitive match, 0 when
     * absent or empty-like.
     */
    public static double getLongitude(String clubId, ConfigurationsModel mConfigurationsModel) {
        double longitude = 0;
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null) {
            for (int i = 0; i < mConfigurationsModel.getLocationsModels().size(); i++) {
                if (mConfigurationsModel.getLocationsModels().get(i).getFacilitylocationid().equalsIgnoreCase(clubId)) {
                    if (!isValueNullOrEmpty(mConfigurationsModel.getLocationsModels().get(i).getLongitude())) {
                        longitude = Double.parseDouble(mConfigurationsModel.getLocationsModels().get(i).getLongitude());
                    } else {
                        longitude = 0;
                    }
                    break;
                }
            }
        }
        return longitude;
    }

    /**
     * Queries the single DATA column for the Uri and reads the first row; the cursor is closed in
     * finally on every path that obtained one. A null cursor or an empty result throws to the
     * caller rather than returning null.
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Current local time in 12-hour form with an AM/PM marker, using the default locale's month
     * abbreviation.
     */
    public static String getCurrentTimeForNotification() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy hh:mm a");
        Date currentDate = calendar.getTime();
        String dateNow = sdf.format(currentDate);
        return dateNow;

    }

    /**
     * When the name contains one of two marker strings, it is split on '-' or on a space
     * respectively and the second piece is parsed as an int, which drops leading zeros, then
     * joined to a fixed uppercase prefix: a name with the first marker ending in "-07" yields the
     * prefix plus "7". Any other name, or a piece that fails to parse, comes back unchanged.
     */
    public static String getZalbemexName(String locationName) {
        try {
            if (locationName.contains("HW702")) {
                String[] getSplitString = locationName.split("-");
                return "ZALBEMEX " + Integer.parseInt(getSplitString[1]);
            } else if (locationName.contains("H603B")) {
                String[] getSplitString = locationName.split(" ");
                return "ZALBEMEX " + Integer.parseInt(getSplitString[1]);
            } else {
                return locationName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationName;
    }

    /**
     * Blocking form POST, so it must be called off the main thread, where Android throws on
     * network access. Both the connect and the read timeout are 30 seconds, and the authorization
     * header carries the stored token exactly as saved. mParamsList must be a List of
     * NameValuePair such as getParams builds; null sends no body. Any status other than 200 or
     * 201, and any exception, returns null.
     */
    public static String httpPostRequestToServerWithHeaderCookies(String URL, Object mParamsList, Context context) {


        HttpPost request = new HttpPost(URL);

        HttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 30000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30000);
        HttpClient httpclient = new DefaultHttpClient(httpParameters);
        String token = PrefsHelper.getSharedPrefStringData(context, "FITBIT_TOKEN");
        request.setHeader("authorization", token);

        request.setParams(httpParameters);
        HttpResponse response;
        String responseString = null;
        try {
            if (mParamsList != null) {
                request.setEntity(new UrlEncodedFormEntity((List) mParamsList));
            }

            response = ApacheInstrumentation.execute(httpclient, request);

            HttpEntity entity = response.getEntity();

            int responseCode = response.getStatusLine().getStatusCode();

            Utility.showLog("Response code", responseCode + "");
            if (responseCode == 200 || responseCode == 201) {

                InputStream is = entity.getContent();
                // The body is read as ISO-8859-1 line by line; empty lines are skipped and a
                // newline follows every kept line, so "a\n\nb" comes back as "a\nb\n".
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "iso-8859-1"), 8);
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 0)
                        sb.append(line + "\n");
                }
                responseString = sb.toString();
                is.close();

                return responseString;
            } else {
                return responseString;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseString;
    }


    /**
     * Null map gives null, which the POST helper treats as no body. The pairs follow HashMap
     * iteration order, not the order the entries were put in.
     */
    public static List<NameValuePair> getParams(HashMap<String, String> map) {
        if (map == null) {
            return null;
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            params.add(new BasicNameValuePair(key, value));
        }
        return params;
    }


    public static int convertDpToPixel(int dp, Context context) {
        // get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().densityDpi / 160f;
        // The scale is densityDpi over 160 and the cast truncates: 10 dp at 420 dpi is 26.25,
        // returned as 26.
        int i = (int) (dp * scale);
        // convert the dp to pixels, based on density scale
        return i;
    }

    /**
     * Returns the first widget whose id matches case-insensitively, or null when none does; a null
     * list throws.
     */
    public static WidgetsModel getWidgetsWithID(String widgetID, ArrayList<WidgetsModel> arrayList) {

        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getWidget_id().equalsIgnoreCase(widgetID)) {
                return arrayList.get(i);
            }
        }
        return null;
    }
}
