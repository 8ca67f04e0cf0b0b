package com.zalbemex.burn.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalbemex.burn.R;
import com.zalbemex.burn.validations.HexColorValidator;

/**
 * The studio's theme colour (configuration THEMECOLOR, kept as pref THEME_COLOR) and the font
 * colour that reads on it.
 */
public class StyleUtils {

    public static int getThemeColor(Context context) {
        String color = PrefsHelper.getSharedPrefStringData(context, "THEME_COLOR");
        if (!new HexColorValidator().validate(color)) {
            return ContextCompat.getColor(context, R.color.theme_color);
        }
        return Color.parseColor(color.length() == 4 ? Utility.getHexaColor(color) : color);
    }

    /** The theme colour with the given alpha (0-255), for highlights drawn over content. */
    public static int getThemeColor(Context context, int alpha) {
        int color = getThemeColor(context);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getThemeFontColor(Context context) {
        int color = getThemeColor(context);
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.6 ? Color.BLACK : Color.WHITE;
    }

    public static void applyThemeColorToBackground(Context context, View view) {
        view.setBackgroundColor(getThemeColor(context));
    }
}
