package com.zalbemex.burn.utils

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

// Buttons take the theme colour as background (grey while disabled) with the readable font
// colour; other text views take the theme colour as text colour.
fun View.applyStyling() {
    when (this) {
        is Button -> {
            setBackgroundColor(if (isEnabled) StyleUtils.getThemeColor(context) else Color.LTGRAY)
            setTextColor(StyleUtils.getThemeFontColor(context))
        }
        is TextView -> setTextColor(StyleUtils.getThemeColor(context))
        else -> StyleUtils.applyThemeColorToBackground(context, this)
    }
}

fun ImageView.applyThemeColor() {
    setColorFilter(StyleUtils.getThemeColor(context))
}
