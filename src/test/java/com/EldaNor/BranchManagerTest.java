/*
 * Tests the branch manager form in three ways. The first test blanks its four required fields one
 * at a time to show they are checked in order. The second shows the case size is refused outside
 * 5000 to 100000 or when it is not a whole number. The third shows a valid submit saves twelve
 * inputs and opens the display. Month 1 and the year totals on that screen are checked against
 * hand-worked numbers from the defaults, with agent rate and growth set to 0.
 */
package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BranchManagerTest {

    /**
     * The order matches the messages in eachEmptyFieldIsAskedForInTurn, so an index picks both a
     * field and its toast.
     */
    private static final int[] FIELDS = {R.id.edtteamsize, R.id.edtfos, R.id.edttargetoftheyear, R.id.edtcasesize};

    private Activity form() {
        return Flow.form(R.id.btnbranchmanager);
    }

    @Test
    public void eachEmptyFieldIsAskedForInTurn() {
        String[] messages = {"Please Enter Team Size", "Please Enter Current FOS",
                "Please Enter Recruitment target for the year", "Please Enter Case Size"};
        String[] filled = {"10", "100", "120", "50000"};
        // In round k the fields before k are filled and k onward are blank. The expected toast
        // names field k, which shows the first empty field in this order is the one reported.
        for (int empty = 0; empty < FIELDS.length; empty++) {
            Activity form = form();
            for (int i = 0; i < FIELDS.length; i++) {
                Flow.type(form, FIELDS[i], i < empty ? filled[i] : "");
            }
            Flow.submit(form);
            assertEquals(messages[empty], ShadowToast.getTextOfLatestToast());
            assertNull(Flow.next(form));
        }
    }

    @Test
    public void caseSizeOutOfRangeOrNotAnIntIsRefused() {
        // The bad sizes are one below and one above the range, a decimal, and 99999999999, which
        // does not fit in an int. All four get the same range message.
        for (String size : new String[] {"4999", "100001", "50000.5", "99999999999"}) {
            Activity form = form();
            Flow.type(form, R.id.edtcasesize, size);
            Flow.submit(form);
            assertEquals("Enter Policy per month rs. between 5000 to 100000 ", ShadowToast.getTextOfLatestToast());
            assertNull(Flow.next(form));
        }
    }

    @Test
    public void validInputIsSavedAndTheFirstYearShown() {
        Activity form = form();
        // Only these two spinners change; the other ten saved values are the form's defaults.
        Flow.choose(form, R.id.spannuallagentrate, "0");
        Flow.choose(form, R.id.spcasesizegrothannually, "0");
        Flow.submit(form);

        String[] keys = {"team", "activisationnewla", "vintagela", "myfos", "tergetyear", "annuallagentrate",
                "bmcaserate", "bmcasesize", "bmfirstyearcommission", "renewalcommission", "bmcasesizegrowing",
                "bmnextyear"};
        // The values line up with the keys: team 10, FOS 100, target 120, case size 50000, with
        // the rest coming from the spinners.
        Flow.assertSaved(keys, "10", "30", "10", "100", "120", "0", "2", "50000", "30", "5", "0", "30");

        // Month 1: 10 new LAs (120 a year) beside 100 FOS, 30% and 10% active: 13 activations,
        // 26 policies at 50000, 13.00 lacs. Month m < 12 has 10m new LAs and 3m + 10 activations;
        // month 12 moves the 120 new LAs into the base: 220, with 12 + 3.6 per team active, 46.
        Activity display = Flow.follow(form);
        assertEquals(BranchManagerDisplayActivity.class, display.getClass());
        // 110 is the 100 FOS plus month 1's 10 new LAs. 26 policies at 50000 is 1300000, shown as
        // 13.00 lacs.
        String[] month1 = {"10", "110", "13", "13", "26", "26", "13.00", "13.0", "50000", "130000"};
        int[] ids = {R.id.tv1rdm, R.id.tv1eom, R.id.tv1monthly, R.id.tv1cumu, R.id.tv1nopmonth, R.id.tv1nopcum,
                R.id.tv1cpiyear, R.id.tv1cpicumu, R.id.tv1rdmcase, R.id.tv1rdmpro};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(month1[i], Flow.text(display, ids[i]));
        }
        // 100 FOS plus the year's 120 new LAs.
        assertEquals("220", Flow.text(display, R.id.tvtotallabase));
        // Months 1 to 11 give 3 * 66 + 11 * 10 = 308 activations; adding month 12's 46 gives 354.
        assertEquals("354", Flow.text(display, R.id.tvtotalactivisation));
        // 2 policies per activation: 354 * 2 = 708.
        assertEquals("708", Flow.text(display, R.id.tvtotalnop));
        // 708 policies at 50000.
        assertEquals("35400000", Flow.text(display, R.id.tvtotalcpi));
        // One tenth of the 35400000 total.
        assertEquals("3540000", Flow.text(display, R.id.tvtotalprordm));

        // Back from the display starts the branch manager form again.
        display.onBackPressed();
        Flow.assertOpened(display, BranchManagerEarningActivity.class);
    }
}
