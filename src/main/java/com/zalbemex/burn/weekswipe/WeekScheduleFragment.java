/*
 * Shows one week of classes. A one-row calendar strip picks the week; each time it settles on a
 * row, the listener copies that row's dates into mWeekDates and calls the subclass's
 * requestClassData with the first and last of them. The answer comes back to onComplete, which
 * spreads the classes over those dates into mScheduleDateModels for the sticky-header list and
 * adds a placeholder row for any day without a class. Tapping a day in the strip scrolls the list
 * to that day's first row. Subclasses supply the request and the text colour for past days.
 */
package com.zalbemex.burn.weekswipe;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kizitonwose.calendarview.CalendarView;
import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleDateAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.ScheduleDatePlaceHolderModel;
import com.zalbemex.burn.utils.CalendarUtils;
import com.zalbemex.burn.utils.StyleUtils;
import com.zalbemex.burn.utils.Utility;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import kotlin.Unit;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * A week of classes: the week strip (calendarWeek) picks the week, requestClassData asks the
 * server for its classes, and the list shows them day by day under sticky date headers, a
 * "no classes" row for a day without any.
 */
public abstract class WeekScheduleFragment extends Fragment implements IAsyncCaller {

    /**
     * Views of fragment_week_schedule used by initUi and onComplete; onComplete returns early
     * while list is null, so an answer that arrives without views is dropped.
     */
    TextView tv_available_class;
    StickyListHeadersListView list;
    LinearLayout ll_no_data;
    TextView tv_no_data_icon;
    TextView tv_no_data;
    CalendarView calendarWeek;

