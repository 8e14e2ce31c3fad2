/*
 * Checks that each of the four start-screen entries opens its own form and that the form's window
 * is shown.
 */
package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensEachOfTheFourForms() {
        int[] entries = {R.id.btnadvisor, R.id.btnagency, R.id.btnbranchmanager, R.id.btncapital};
        Class<?>[] forms = {AdvisorEarningActivity.class, AgencyEarningActivity.class,
                BranchManagerEarningActivity.class, CapitalEarningActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each round launches the start screen again, since it finishes once a form opens.
            Activity form = Flow.form(entries[i]);
            assertEquals(forms[i], form.getClass());
            // This shows the form's layout was built and attached to a visible window.
            assertTrue(form.getWindow().getDecorView().isShown());
        }
    }
}
