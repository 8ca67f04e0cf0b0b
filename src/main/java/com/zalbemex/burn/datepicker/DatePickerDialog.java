/*
 * Shows a date picker inside an AlertDialog with a styled custom header and OK and Cancel buttons,
 * and reports the chosen date to an OnDateSetListener only when OK is pressed. The constructor
 * inflates the header and a container layout, and builds the DatePicker on that container. It then
 * applies the minimum and maximum bounds and seeds the picker with the initial date, registering
 * the dialog as its change listener. The picker is the only holder of the selected year, month and
 * day, and onClick and onSaveInstanceState read from it.
 */
package com.zalbemex.burn.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.StyleUtilsKt;

import java.util.Calendar;

/**
 * Serves as its own OK-button listener and as the picker's date-change listener, so no separate
 * listener objects are created.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        OnDateChangedListener {

    /**
     * Built once in the constructor from the inflated container; every date read goes through it.
     */
    private final DatePicker mDatePicker;
    /**
     * May be null, in which case pressing OK only dismisses the dialog.
     */
    private final OnDateSetListener mCallBack;

    /**
     * The callback used to indicate the user is done filling in
     * the date.
     */
    public interface OnDateSetListener {

        /**
         * @param view        The view associated with this listener.
         * @param year        The year that was set.
         * @param monthOfYear The month that was set (0-11) for compatibility
         *                    with {@link Calendar}.
         * @param dayOfMonth  The day of the month that was set.
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Bundle keys under which the picker's year, month and day are saved.
     */
    private static final String YEAR = "year";
    private static final String MONTH = "month";
    private static final String DAY = "day";

    /**
     * @param context  The context the dialog is to run in.
     * @param title    The text shown in the dialog header.
     * @param theme    The dialog theme.
     * @param mode     The mode passed on to the date picker.
     * @param callBack How the parent is notified that the date is set.
     * @param date     The initial date of the dialog.
     * @param minDate  The earliest selectable date.
     * @param maxDate  The latest selectable date.
     */
    DatePickerDialog(Context context, String title,
                     int theme, int mode, OnDateSetListener callBack, Calendar date, Calendar minDate, Calendar maxDate) {
        super(context, theme);

        mCallBack = callBack;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogTitle = inflater.inflate(R.layout.layout_include_dialog_header, null);
        TextView tvTitle = dialogTitle.findViewById(R.id.tv_alert_dialog_title);
        StyleUtilsKt.applyStyling(tvTitle);
        // Appending an empty string turns the title into a String, so a null title is shown as the
        // text null.
        tvTitle.setText(title +"");
        setCustomTitle(dialogTitle);

        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
        // A null listener means Cancel only dismisses the dialog, so the callback never fires on
        // cancel.
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (DialogInterface.OnClickListener) null);
        View view = inflater.inflate(R.layout.date_picker_dialog_container, null);
        setView(view);
        // The picker is built on the same container that was passed to setView just above.
        mDatePicker = new DatePicker((ViewGroup) view, mode);

        // The bounds are applied before init, so the initial date is set against the final range.
        mDatePicker.setMinDate(minDate.getTimeInMillis());
        mDatePicker.setMaxDate(maxDate.getTimeInMillis());
        // Calendar.MONTH is zero-based, so a Calendar in March passes 2; OnDateSetListener gets
        // back the same 0-11 month.
        mDatePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), this);

        // getButton can return null until the dialog's content has been created, so the theme
        // colour is applied only if the button already exists.
        if(getButton(BUTTON_POSITIVE) !=null)
            getButton(BUTTON_POSITIVE).setTextColor(StyleUtils.getThemeColor(context));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the OK button routes here, so which is not checked; focus is cleared before the
        // year, month and day are read from the picker.
        if (mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(),
                    mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        Calendar x = Calendar.getInstance();
        x.set(year, month, day);
    }

    @Override
    public Bundle onSaveInstanceState() {
        // Adds to the base dialog state rather than replacing it, storing the picker's current
        // year, zero-based month and day.
        Bundle state = super.onSaveInstanceState();
        state.putInt(YEAR, mDatePicker.getYear());
        state.putInt(MONTH, mDatePicker.getMonth());
        state.putInt(DAY, mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt(YEAR);
        int month = savedInstanceState.getInt(MONTH);
        int day = savedInstanceState.getInt(DAY);
        Calendar x = Calendar.getInstance();
        x.set(Calendar.YEAR, year);
        x.set(Calendar.MONTH, month);
        x.set(Calendar.DATE, day);
        throw new UnsupportedOperationException("not implemented yet");
    }


}
