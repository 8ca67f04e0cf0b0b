/*
 * Fluent builder whose setters each return this. build creates a DatePickerDialog from the
 * context, title, two zeros and callback. It passes the default date (1 January 1980 unless
 * changed), a minimum of 1 January 1900 and a maximum of the moment build runs. context must be
 * set before build.
 */
package com.zalbemex.burn.datepicker;

import android.content.Context;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Builds a DatePickerDialog with spinners, for dates from 1 January 1900 up to today.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private String title;
    private DatePickerDialog.OnDateSetListener callBack;
    /**
     * GregorianCalendar months are 0-based, so 0 here is January.
     */
    private Calendar defaultDate = new GregorianCalendar(1980, 0, 1);

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is 0-based as well.
        this.defaultDate = new GregorianCalendar(year, monthOfYear, dayOfMonth);
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    public DatePickerDialog build() {
        return new DatePickerDialog(context, title, 0, 0, callBack, defaultDate,
                new GregorianCalendar(1900, 0, 1), Calendar.getInstance());
    }
}
