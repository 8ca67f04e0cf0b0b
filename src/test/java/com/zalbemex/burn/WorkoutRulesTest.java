/*
 * Checks the workout arithmetic and the bracelet history parser directly, without any screens. The
 * first two tests call WorkoutModeValidation with fixed ages, weights and heart rates. The third
 * builds history packets as hex strings with record(), using the fragment layout described on
 * HeartRateDevice. It feeds them through one HeartNrtanalysis and checks what its callback
 * delivers.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ly.heart_library.HeartBleService;
import com.ly.heart_library.HeartNrtanalysis;
import com.ly.heart_library.HeartRateDataInfo;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.validations.WorkoutModeValidation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The rules the workout screens rest on: % of maximum heart rate, calories a second, the bracelet's history packets. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutRulesTest extends AppTestSupport {

    /**
     * JUnit builds a new test instance for each method, so no state carries over between tests.
     */
    private final WorkoutModeValidation rules = new WorkoutModeValidation();

    @Test
    public void percentOfMaximumUsesTheOverrideElseTheStudiosFormula() {
        LoginModel member = new LoginModel();
        // 135 of 180 is 75%. The second call's formula also gives 208 - 28 = 180 for age 40, so
        // both modes agree here.
        assertEquals(75.0, rules.maximumPercentage(135, 1, 40, member), 0.01);      // 220 - 40
        assertEquals(75.0, rules.maximumPercentage(135, 2, 40, member), 0.01);      // 208 - 0.7 * 40, as the graphs' zone ranges
        // A nonzero override replaces either formula: 135 / 200 = 67.5%.
        member.setMaxheartrateoverride(200);
        assertEquals(67.5, rules.maximumPercentage(135, 1, 40, member), 0.01);
    }

    @Test
    public void caloriesASecondFollowGenderWeightAndAgeAndAreNeverNegative() {
        LoginModel member = new LoginModel();
        member.setGender("M");
        member.setWeight(180);
        // Worked out, (35 × 0.2017 + 180 × 0.09036 + 150 × 0.6309 − 55.0969) / 4.184 / 60 ≈
        // 0.2504.
        assertEquals(0.2504, rules.getCalories(150, member, 35), 0.0001);
        member.setGender("F");
        // Worked out, (35 × 0.074 − 180 × 0.05741 + 150 × 0.4472 − 20.4022) / 4.184 / 60 ≈ 0.1551,
        // the same shape WorkoutTest expects live.
        assertEquals(0.1551, rules.getCalories(150, member, 35), 0.0001);
        member.setWeight(0);
        // With weight 0, the weight term becomes 150 × 0.05741, which gives 0.1620.
        assertEquals(0.1620, rules.getCalories(150, member, 35), 0.0001);          // 150 lb when unknown
        // At 50 bpm the sum is 2.59 − 8.61 + 22.36 − 20.40 ≈ −4.06, and the asserted result is
        // exactly 0.
        assertEquals(0.0, rules.getCalories(50, member, 35), 0.0);
    }

    @Test
    public void braceletHistoryBecomesSortedReadingsTwoSecondsApartOncePerHandshake() {
        HeartBleService link = new HeartBleService(RuntimeEnvironment.getApplication());
        HeartNrtanalysis protocol = new HeartNrtanalysis();
        List<List<HeartRateDataInfo>> delivered = new ArrayList<>();
        // Each list handed to the callback is kept, so the count shows how often a finished
        // history came out.
        protocol.SetDataCallBack(delivered::add);
        long start = 1_700_000_000L;
        // Records carry this local clock, but the expected times are built from start, so parsing
        // must take the raw offset back out.
        long deviceClock = start + TimeZone.getDefault().getRawOffset() / 1000;   // the clock the phone set

        protocol.setdata("0100", link);
        // This record arrives first but starts 60 s later, so it must end up last after sorting.
        record(protocol, link, deviceClock + 60, 0x8C);               // a later workout first
        record(protocol, link, deviceClock, 0x78, 0x7A, 0x7D);
        // The same record is sent a second time; a count of 4 rather than 7 shows the copy is
        // dropped.
        record(protocol, link, deviceClock, 0x78, 0x7A, 0x7D);        // sent twice
        protocol.setdata("4600", link);
        // Only one delivery is expected, so an end packet after the first delivers nothing until a
        // new "0100" handshake.
        protocol.setdata("5600", link);                                // a second end without a new handshake

        assertEquals(1, delivered.size());
        List<HeartRateDataInfo> readings = delivered.get(0);
        assertEquals(4, readings.size());
        int[] bpm = {120, 122, 125, 140};
        // Readings in a record are 2 s apart from its clock: start, start + 2, start + 4.
        long[] seconds = {start, start + 2, start + 4, start + 60};
        for (int i = 0; i < 4; i++) {
            assertEquals(bpm[i], readings.get(i).getHeartRate());
            assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds[i] * 1000)), readings.get(i).getHeartRateTime());
        }
        // With this zero-padded pattern, string order matches time order.
        assertTrue(readings.get(0).getHeartRateTime().compareTo(readings.get(3).getHeartRateTime()) < 0);
    }

    /** One record as the bracelet sends it: a first fragment (type 1), a next one (type 2), the close (type 5). */
    private static void record(HeartNrtanalysis protocol, HeartBleService link, long clock, int... bpms) {
        // The 4-byte clock becomes 8 hex digits, then each bpm adds 2.
        StringBuilder payload = new StringBuilder(String.format("%08X", clock));
        for (int bpm : bpms) {
            payload.append(String.format("%02X", bpm));
        }
        // The first fragment carries 5 bytes. For 0x78, 0x7A, 0x7D, next is "7A7D". With a single
        // bpm, next is empty and no type-2 fragment is sent.
        String first = payload.substring(0, 10);
        String next = payload.substring(10);
        // Layout is header 0x18, type, payload length in bytes, payload, then 00 in the last
        // byte's slot.
        protocol.setdata("1801" + String.format("%02X", first.length() / 2) + first + "00", link);
        if (!next.isEmpty()) {
            protocol.setdata("2802" + String.format("%02X", next.length() / 2) + next + "00", link);
        }
        protocol.setdata("3805" + "00" + "00", link);
    }
}
