package com.EldaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Drives the app as a user does: from the launcher activity, through the intents it starts. */
final class Flow {

    private Flow() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity that the intent names, as Android would, and lets it settle. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The launcher activity, found through the manifest. */
    static MainActivity launch() {
        return open(context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** Presses the start screen's entry and opens the form it leads to. */
    static <T extends Activity> T form(int entry) {
        MainActivity main = launch();
        main.findViewById(entry).performClick();
        return follow(main);
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /** The screen that the activity opened last is the given one. */
    static void assertOpened(Activity from, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), next(from).getComponent().getClassName());
    }

    /** Up on the toolbar closes the screen and opens the given one. */
    static void assertUpOpens(Activity from, Class<? extends Activity> screen) {
        from.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertOpened(from, screen);
        assertTrue(from.isFinishing());
    }

    /** Each key reads back its value from the session, as a reopened screen reads it. */
    static void assertSaved(String[] keys, String... values) {
        HashMap<String, String> saved = new SessionManager(context()).getUserDetails();
        for (int i = 0; i < keys.length; i++) {
            assertEquals(keys[i], values[i], saved.get(keys[i]));
        }
    }

    static <T extends Activity> T follow(Activity from) {
        return open(next(from));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Chooses the entry that shows this text, as a user picks it from the list. */
    @SuppressWarnings("unchecked")
    static void choose(Activity activity, int id, String entry) {
        Spinner spinner = activity.findViewById(id);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(entry));
        idle();
    }

    static String chosen(Activity activity, int id) {
        return (String) ((Spinner) activity.findViewById(id)).getSelectedItem();
    }

    static void submit(Activity activity) {
        activity.findViewById(R.id.imgsubmit).performClick();
        idle();
    }
}
