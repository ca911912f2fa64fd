/*
 * Exercises NewSaveDao against a fresh in-memory AppDatabase for each test under Robolectric.
 * Writes go straight through the DAO and reads return LiveData, so the helpers observe the data,
 * idle the main looper and take the latest value delivered. The tests cover single and list
 * inserts, replacement on an existing id, rollback of a failed list insert, lookup, update,
 * deletion by id and null names.
 */
package com.telnono.android.touch.savemyplacegit.business.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.telnono.android.touch.savemyplacegit.business.model.NewSave;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewSaveDaoTest {
    private AppDatabase db;
    private NewSaveDao dao;

    @Before
    public void setUp() {
        // Queries run inline; their LiveData values arrive on the main looper, which the tests idle.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .setQueryExecutor(Runnable::run)
                .build();
        dao = db.newSaveDao();
    }

    @After
    public void tearDown() {
        // Closing discards the in-memory data, so no rows carry over into the next test.
        db.close();
    }

    /**
     * An id of 0 asks for a generated key; a positive id fixes the key so a test can look the row
     * up by it.
     */
    private static NewSave place(int id, String name, double lat, double lon) {
        NewSave save = new NewSave();
        save.setId(id);
        save.setSaveName(name);
        save.setLat(lat);
        save.setLon(lon);
        return save;
    }

    /** Every value the LiveData has delivered so far, with the main looper idled. */
    private static <T> List<T> observe(LiveData<T> live) {
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner, and the observer stays attached, so later
        // writes keep appending to the list.
        live.observeForever(seen::add);
        // Idling runs the pending main-looper deliveries, so the list holds every value sent up to
        // this point.
        shadowOf(Looper.getMainLooper()).idle();
        return seen;
    }

    private static <T> T current(LiveData<T> live) {
        List<T> seen = observe(live);
        // If nothing was delivered, seen.get(-1) throws IndexOutOfBoundsException instead of
        // returning null.
        return seen.get(seen.size() - 1);
    }

    private List<NewSave> all() {
        return current(dao.getAll());
    }

    private static void assertPlace(NewSave expected, NewSave actual) {
        assertEquals(expected.getId(), actual.getId());
        assertEquals(expected.getSaveName(), actual.getSaveName());
        // A delta of 0 demands exactly equal doubles.
        assertEquals(expected.getLat(), actual.getLat(), 0);
        assertEquals(expected.getLon(), actual.getLon(), 0);
    }

    @Test
    public void saveOnePlace() {
        dao.insert(place(0, "Home", 52.5, 13.4));

        List<NewSave> saved = all();
        assertEquals(1, saved.size());
        // A positive id shows that the 0 was replaced by a generated key, so the expected place is
        // built with the id read back.
        assertTrue(saved.get(0).getId() > 0);
        assertPlace(place(saved.get(0).getId(), "Home", 52.5, 13.4), saved.get(0));
    }

    @Test
    public void saveSeveralPlaces() {
        dao.insert(Arrays.asList(place(0, "Home", 1, 2), place(0, "Work", 3, 4)));

        assertEquals(2, all().size());
    }

    @Test
    public void listAllPlacesAndSeeEachWrite() {
        List<List<NewSave>> seen = observe(dao.getAll());
        // The first delivery is the empty table; after the insert and idle, the same observer
        // receives a list of one.
        assertEquals(0, seen.get(seen.size() - 1).size());

        dao.insert(place(0, "Home", 1, 2));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, seen.get(seen.size() - 1).size());
    }

    @Test
    public void lookUpOnePlace() {
        // Explicit ids 5 and 6 let the test fetch by key, and get(6) must return Work rather than
        // the first row.
        dao.insert(Arrays.asList(place(5, "Home", 1, 2), place(6, "Work", 3, 4)));

        assertPlace(place(6, "Work", 3, 4), current(dao.get(6)));
    }

    @Test
    public void changeAPlace() {
        dao.insert(place(5, "Home", 1, 2));

        dao.update(place(5, "Old home", 7, 8));

        assertPlace(place(5, "Old home", 7, 8), current(dao.get(5)));
    }

    @Test
    public void deletePlaces() {
        dao.insert(Arrays.asList(place(5, "Home", 1, 2), place(6, "Work", 3, 4), place(7, "Gym", 5, 6)));

        // delete takes several places at once: removing 5 and 7 leaves only 6.
        dao.delete(place(5, "Home", 1, 2), place(7, "Gym", 5, 6));

        List<NewSave> left = all();
        assertEquals(1, left.size());
        assertEquals(6, left.get(0).getId());
    }

    @Test
    public void insertGivesIdZeroANewIdAndReplacesAnExistingId() {
        dao.insert(place(0, "Home", 1, 2));
        dao.insert(place(0, "Work", 3, 4));
        List<NewSave> saved = all();
        assertEquals(2, saved.size());
        int workId = saved.get(1).getId();
        assertTrue(workId != saved.get(0).getId());

        // Reusing workId replaces that row rather than adding one, so the count stays at 2.
        dao.insert(place(workId, "New work", 5, 6));

        assertEquals(2, all().size());
        assertPlace(place(workId, "New work", 5, 6), current(dao.get(workId)));
    }

    @Test
    public void insertOfAListStoresNoneWhenOneItemFails() {
        // The null element throws during the list insert, and the later count of 0 shows that Home
        // was not kept either.
        assertThrows(NullPointerException.class,
                () -> dao.insert(Arrays.asList(place(0, "Home", 1, 2), null)));

        assertEquals(0, all().size());
    }

    @Test
    public void getOfAMissingIdGivesNull() {
        dao.insert(place(5, "Home", 1, 2));

        // A missing row is delivered as a null value, so current returns that null.
        assertNull(current(dao.get(6)));
    }

    @Test
    public void updateOfAMissingIdChangesNothing() {
        dao.insert(place(5, "Home", 1, 2));

        // Update matches on id 6, which no row has, so Home is left as it was.
        dao.update(place(6, "Work", 3, 4));

        List<NewSave> saved = all();
        assertEquals(1, saved.size());
        assertPlace(place(5, "Home", 1, 2), saved.get(0));
    }

    @Test
    public void deleteMatchesByIdAlone() {
        dao.insert(Arrays.asList(place(5, "Home", 1, 2), place(6, "Work", 3, 4)));

        // The name and coordinates differ from the stored row, yet id 5 is deleted; the empty call
        // that follows removes nothing.
        dao.delete(place(5, "Another name", 9, 9));
        dao.delete();

        List<NewSave> left = all();
        assertEquals(1, left.size());
        assertEquals(6, left.get(0).getId());
    }

    @Test
    public void nullNameIsStoredAndReadBackAsNull() {
        dao.insert(place(5, null, 1, 2));

        // The null is checked through both get and getAll, since each goes through its own query.
        assertNull(current(dao.get(5)).getSaveName());
        assertNull(all().get(0).getSaveName());
    }
}
