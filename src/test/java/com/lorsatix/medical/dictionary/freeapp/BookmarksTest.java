/*
 * Drives the bookmark flow through real activities under Robolectric. The bookmark button on an
 * entry screen stores its number, and the bookmark list shows the stored entries by name; a tap
 * there opens an entry and a long press removes it. Entry numbers are the 1-based rows of the main
 * list, so 4 is Acne, 24 is Asthma and 234 is the last entry. Every test expects to start with no
 * bookmarks.
 */
package com.lorsatix.medical.dictionary.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    /**
     * Builds and shows an entry screen for the given number, then clicks its bookmark button; the
     * toast it leaves tells whether a row was added.
     */
    private static void bookmark(int pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Second_Act.class).putExtra("pos", pos);
        Robolectric.buildActivity(Second_Act.class, intent).setup().get().findViewById(R.id.book_mark).performClick();
    }

    private static Bookmarked_act list() {
        return Robolectric.buildActivity(Bookmarked_act.class).setup().get();
    }

    /**
     * Reads each row's label by asking the adapter for a fresh view, which holds only while rows
     * are plain TextViews.
     */
    private static List<String> names(Bookmarked_act screen) {
        ListAdapter rows = ((ListView) screen.findViewById(R.id.bookmark_list)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            names.add(((TextView) rows.getView(i, null, null)).getText().toString());
        }
        return names;
    }

    private static void longPress(Bookmarked_act screen, int row) {
        ListView list = screen.findViewById(R.id.bookmark_list);
        // Calls the listener directly with a null view and id 0, so this works only while the
        // listener reads just the position.
        list.getOnItemLongClickListener().onItemLongClick(list, null, row, 0);
    }

    @Test
    public void bookmarkIsStoredOnceAndListed() {
        bookmark(4);
        assertEquals("bookmarked", ShadowToast.getTextOfLatestToast());
        bookmark(4);
        assertEquals("bookmark already exist", ShadowToast.getTextOfLatestToast());
        bookmark(234);
        // The second bookmark of 4 added no row, so two names remain, in the order they were
        // stored.
        assertEquals(List.of("Acne", "Zika virus infection"), names(list()));
    }

    @Test
    public void tapOnABookmarkOpensItsEntry() {
        bookmark(4);
        bookmark(24);
        Bookmarked_act screen = list();
        ((ListView) screen.findViewById(R.id.bookmark_list)).performItemClick(null, 1, 0);
        // Row 1 is the second bookmark, 24, so the detail screen opened from it shows Asthma.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Detail_of_bookmark.class.getName(), intent.getComponent().getClassName());

        Detail_of_bookmark detail = Robolectric.buildActivity(Detail_of_bookmark.class, intent).setup().get();
        assertEquals("Asthma", ((TextView) detail.findViewById(R.id.Disease)).getText().toString());
    }

    @Test
    public void longPressRemovesTheBookmarkAndReopensTheList() {
        bookmark(4);
        bookmark(24);
        Bookmarked_act screen = list();
        longPress(screen, 0);
        assertEquals("Removed from Bookmark list", ShadowToast.getTextOfLatestToast());
        // Removing row 0, Acne, makes the list start a fresh copy of itself and finish, and the
        // new copy shows only Asthma.
        Intent reopen = shadowOf(screen).getNextStartedActivity();
        assertEquals(Bookmarked_act.class.getName(), reopen.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals(List.of("Asthma"), names(Robolectric.buildActivity(Bookmarked_act.class, reopen).setup().get()));
    }

    @Test
    public void longPressOnABookmarkRemovedMeanwhileSaysDeleteFailed() {
        bookmark(4);
        Bookmarked_act stale = list();
        // A second screen removes entry 4 while the stale one still lists it, so the stale long
        // press finds nothing to delete.
        longPress(list(), 0);
        longPress(stale, 0);
        assertEquals(" Delete Failed", ShadowToast.getTextOfLatestToast());
    }
}
