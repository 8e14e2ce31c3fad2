/*
 * Tests the capital screen, which has no separate display: its Calculate menu item recomputes the
 * projections in place from three premiums, their paying and policy terms, a guarantee and five
 * return rates. The first test checks the defaults and the five projections. The second shows a
 * rate past its cap, or cleared, gets a toast and changes neither the shown figures nor the
 * session. The third shows a valid calculation is saved and that the screen reopens on the saved
 * inputs with the same projection.
 */
package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CapitalTest {

    /**
     * Order matches the caps and messages in
     * eachRateOutOfItsRangeOrClearedIsRefusedAndChangesNothing, so one index picks a field, its
     * over-cap value and its toast.
     */
    private static final int[] RATES = {R.id.edtriskfreerate, R.id.edtpptreturnrate, R.id.edtpolicytermreturnrate,
            R.id.edtpremiumreturnrate, R.id.edtgauranteereturnrate};

    private Activity open() {
        return Flow.form(R.id.btncapital);
    }

    private void calculate(Activity capital) {
        // Calculation runs from the options menu rather than a submit image, and idle lets the
        // posted work finish before anything is read.
        capital.onOptionsItemSelected(new RoboMenuItem(R.id.action_calcu));
        Flow.idle();
    }

    @Test
    public void opensOnTheDefaultsAndShowsTheFiveProjections() {
        Activity capital = open();
        // The third plan opens on 200000 a year, paid for 10 years over a 20-year term.
        assertEquals("200000", Flow.text(capital, R.id.edt3annualpremium));
        assertEquals("10", Flow.chosen(capital, R.id.edt3ppt));
        assertEquals("20", Flow.chosen(capital, R.id.edt3policyterm));
        // Three plans paid for ten years: 200000, 10000 and 200000 a year.
        assertEquals("4100000", Flow.text(capital, R.id.tvoutlaypremium));
        // No guarantee is entered by default, so its outlay is 0.
        assertEquals("0", Flow.text(capital, R.id.tvgauranteeoutlay));
        int[] projections = {R.id.tvannualnongauranteed, R.id.tvpptnongauranteed, R.id.tvpolicytermnongauranteed,
                R.id.tvprmiumnongauranteed, R.id.tvgauranteenongauranteed};
        // The five projections must each be larger than the last, the first of them above 0.
        long previous = 0;
        for (int id : projections) {
            long figure = Long.parseLong(Flow.text(capital, id));
            assertTrue(figure > previous);
            previous = figure;
        }
    }

    @Test
    public void eachRateOutOfItsRangeOrClearedIsRefusedAndChangesNothing() {
        // Each value is just past its cap of 8, 12, 15, 24 or 100.
        String[] over = {"8.01", "12.01", "15.01", "24.01", "100.01"};
        String[] messages = {"Enter Risk Free Digit Rang Between 0 to 8 ", "Enter Conservative Digit Rang Between 0 to 12 ",
                "Enter Moderate Digit Rang Between 0 to 15 ", "Enter Extra Ordinary Digit Rang Between 0 to 24 ",
                "Enter Imaginary Digit Rang Between 0 to 100 "};
        for (int i = 0; i < RATES.length; i++) {
            Activity capital = open();
            String projected = Flow.text(capital, R.id.tvannualnongauranteed);
            Flow.type(capital, R.id.edt3annualpremium, "10000");
            // Both the over-cap value and an emptied field must bring up the rate's message.
            for (String rate : new String[] {over[i], ""}) {
                Flow.type(capital, RATES[i], rate);
                calculate(capital);
                assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
                // A refused calculation leaves the shown projection as it was.
                assertEquals(projected, Flow.text(capital, R.id.tvannualnongauranteed));
                // It stays 200000 * 10 even though 10000 was typed, because nothing was
                // recomputed.
                assertEquals("2000000", Flow.text(capital, R.id.tv3premiumipay));
            }
        }
        // The saved third-plan premium is still the default 200000, so refusals store nothing.
        assertEquals("200000", new SessionManager(Flow.context()).getUserDetails().get("cgkotakplatiniumpremium"));
    }

    @Test
    public void calculateRecomputesSavesAndTheScreenReopensOnTheSavedInputs() {
        Activity capital = open();
        // Three premiums, their terms, a guarantee and two rates are changed; the other three
        // rates keep their defaults.
        Flow.type(capital, R.id.edt1annualpremium, "150000");
        Flow.type(capital, R.id.edt2annualpremium, "12000");
        Flow.type(capital, R.id.edt3annualpremium, "10000");
        Flow.type(capital, R.id.edt1gaurantee, "3000000");
        Flow.type(capital, R.id.edtriskfreerate, "0");
        Flow.type(capital, R.id.edtpolicytermreturnrate, "10");
        Flow.choose(capital, R.id.edt1ppt, "12");
        Flow.choose(capital, R.id.edt2ppt, "15");
        Flow.choose(capital, R.id.edt3ppt, "5");
        Flow.choose(capital, R.id.edt1policyterm, "25");
        Flow.choose(capital, R.id.edt2policyterm, "35");
        Flow.choose(capital, R.id.edt3policyterm, "10");
        calculate(capital);

        // 10000 a year for 5 years: at 0% it stays 50000; at 10% it grows to 67156.1, then
        // 1.1^5 over the 5 years left, 108155.6.
        assertEquals("50000", Flow.text(capital, R.id.tvannualnongauranteed));
        // 108155.6 rounds to 108156.
        assertEquals("108156", Flow.text(capital, R.id.tvpolicytermnongauranteed));
        // 10000 * 5 years of paying.
        assertEquals("50000", Flow.text(capital, R.id.tv3premiumipay));

        // Rates are saved as decimal text, 0 as 0.0, while the paying term stays a whole number.
        Flow.assertSaved(new String[] {"cgkasppremium", "cgpremiumppt", "return1", "return3"}, "150000", "5", "0.0", "10.0");

        // A fresh screen fills its fields from the session, not from its defaults.
        Activity reopened = open();
        assertEquals("150000", Flow.text(reopened, R.id.edt1annualpremium));
        assertEquals("12000", Flow.text(reopened, R.id.edt2annualpremium));
        assertEquals("10000", Flow.text(reopened, R.id.edt3annualpremium));
        assertEquals("3000000", Flow.text(reopened, R.id.edt1gaurantee));
        assertEquals("0.0", Flow.text(reopened, R.id.edtriskfreerate));
        // This rate was never typed, yet it comes back as 8.0, in the same decimal form as the
        // saved rates.
        assertEquals("8.0", Flow.text(reopened, R.id.edtpptreturnrate));
        assertEquals("10.0", Flow.text(reopened, R.id.edtpolicytermreturnrate));
        assertEquals("12", Flow.chosen(reopened, R.id.edt1ppt));
        assertEquals("15", Flow.chosen(reopened, R.id.edt2ppt));
        assertEquals("5", Flow.chosen(reopened, R.id.edt3ppt));
        assertEquals("25", Flow.chosen(reopened, R.id.edt1policyterm));
        assertEquals("35", Flow.chosen(reopened, R.id.edt2policyterm));
        assertEquals("10", Flow.chosen(reopened, R.id.edt3policyterm));
        // The projection is worked out again on opening from the saved inputs, and it matches the
        // one calculated before.
        assertEquals("108156", Flow.text(reopened, R.id.tvpolicytermnongauranteed));
    }

    @Test
    public void upLeavesForTheStartScreen() {
        Activity capital = open();
        Flow.assertUpOpens(capital, MainActivity.class);
    }
}
