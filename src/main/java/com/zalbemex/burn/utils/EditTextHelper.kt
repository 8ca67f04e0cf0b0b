/*
 * Adds a tap-to-clear icon at the end of an EditText, on API 21 and later only. A text watcher
 * shows the icon whenever the field has text and removes it when the field is empty. A touch
 * listener clears the text when a finger is lifted over the icon. The two listeners cooperate
 * through the right compound drawable slot: the watcher sets it, and the touch handler reads it to
 * decide whether a tap hit the icon.
 */
package com.zalbemex.burn.utils

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.appcompat.content.res.AppCompatResources

import com.zalbemex.burn.R

/**
 * Add Clear Button at End of EditText
 */
fun EditText.addClearButton() {
    // On earlier versions the function does nothing, and no listeners are attached.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every change, so the icon appears as soon as the first character is
                // typed and disappears when the last one is removed.
                if (!TextUtils.isEmpty(s)) {
                    val clearIcon =
                        AppCompatResources.getDrawable(context, R.drawable.ic_clear_24dp)
                    this@addClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, clearIcon, null
                    )
                } else {
                    this@addClearButton.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Unimplemented
            }

            override fun afterTextChanged(s: Editable) {
                // Unimplemented
            }
        })

        // This replaces any touch listener already set on the view.
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Index 2 of compoundDrawables is the right slot, which is where the watcher
                    // puts the icon.
                    val drawable = compoundDrawables[2]

                    // The tap counts as a hit if its x position is within the icon's width of the
                    // view's right edge. For example, with width = 1000 and a 48-pixel icon, x =
                    // 952 or more clears the field. Returning true consumes the event.
                    if ((drawable != null) && (event.x >= (width - drawable.bounds.width()))) {
                        this@addClearButton.setText("")
                        return true
                    }
                }
                return false
            }
        })
    }
}
