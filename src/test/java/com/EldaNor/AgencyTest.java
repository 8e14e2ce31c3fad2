/*
 * Tests the agency form: a case size that is empty, below 5000 or not a number is refused with a
 * toast and opens nothing. A valid submit saves nine inputs to the session, most of them spinner
 * defaults, and opens the display screen. The display's year-1 and year-5 figures are checked
 * against the worked monthly sum in the test's comment. Back returns to the form and Up to the
 * start screen.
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
public class AgencyTest {

    private static final String RANGE = "Enter Policy per month rs. between 5000 to 100000 ";

    private Activity form() {
        return Flow.form(R.id.btnagency);
    }

    @Test
    public void formRefusesAMissingOrOutOfRangeCaseSize() {
        // An empty field has its own message, while a low or non-numeric case size shares the
        // range message.
        String[][] cases = {{"", "Please Enter Policy per month rs."}, {"4999", RANGE}, {"abc", RANGE}};
        for (String[] c : cases) {
            Activity form = form();
            Flow.type(form, R.id.edtcasesizepermonth, c[0]);
            Flow.submit(form);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertNull(Flow.next(form));
        }
    }

    @Test
    public void validInputIsSavedAndProjectedByTheDisplay() {
        Activity form = form();
        // The case size field opens on 50000.
        assertEquals("50000", Flow.text(form, R.id.edtcasesizepermonth));
        Flow.choose(form, R.id.spagentattritionrate, "0");
        Flow.choose(form, R.id.spcasesizegrothannually, "0");
        Flow.choose(form, R.id.spdobusiness, "1");
        Flow.submit(form);

        String[] keys = {"recruit", "achieveeveryear", "agentattrition", "teamcommission", "caserate", "casesize",
                "growatannually", "businessdo", "sopmonth"};
        // Only three spinners were chosen, so 12 recruits, 30% achieved, 30% commission, 2 cases
        // and 60% SOP are the form's defaults as saved.
        Flow.assertSaved(keys, "12", "30", "0", "30", "2", "50000", "0", "1", "60");

        // Recruits arrive at 1/12 a month, so month m has m/12 of them, 30% active, at 2 cases of
        // 50000, 30% commission and 60% SOP, scaled by 12 recruits: m/12 * 0.054 * 1200000.
        // Months 1 to 12 add to 6.5 twelfths' worth, months 49 to 60 to 54.5, months 1 to 60 to 152.5.
        Activity display = Flow.follow(form);
        assertEquals(AgencyDisplayEarningActivity.class, display.getClass());
        // Each month m adds m * 5400, and months 1 to 12 give 78 * 5400 = 421200. In year 1 the
        // annual, cumulative and average figures all equal this.
        assertEquals("421200", Flow.text(display, R.id.tvtotalincome));
        assertEquals("421200", Flow.text(display, R.id.tvtotalincomeannually));
        assertEquals("421200", Flow.text(display, R.id.tv1BI));
        assertEquals("421200", Flow.text(display, R.id.tv1CBI));
        assertEquals("421200", Flow.text(display, R.id.tv1RAI));
        // Year 5 alone: 54.5 twelfths * 64800 = 3531600.
        assertEquals("3531600", Flow.text(display, R.id.tv5BI));
        // Five years together: 152.5 * 64800 = 9882000.
        assertEquals("9882000", Flow.text(display, R.id.tv5CBI));
        // The five-year total averaged per year: 9882000 / 5 = 1976400.
        assertEquals("1976400", Flow.text(display, R.id.tv5RAI));

        // Back from the display starts the agency form again.
        display.onBackPressed();
        Flow.assertOpened(display, AgencyEarningActivity.class);
    }

    @Test
    public void upLeavesTheFormForTheStartScreen() {
        Activity form = form();
        Flow.assertUpOpens(form, MainActivity.class);
    }
}
