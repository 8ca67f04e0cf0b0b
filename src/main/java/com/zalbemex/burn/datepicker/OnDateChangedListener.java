/*
 * Callback through which a DatePicker reports year, month and day changes.
 */
package com.zalbemex.burn.datepicker;

public interface OnDateChangedListener {
    void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth);
}
