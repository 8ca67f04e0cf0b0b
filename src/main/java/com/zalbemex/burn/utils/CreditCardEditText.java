/*
 * An AppCompat text field that stores its Context in a public field and holds an optional
 * back-button listener set through setOnBackButtonListener; its pre-IME key hook returns false for
 * every key.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CreditCardEditText extends AppCompatEditText {
    public Context context;
    BackButtonListener backButtonListener;

    public CreditCardEditText(Context context) {
        super(context);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setOnBackButtonListener(BackButtonListener listener) {
        this.backButtonListener = listener;
    }

    /**
     * Returning false leaves each key, back included, unconsumed, so it goes on to the input
     * method and normal key handling.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return false;
    }

    public interface BackButtonListener {

        void onBackClick();

    }
}