    /**
     * Set in onCreateView and released in onDestroyView; the two calls pair up for each view the
     * fragment creates.
     */
    protected Unbinder unbinder;
    /**
     * The host activity, cast in initUi; a host that is not a DashboardActivity makes that cast
     * throw ClassCastException.
     */
    protected DashboardActivity mParent;
    /** The days (yyyy-MM-dd) of the week shown. */
    private final ArrayList<String> mWeekDates = new ArrayList<>();
    /**
     * Rows of the list, read by showDay. The field is final and handed to the adapter once in
     * initUi, so onComplete clears and refills it rather than replacing it.
     */
    private final ArrayList<ScheduleDateModel> mScheduleDateModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_week_schedule, container, false);
        // Binding has to come before initUi, which reads the views straight away.
        unbinder = ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView after the view is torn down.
        unbinder.unbind();
    }

    protected void initUi() {
        mParent = (DashboardActivity) getActivity();
        tv_available_class.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        tv_no_data_icon.setTypeface(Utility.getThemeIcons(mParent));
        // The adapter is built once over mScheduleDateModels; later updates only call
        // notifyDataSetChanged on it.
        list.setAdapter(new ScheduleDateAdapter(mParent, mScheduleDateModels));

        calendarWeek.setDayViewResource(R.layout.calendar_day_item);
        // Each strip cell gets a DayViewContainer, and bind hands it the cell's date, which sets
        // the colour and click target.
        calendarWeek.setDayBinder(new DayBinder<DayViewContainer>() {
            @Override
            public DayViewContainer create(View view) {
                return new DayViewContainer(view);
            }

            @Override
            public void bind(DayViewContainer container, CalendarDay day) {
                container.bind(day.getDate());
            }
        });
        // With setMaxRowCount(1) only one row is in view, so weekDays.get(0) is that row's days in
        // the order the strip starts its week.
        calendarWeek.setMonthScrollListener(month -> {
            mWeekDates.clear();
            for (CalendarDay day : month.getWeekDays().get(0)) {
                mWeekDates.add(day.getDate().toString());
            }
            // Positions 0 and 6 are the first and last of the row's seven days. For a row from
            // Monday to Sunday, the request covers Monday through Sunday.
            requestClassData(mWeekDates.get(0), mWeekDates.get(6));
            // A Kotlin function type is expected here, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        calendarWeek.setMaxRowCount(1);
        calendarWeek.setHasBoundaries(false);
        // The strip spans three months either side of the current month, and each week starts on
        // the first day of the week in the device locale.
        calendarWeek.setup(YearMonth.now().minusMonths(3), YearMonth.now().plusMonths(3),
                WeekFields.of(Locale.getDefault()).getFirstDayOfWeek());
        // Brings the current week into view. Loading is left to the scroll listener once the strip
        // settles on a row.
        calendarWeek.scrollToDate(LocalDate.now());
    }

    /** Asks the server for the classes from sDateStart to sDateEnd (yyyy-MM-dd); the answer comes to onComplete. */
    protected abstract void requestClassData(String sDateStart, String sDateEnd);

    /**
     * Text colour for strip days before today; DayViewContainer.bind uses the theme colour for
     * today and the layout's own colours for later days.
     */
    protected abstract int getPastDateTextColor();

    @Override
    public void onComplete(Model model) {
        // Only a ScheduleDateListModel is handled; any other answer, or one that arrives while
        // list is null, leaves the rows as they are.
        if (!(model instanceof ScheduleDateListModel) || list == null) {
            return;
        }
        ArrayList<ScheduleDateModel> classes = ((ScheduleDateListModel) model).getScheduleDateModels();
        // Cleared first, so a null or empty answer leaves no rows and the no-data view shows.
        mScheduleDateModels.clear();
        if (classes != null && !classes.isEmpty()) {
            // Days are walked in week order, and each day's matching classes are added in the
            // server's order, so rows come out grouped by day. Classes on days 2 and 4 only give
            // placeholders for days 1, 3, 5, 6 and 7. A class whose date is not in the week is
            // dropped.
            for (String day : mWeekDates) {
                boolean any = false;
                for (ScheduleDateModel scheduleDateModel : classes) {
                    if (day.equals(CalendarUtils.getFormattedDate(scheduleDateModel.getSTARTDATETIME()))) {
                        setDisplayFields(scheduleDateModel, mWeekDates);
                        mScheduleDateModels.add(scheduleDateModel);
                        any = true;
                    }
                }
                if (!any) {
                    ScheduleDateModel placeHolder = new ScheduleDatePlaceHolderModel();
                    // Start and end at midnight of the day, so getFormattedDate maps the
                    // placeholder back to its day and showDay can find it.
                    placeHolder.setSTARTDATETIME(day + "T00:00:00");
                    placeHolder.setENDDATETIME(day + "T00:00:00");
                    setDisplayFields(placeHolder, mWeekDates);
                    mScheduleDateModels.add(placeHolder);
                }
            }
        }
        ((ScheduleDateAdapter) list.getAdapter()).notifyDataSetChanged();
        // Once any class came back, each of the seven days has at least one row, so empty is true
        // only when the answer had no classes.
        boolean empty = mScheduleDateModels.isEmpty();
        list.setVisibility(empty ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
        tv_no_data.setText(R.string.no_classes_this_week);
        tv_available_class.setText(R.string.available_classes);
    }

    /**
     * Fills the fields the schedule lists show: the header a class sits under (the index of its
     * day in days), the day as text, the start time and the length.
     */
    public static void setDisplayFields(ScheduleDateModel scheduleDateModel, ArrayList<String> days) {
        String start = scheduleDateModel.getSTARTDATETIME();
        // The header index is worked out from the start against the given days, so the same list
        // the rows were matched against must be passed.
        scheduleDateModel.setHeaderPosition(Utility.getUpdateBgPosition(start, days));
        scheduleDateModel.setStartDateAsText(Utility.getConvertedDateTime(start));
        scheduleDateModel.setTimeDifference(Utility.getDuration(scheduleDateModel));
        // The flag is true only when the date part of the start equals today's date.
        scheduleDateModel.setToday(LocalDate.now().toString().equals(CalendarUtils.getFormattedDate(start)));
        try {
            // The start is parsed as yyyy-MM-dd'T'HH:mm:ss: a start ending T18:30:00 becomes 6:30
            // PM. Locale.US fixes the AM/PM text whatever the device language. A start that fails
            // to parse gets an empty time.
            scheduleDateModel.setStartDateAsTime(new SimpleDateFormat("h:mm a", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(start)));
        } catch (java.text.ParseException e) {
            scheduleDateModel.setStartDateAsTime("");
        }
    }

    /** Shows the classes of a day of the week strip: the list moves to that day's header. */
    private void showDay(LocalDate date) {
        // Rows are grouped by day, so the first match is the top of that day's section. A date
        // with no loaded row leaves the list where it is.
        for (int i = 0; i < mScheduleDateModels.size(); i++) {
            if (date.toString().equals(CalendarUtils.getFormattedDate(mScheduleDateModels.get(i).getSTARTDATETIME()))) {
                list.setSelection(i);
                return;
            }
        }
    }

    class DayViewContainer extends ViewContainer {
        private final TextView tv_week_day;
        private final TextView tv_day;
        private final ColorStateList mDefaultDayColors;

        DayViewContainer(View view) {
            super(view);
            tv_week_day = view.findViewById(R.id.tv_week_day);
            tv_day = view.findViewById(R.id.tv_day);
            // Taken before any bind changes the colour, so a reused cell that moves to a future
            // date gets the layout's own colours back.
            mDefaultDayColors = tv_day.getTextColors();
        }

        void bind(LocalDate date) {
            tv_week_day.setText(date.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, Locale.getDefault()));
            tv_day.setText(String.valueOf(date.getDayOfMonth()));
            if (date.isBefore(LocalDate.now())) {
                tv_day.setTextColor(getPastDateTextColor());
            } else if (date.isEqual(LocalDate.now())) {
                tv_day.setTextColor(StyleUtils.getThemeColor(mParent));
            } else {
                tv_day.setTextColor(mDefaultDayColors);
            }
            // The listener is set again on each bind, so a recycled cell always scrolls to the
            // date it shows now.
            getView().setOnClickListener(v -> showDay(date));
        }
    }
}
