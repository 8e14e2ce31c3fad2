/*
 * Tests SessionManager on the app's own Application: calculator keys read their defaults until
 * stored, and logout clears the login and resets every key. checkLogin must start the login screen
 * only while logged out. Every other setter must read back under its key.
 */
package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a fresh application, so each test starts with nothing stored.
     */
    private final SessionManager session = new SessionManager(app);

    @Test
    public void calculatorInputsReadTheirDefaultsUntilSaved() {
        // Before anything is stored, this key reads its default of 7.5.
        assertEquals("7.5", session.getUserDetails().get("secondandfirstcommission"));
        // The seven arguments go to the advisor keys in the order AdvisorTest saves them.
        session.StoreAdvisorData("6", "20000", "10", "12", "35", "5.5", "3");
        // A second SessionManager reads what the first wrote, so values are kept in shared
        // storage, not in the object.
        HashMap<String, String> user = new SessionManager(app).getUserDetails();
        assertEquals("5.5", user.get("secondandfirstcommission"));
        assertEquals("6", user.get("noofpolicy"));
        // recruit is an agency key, and it still reads 12, its default in AgencyTest.
        assertEquals("12", user.get("recruit"));
    }

    @Test
    public void logoutClearsTheLoginAndEveryKey() {
        assertFalse(session.isLoggedIn());
        // Storing user data is what switches isLoggedIn to true.
        session.StoreUserData("7", "Asha", "9000000000", "asha@example.com", "3", "4", "5");
        session.StoreTokanFCM("token");
        session.StoreAgencyData("20", "40", "10", "25", "3", "60000", "5", "10", "70");
        assertTrue(session.isLoggedIn());
        assertEquals("Asha", session.getUserDetails().get("name"));

        session.logoutUser();
        assertFalse(session.isLoggedIn());
        HashMap<String, String> user = session.getUserDetails();
        // After logout the name reads as empty and the FCM token as 0.
        assertEquals("", user.get("name"));
        assertEquals("0", user.get("FCMTokan"));
        // The stored 60000 is gone, and the case size is back to its 50000 default.
        assertEquals("50000", user.get("casesize"));
    }

    @Test
    public void checkLoginOpensTheLoginScreenOnlyWhenLoggedOut() {
        session.checkLogin();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Only these two flag bits are masked in, so any other flags on the intent do not matter.
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        // Opening the intent shows the login screen can actually be built.
        Flow.open(intent);

        session.StoreUserData("7", "Asha", "9000000000", "asha@example.com", "3", "4", "5");
        session.checkLogin();
        // getNextStartedActivity consumed the first intent, so null here means the second call
        // started nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theOtherStoresReadBack() {
        session.StoreTokanFCM("token");
        session.createUserSendSmsUrl("1234", "http://localhost/sms");
        session.CheckSMSVerificationNoActivity("5678", "1");
        session.StorevarificationStatus("verified");
        session.setEncodedImage("aGVsbG8=");
        session.StoreUserProfile("me.png");
        session.setActvityname("Capital");
        String[] keys = {"FCMTokan", "code", "smsurl", "reccode", "actstatus", "VerificationStatus", "enoded_string",
                "userimg", "ACTIVITYNAME"};
        // Each value comes back under its key, as listed in keys.
        Flow.assertSaved(keys, "token", "1234", "http://localhost/sms", "5678", "1", "verified", "aGVsbG8=", "me.png",
                "Capital");
    }
}
