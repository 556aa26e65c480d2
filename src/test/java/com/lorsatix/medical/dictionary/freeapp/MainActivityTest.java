/*
 * Tests the main screen: its entry list, a row tap that opens Second_Act, the button that opens
 * the bookmark list, and the back-press dialog that asks for a rating. The dialog's choices are
 * kept in the default SharedPreferences under "rate" and "rate_app". Once either one is set, back
 * closes the screen without asking.
 */
package com.lorsatix.medical.dictionary.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test object for each test, so each test gets its own created, started and
     * resumed activity.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void startListsTheNameOfEveryAssetFolderAndSurvivesARecreate() {
        // After recreate the controller holds a new instance, so it is fetched again before
        // checking that the list was rebuilt.
        controller.recreate();
        MainActivity main = controller.get();
        assertEquals("Medical Dictionary", text(main.findViewById(R.id.bokmark)));
        ListAdapter rows = ((ListView) main.findViewById(R.id.list)).getAdapter();
        // 234 entries, running from Abscess at row 0 to Zika virus infection at row 233.
        assertEquals(234, rows.getCount());
        assertEquals("Abscess", text(rows.getView(0, null, null)));
        assertEquals("Zika virus infection", text(rows.getView(233, null, null)));
    }

    @Test
    public void tapOnARowOpensThatEntry() {
        ListView list = main.findViewById(R.id.list);
        list.performItemClick(null, 2, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Second_Act.class.getName(), intent.getComponent().getClassName());
        // The extra is the row position plus one, so row 2 becomes entry 3.
        assertEquals(3, intent.getIntExtra("pos", 0));

        Second_Act entry = Robolectric.buildActivity(Second_Act.class, intent).setup().get();
        assertEquals("Acid reflux", text(entry.findViewById(R.id.Disease)));
        // A fresh entry screen opens on its Facts section.
        assertEquals("Facts:", text(entry.findViewById(R.id.what)));
        assertEquals("Stomach acid rises up the gullet.", text(entry.findViewById(R.id.Deteail)));
    }

    @Test
    public void bookmarkedButtonOpensTheBookmarkList() {
        main.findViewById(R.id.boookmarked).performClick();
        assertEquals(Bookmarked_act.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private Button rateButton(int index) {
        // With neither preference set, back shows the dialog instead of closing.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's content holds one group with four children; indexes 1 to 3 are Rate,
        // do-not-ask-again and Exit.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, buttons.getChildCount());
        return (Button) buttons.getChildAt(index);
    }

    private boolean stored(String key) {
        // A missing key reads as false, so false also means that choice never ran.
        return PreferenceManager.getDefaultSharedPreferences(main).getBoolean(key, false);
    }

    @Test
    public void rateOpensTheStoreAndIsRemembered() {
        Button rate = rateButton(1);
        assertEquals("Rate", text(rate));
        rate.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the app's store page through the market scheme, records "rate" and finishes
        // the screen.
        assertEquals("market://details?id=com.lorsatix.medical.dictionary.freeapp", store.getDataString());
        assertTrue(stored("rate"));
        assertTrue(main.isFinishing());
        assertBackClosesAtOnce();
    }

    private static void assertBackClosesAtOnce() {
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing Robolectric's record of dialogs first means a null latest dialog proves this
        // back press showed none.
        ShadowDialog.reset();
        again.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
    }

    @Test
    public void doNotAskAgainIsRememberedAndBackThenClosesAtOnce() {
        rateButton(2).performClick();
        assertTrue(stored("rate_app"));
        // Do-not-ask-again stores only "rate_app" and leaves "rate" unset.
        assertFalse(stored("rate"));
        assertBackClosesAtOnce();
    }

    @Test
    public void exitClosesWithoutRemembering() {
        Button exit = rateButton(3);
        assertEquals("Exit", text(exit));
        exit.performClick();
        assertTrue(main.isFinishing());
        // Exit finishes but stores neither key, so the next back press would ask again.
        assertFalse(stored("rate"));
        assertFalse(stored("rate_app"));
    }
}
