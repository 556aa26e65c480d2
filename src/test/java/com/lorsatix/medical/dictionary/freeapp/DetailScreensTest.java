/*
 * Checks that both screens showing one dictionary entry fill its four sections and resize the text
 * the same way, even though their section titles are worded differently.
 */
package com.lorsatix.medical.dictionary.freeapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Second_Act and Detail_of_bookmark, both opened on entry 24, Asthma. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    private static Second_Act entry() {
        // Second_Act reads a 1-based entry number from the "pos" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Second_Act.class).putExtra("pos", 24);
        return Robolectric.buildActivity(Second_Act.class, intent).setup().get();
    }

    private static Detail_of_bookmark bookmark() {
        // Detail_of_bookmark instead gets the stored numbers as strings in "dis_No" and an index
        // in "position"; index 1 picks "24".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Detail_of_bookmark.class)
                .putExtra("position", 1)
                .putStringArrayListExtra("dis_No", new ArrayList<>(Arrays.asList("4", "24")));
        return Robolectric.buildActivity(Detail_of_bookmark.class, intent).setup().get();
    }

    /**
     * Clicks the cause, symptoms, treatment and facts buttons in that order. After each click it
     * expects the given title and that field's text in the shared details view. titleId is passed
     * in because the two screens use different title views.
     */
    private static void assertSections(Activity screen, int titleId, String... titles) {
        TextView title = screen.findViewById(titleId);
        TextView details = screen.findViewById(R.id.Deteail);
        assertEquals("Asthma", ((TextView) screen.findViewById(R.id.Disease)).getText().toString());
        int[] buttons = {R.id.Cause_of_dis, R.id.Symptoms_of_dis, R.id.Treatment_of_dis, R.id.Facts_of_dis};
        String[] fields = {"Allergy, irritants.", "Wheeze, cough, short breath.", "Inhalers.",
                "Narrowing of the airways."};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            assertEquals(titles[i], title.getText().toString());
            assertEquals(fields[i], details.getText().toString());
        }
    }

    @Test
    public void sectionButtonsShowEachField() {
        assertSections(entry(), R.id.what, "Cause", "Symptoms", "Treatment", "Facts");
        assertSections(bookmark(), R.id.whatf, "Causes:", "Symptoms:", "Treatment:", "Facts:");
    }

    private static void assertSeekBarSetsTextSize(Activity screen) {
        ((SeekBar) screen.findViewById(R.id.seek_bar)).setProgress(31);
        // The bar's progress is taken as a size in sp, so 31 becomes 31 scaled by the display's
        // font density, in pixels.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 31,
                screen.getResources().getDisplayMetrics());
        // The small delta absorbs float rounding in the conversion.
        assertEquals(expected, ((TextView) screen.findViewById(R.id.Deteail)).getTextSize(), 0.01f);
    }

    @Test
    public void seekBarSetsTheTextSize() {
        assertSeekBarSetsTextSize(entry());
        assertSeekBarSetsTextSize(bookmark());
    }
}
