/*
 * Exercises the bookmark store directly: adding, checking, listing and deleting entry numbers, and
 * keeping them across a close and reopen of the database.
 */
package com.lorsatix.medical.dictionary.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    @Test
    public void storesChecksListsAndDeletesBookmarks() {
        DbAdapter db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        assertFalse(db.DbHaveData());
        // Presence is reported as the strings "exist" or "notexist", not as a boolean.
        assertEquals("notexist", db.Check_Disease_in_Db("7"));

        assertTrue(db.AddDiseaseToDb("7"));
        assertTrue(db.AddDiseaseToDb("12"));
        assertTrue(db.DbHaveData());
        assertEquals("exist", db.Check_Disease_in_Db("7"));
        // Numbers come back in insertion order, since "12" would sort before "7" as text.
        assertEquals(List.of("7", "12"), db.getAllDiseasesFromDb());
        db.close();

        db = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        assertTrue(db.DeleteDiseaseFromDb("7"));
        // Deleting a number that is already gone returns false rather than throwing.
        assertFalse(db.DeleteDiseaseFromDb("7"));
        assertEquals(List.of("12"), db.getAllDiseasesFromDb());
        db.close();
    }
}
