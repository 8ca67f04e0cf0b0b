/*
 * Checks the parsing and formatting helpers behind the history screens without a server:
 * LastWorkoutParser's figures, Utility's conversion of a comma list to floats, and its time and
 * date formats.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.parser.LastWorkoutParser;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules the history screens rest on: reading the stored workouts and breakdowns, time formats. */
@RunWith(RobolectricTestRunner.class)
public class HistoryRulesTest {

    /**
     * The application context that parseResponse takes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void workoutFiguresComeFromZoneTimesElseRpmTimes() {
        // The first entry's zone seconds add up to 3600 + 125 = 3725 s, shown as 01:02 with the 5
        // s dropped; calories come from ZONE1CALORIES, and heart rate shows as average/max. The
        // second entry has no zone time, so its 90 RPM seconds are used instead, giving 00:01 as
        // its only value.
        LastWorkoutModel list = (LastWorkoutModel) new LastWorkoutParser().parseResponse("[{\"ZONE0TIME\":\"0\",\"ZONE1TIME\":\"3600\","
                + "\"ZONE2TIME\":\"125\",\"ZONE3TIME\":\"0\",\"ZONE4TIME\":\"0\",\"ZONE1CALORIES\":800,\"MAXHEARTRATE\":160,\"AVGHEARTRATE\":130},"
                + "{\"ZONE0TIME\":\"0\",\"ZONE1TIME\":\"0\",\"ZONE2TIME\":\"0\",\"ZONE3TIME\":\"0\",\"ZONE4TIME\":\"0\",\"ZONE2RPMTIME\":90}]", context);
        LastWorkoutModel hr = list.getLastWorkoutModels().get(0);
        assertEquals(Arrays.asList("01:02", "800", "130/160"), hr.getList_values());
        assertEquals(Arrays.asList(" hrs", " cal", " bpm"), hr.getList_metrics());
        assertEquals(Arrays.asList("00:01"), list.getLastWorkoutModels().get(1).getList_values());
    }

    @Test
    public void breakdownsAreCommaSeparatedNumbersAndNoneIsNull() {
        assertEquals(Arrays.asList(110f, 128.5f, 147f), Utility.convertStringToArray("110,128.5,147"));
        assertNull(Utility.convertStringToArray(""));
    }

    @Test
    public void timesAreShownAsHoursMinutesAndDatesAsTheServerWritesThem() {
        // Minutes are cut off, not rounded: 59 s gives 00:00, and 3725 s is 1 h 2 min 5 s.
        assertEquals("00:00", Utility.getReturnTimeFormate(59));
        assertEquals("01:02", Utility.getReturnTimeFormate(3725));
        assertEquals("01:02:05", Utility.getReturnTimeFormateWithSeconds(3725));
        // Server times separated by a T or by a space both come out as month/day/two-digit year;
        // text that doesn't parse gives an empty string.
        assertEquals("01/05/26", Utility.setTimeyy("2026-01-05T07:05:00"));
        assertEquals("12/20/25", Utility.setTimeyy("2025-12-20 18:02:00"));
        assertEquals("", Utility.setTimeyy("yesterday"));
    }
}
