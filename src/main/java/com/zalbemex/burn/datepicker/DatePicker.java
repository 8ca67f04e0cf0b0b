/*
 * Builds month, day and year NumberPickers in a LinearLayout added to the root. One listener
 * serves all three: it caps the day at the chosen month's length, then sends the date through
 * setDate. setDate clamps it between mMinDate and mMaxDate and resets each spinner's range and
 * value. Months are 0-based, as in Calendar. setMinDate and setMaxDate re-clamp the current date
 * at once. Until they are called, both bounds are the moment of construction.
 */
package com.zalbemex.burn.datepicker;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Month, day and year spinners built into the given container. The chosen date is kept within the
 * minimum and maximum dates, and every change is reported to the OnDateChangedListener.
 */
public class DatePicker {

    private final NumberPicker mMonthSpinner;
    private final NumberPicker mDaySpinner;
    private final NumberPicker mYearSpinner;
    /**
     * All three calendars start at the moment of construction, time of day included.
     */
    private final Calendar mMinDate = Calendar.getInstance();
    private final Calendar mMaxDate = Calendar.getInstance();
    private final Calendar mCurrentDate = Calendar.getInstance();
    private OnDateChangedListener mOnDateChangedListener;

    public DatePicker(ViewGroup root, int mode) {
        LinearLayout spinners = new LinearLayout(root.getContext());
        // Any mode other than LinearLayout.VERTICAL gives a horizontal row.
        spinners.setOrientation(mode == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        mMonthSpinner = new NumberPicker(root.getContext());
        mDaySpinner = new NumberPicker(root.getContext());
        mYearSpinner = new NumberPicker(root.getContext());
        mMonthSpinner.setDisplayedValues(DateFormatSymbols.getInstance().getShortMonths());
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar date = Calendar.getInstance();
                // clear resets the time fields, so the probe calendar is the first of the picked
                // month and getActualMaximum gives that month's length.
                date.clear();
                date.set(mYearSpinner.getValue(), mMonthSpinner.getValue(), 1);
                // The day is capped before setDate so it cannot roll into the next month. Picking
                // February 2023 from day 31 gives day 28, not 3 March.
                int day = Math.min(mDaySpinner.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH));
                setDate(mYearSpinner.getValue(), mMonthSpinner.getValue(), day);
                if (mOnDateChangedListener != null) {
                    // The listener gets the date after clamping, which may differ from what the
                    // spinners were turned to.
                    mOnDateChangedListener.onDateChanged(DatePicker.this, getYear(), getMonth(), getDayOfMonth());
                }
            }
        };
        for (NumberPicker spinner : new NumberPicker[]{mMonthSpinner, mDaySpinner, mYearSpinner}) {
            spinner.setOnValueChangedListener(onChange);
            spinners.addView(spinner);
        }
        root.addView(spinners);
    }

    public void setMinDate(long minDate) {
        mMinDate.setTimeInMillis(minDate);
        // Re-clamping under the new bound also resets the year spinner's range.
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    public void setMaxDate(long maxDate) {
        mMaxDate.setTimeInMillis(maxDate);
        setDate(getYear(), getMonth(), getDayOfMonth());
    }

    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener onDateChangedListener) {
        setDate(year, monthOfYear, dayOfMonth);
        // The listener is stored after setDate, so the starting date is not reported to it.
        mOnDateChangedListener = onDateChangedListener;
    }

    public int getYear() {
        return mCurrentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mCurrentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return mCurrentDate.get(Calendar.DAY_OF_MONTH);
    }

    public void clearFocus() {
        mMonthSpinner.clearFocus();
        mDaySpinner.clearFocus();
        mYearSpinner.clearFocus();
    }

    private void setDate(int year, int month, int dayOfMonth) {
        // set keeps mCurrentDate's time of day, and before and after compare full instants. On the
        // bound's own date, the time of day decides whether the date is clamped.
        mCurrentDate.set(year, month, dayOfMonth);
        if (mCurrentDate.before(mMinDate)) {
            mCurrentDate.setTimeInMillis(mMinDate.getTimeInMillis());
        } else if (mCurrentDate.after(mMaxDate)) {
            mCurrentDate.setTimeInMillis(mMaxDate.getTimeInMillis());
        }
        // The year spinner spans the bound years. The month spinner always offers 0 to 11, so a
        // month past a bound can be picked and is then clamped back.
        mYearSpinner.setMinValue(mMinDate.get(Calendar.YEAR));
        mYearSpinner.setMaxValue(mMaxDate.get(Calendar.YEAR));
        mYearSpinner.setValue(getYear());
        mMonthSpinner.setMinValue(0);
        mMonthSpinner.setMaxValue(11);
        mMonthSpinner.setValue(getMonth());
        mDaySpinner.setMinValue(1);
        // The day range follows the clamped month's length and is set before the value so the
        // value fits it.
        mDaySpinner.setMaxValue(mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        mDaySpinner.setValue(getDayOfMonth());
    }
}
