/*
 * Tests the advisor form as a user reaches it: each test opens it from the start screen through
 * Flow.form, types the policy count and monthly premium, and presses submit. A refused submission
 * must show a toast, start nothing and leave the session as it was. A valid one must save the
 * seven inputs, close the form and open the display screen, whose figures are checked against
 * hand-worked numbers. Back from the display returns to the form, and Up from the form returns to
 * the start screen.
 */
package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdvisorTest {

    /**
     * The trailing space is part of the expected toast, and assertEquals compares the text
     * exactly.
     */
    private static final String RANGE = "Enter Policy per month rs. between 5000 to 100000 ";

    private Activity form() {
        return Flow.form(R.id.btnadvisor);
    }

    /**
     * Fills both fields but does not press submit, so a test can set the spinners before it calls
     * Flow.submit.
     */
    private Activity submit(String policies, String premium) {
        Activity form = form();
        Flow.type(form, R.id.edtnofosellpolicy, policies);
        Flow.type(form, R.id.edtpolicymonth, premium);
        return form;
    }

    @Test
    public void formRefusesAMissingPolicyCountOrAPremiumOutOfRange() {
        // Each row holds policy count, premium and expected toast. An empty count and a count of 0
        // get the same message. 4999 and 100001 sit one past each end of 5000 to 100000, and a
        // non-number gets the range message too.
        String[][] cases = {{"", "30000", "Please Enter No of policy"}, {"0", "30000", "Please Enter No of policy"},
                {"4", "4999", RANGE}, {"4", "100001", RANGE}, {"4", "abc", RANGE}};
        for (String[] c : cases) {
            Activity form = submit(c[0], c[1]);
            Flow.submit(form);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // A refused form starts no activity, so the display never opens.
            assertNull(Flow.next(form));
        }
        // After five refusals the saved count is still 4, the value the form shows on opening, so
        // refused input is never stored.
        assertEquals("4", new SessionManager(Flow.context()).getUserDetails().get("noofpolicy"));
    }

    @Test
    public void validInputIsSavedAndProjectedByTheDisplay() {
        Activity form = submit("1", "5001");
        // Before any choice, the years spinner shows 30.
        assertEquals("30", Flow.chosen(form, R.id.spfornextyear));
        Flow.choose(form, R.id.spfornextyear, "2");
        Flow.choose(form, R.id.spnewbusinessgrowat, "0");
        Flow.choose(form, R.id.spfirstyearcommision, "30");
        Flow.choose(form, R.id.sp2and3yearcommision, "0");
        Flow.choose(form, R.id.spremaningyearcommsion, "0");
        Flow.submit(form);
        // A valid submit closes the form as well as starting the display.
        assertTrue(form.isFinishing());

        String[] keys = {"noofpolicy", "monthlyrs", "nextyear", "businesspremium", "firstyearcommission",
                "secondandfirstcommission", "remaningyear"};
        Flow.assertSaved(keys, "1", "5001", "2", "0", "30", "0", "0");

        // Two years of 1 policy at 5001 a month, 30% first-year commission and nothing after:
        // 1500.3 a month, 18003.6 a year; the 36007 in all averages 18003.5 a year.
        Activity display = Flow.follow(form);
        assertEquals(AdvisorDisplayEarningActivity.class, display.getClass());
        // 1 policy at 5001 a month over 12 months and 2 years: 5001 * 24 = 120024.
        assertEquals("120024", Flow.text(display, R.id.tvtotalnewbusinesscollection));
        assertEquals("36007", Flow.text(display, R.id.tvtotalcumulativebusiness));
        // 18003.6 a year is shown rounded to 18004.
        assertEquals("18004", Flow.text(display, R.id.tvanuualincmeforstopbusiness));
        assertEquals("1500", Flow.text(display, R.id.tvmonthlyincome));
        // 18003.5 is shown as 18004, so halves round up.
        assertEquals("18004", Flow.text(display, R.id.tvaverageincomannual));
        assertEquals("18004", Flow.text(display, R.id.tvrs1));
        // 18004 in lacs of 100000 is 0.18004, shown to two places.
        assertEquals("0.18 lacs", Flow.text(display, R.id.tvrs1lk));
        assertEquals("0", Flow.text(display, R.id.tvrs5));
        assertEquals("0", Flow.text(display, R.id.tvrs30));
    }

    @Test
    public void displayShowsACumulativeFigureBeyondTheIntRange() {
        Activity form = submit("10", "100000");
        Flow.submit(form);
        Activity display = Flow.follow(form);
        // 7269443591 is larger than Integer.MAX_VALUE (2147483647), so the display has to show a
        // cumulative figure without wrapping.
        assertEquals("7269443591", Flow.text(display, R.id.tvtotalcumulativebusiness));

        // Back from the display starts the advisor form again.
        display.onBackPressed();
        Flow.assertOpened(display, AdvisorEarningActivity.class);
    }

    @Test
    public void upLeavesTheFormForTheStartScreen() {
        Activity form = form();
        // The form opens on 4 policies at 30000 a month.
        assertEquals("4", Flow.text(form, R.id.edtnofosellpolicy));
        assertEquals("30000", Flow.text(form, R.id.edtpolicymonth));
        Flow.assertUpOpens(form, MainActivity.class);
    }
}
