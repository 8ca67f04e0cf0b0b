package com.zalbemex.burn.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Takes the error border off a sign-up field (see Utility.requestFocusError) as soon as the member
 * types into it.
 */
public class RegistrationTextWatcher implements TextWatcher {

    private final Context context;
    private final EditText editText;

    public RegistrationTextWatcher(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Utility.removeFocusError(editText, context);
    }
}
