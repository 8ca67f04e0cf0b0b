/*
 * Lays out a BaseActivity or DashboardActivity so its content extends under the status bar, sets
 * the status bar colour, and for the dashboard pushes views back down by the status bar height.
 * Every method is a static call on the activity's window or views. The two dashboard methods
 * differ only in status bar colour: transparent for the home screen and colorPrimaryDark
 * otherwise. Both set the same top margin on rl_main and content_frame. setLeftMenuOpenStatusBar
 * pads ll_menu only while the fragment tagged HomeFragment is visible. The three dashboard helpers
 * share getStatusBarHeight for that offset.
 */
package com.zalbemex.burn.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.fragments.HomeFragment;

public class ToolbarUtils {

    /**
     * Sets the  tranparent status bar.
     *
     * @param activity the activity
     */
    public static void setTranslateStatusBar(BaseActivity activity) {

        // Window status bar colour and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from Lollipop
        // (API 21), so on older devices the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {



            // LAYOUT_FULLSCREEN lets the layout draw behind the status bar, and LAYOUT_STABLE
            // keeps the insets reported to views constant as system bars show or hide. No margin
            // is added here, so any top spacing is left to the activity's own layout.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds, so the flag is added before the colour is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity,R.color.transparent));
        }
    }

    /*This method will
     * change statusbar color when we set HomeFragment*/
    public static void setHomeFragmentStatusBar(DashboardActivity mContext) {
        // Any exception is printed and swallowed, for example a ClassCastException when rl_main or
        // content_frame does not sit in a RelativeLayout. Window flags and colour already applied
        // before the failure stay in place.
        try {
            if (mContext != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mContext.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
                    Window window = mContext.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.transparent));
                    // The content now starts under the status bar, so rl_main and content_frame
                    // get a top margin equal to its height and sit just below it. Left, right and
                    // bottom margins are reset to 0.
                    RelativeLayout mRl_main = mContext.findViewById(R.id.rl_main);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRl_main.getLayoutParams();
                    params.setMargins(0, getStatusBarHeight(mContext), 0, 0);
                    mRl_main.setLayoutParams(params);

                    FrameLayout content_frame = mContext.findViewById(R.id.content_frame);
                    RelativeLayout.LayoutParams frame_param = (RelativeLayout.LayoutParams) content_frame.getLayoutParams();
                    frame_param.setMargins(0, getStatusBarHeight(mContext), 0, 0);
                    content_frame.setLayoutParams(frame_param);
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /*This method will
     * change statusbar color everytime
     * except home fragment
     * */
    public static void setDashboardStatusBar(DashboardActivity mContext) {
        try {
            if (mContext != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mContext.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
                    Window window = mContext.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                    // This is the same margin step as in setHomeFragmentStatusBar; only the
                    // colorPrimaryDark status bar colour differs.
                    RelativeLayout mRl_main = mContext.findViewById(R.id.rl_main);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRl_main.getLayoutParams();
                    params.setMargins(0, getStatusBarHeight(mContext), 0, 0);
                    mRl_main.setLayoutParams(params);

                    FrameLayout content_frame = mContext.findViewById(R.id.content_frame);
                    RelativeLayout.LayoutParams frame_param = (RelativeLayout.LayoutParams) content_frame.getLayoutParams();
                    frame_param.setMargins(0, getStatusBarHeight(mContext), 0, 0);
                    content_frame.setLayoutParams(frame_param);
                }
            }
        }catch (Exception ex){ex.printStackTrace();}
    }

    /*This method will
     * pad the left menu below the status bar
     * while the home fragment is visible
     * */
    public static void setLeftMenuOpenStatusBar(DashboardActivity mActivity) {

        // ll_menu is looked up even when no padding follows. Padding is set only when the tag
        // resolves to a visible fragment; otherwise it is left unchanged.
        LinearLayout ll_menu = mActivity.findViewById(R.id.ll_menu);
        // The cast assumes that whatever is registered under the tag "HomeFragment" is a
        // HomeFragment.
        HomeFragment fragment = (HomeFragment) mActivity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if(fragment != null) {

            if (fragment.isVisible()) {
                ll_menu.setPadding(0, getStatusBarHeight(mActivity), 0, 0);

            }
        }
    }


    /**
     * Reads the platform dimension "status_bar_height" from the android package. getIdentifier
     * returns 0 when that resource does not exist, and the method then returns 0, so no offset is
     * applied. Example: a 24dp value on a density-3 screen yields 72 pixels.
     */
    private static int getStatusBarHeight(BaseActivity mContext) {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


}
