/*
 * Checks SongHelper against the SQLite database that Robolectric provides: seeding, lookups by
 * category, show name and favourite flag, building header items, and emptying the table.
 * insertSongs seeds 102 rows in category "1", all with favourite "0", and the counts below build
 * on that.
 */
package sollaTix.sqLite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sollaTix.adapter.Item;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongHelperTest {

    SongHelper songHelper;

    @Before
    public void setUp() {
        songHelper = new SongHelper(RuntimeEnvironment.getApplication());
    }

    @Test
    public void insertDataReturnsRowIdAndInsertSongsSeedsCategoryOne() {
        // Ids come from the INTEGER PRIMARY KEY, so the first two inserts into an empty table
        // return 1 and 2.
        assertEquals(1, songHelper.insertData(new Songs("owl", "2", "0", "Owl")));
        assertEquals(2, songHelper.insertData(new Songs("cat", "2", "0", "Cat")));
        songHelper.insertSongs();
        assertEquals(102, songHelper.getNameByCat("1").size());
        // 104 is the two rows above plus the 102 seeded ones, all with favourite "0".
        assertEquals(104, songHelper.getNameByFavourites("0").size());
    }

    @Test
    public void queriesByCategory() {
        songHelper.insertSongs();
        // Index 3 is the fourth seeded row; its name has no extension, while its show name is the
        // label.
        assertEquals("birdmix", songHelper.getNameByCat("1").get(3));
        assertEquals("Bird Mix", songHelper.getShowNameByCat("1").get(3));

        // getItemByCat returns collapsed headers, each holding its one child in invisibleChildren,
        // ready for ExpandableRecyclerView.toggle to insert.
        Item header = songHelper.getItemByCat("1").get(3);
        assertEquals(0, header.type);
        assertEquals("Bird Mix", header.text);
        // The file is the name with ".mp3" appended, so birdmix becomes birdmix.mp3.
        assertEquals("birdmix.mp3", header.file);
        assertEquals(1, header.invisibleChildren.size());
        Item child = header.invisibleChildren.get(0);
        assertEquals(1, child.type);
        assertEquals("Bird Mix", child.text);
        assertEquals("birdmix.mp3", child.file);

        // An unknown category gives empty lists, not null.
        assertTrue(songHelper.getNameByCat("9").isEmpty());
        assertTrue(songHelper.getShowNameByCat("9").isEmpty());
        assertTrue(songHelper.getItemByCat("9").isEmpty());
    }

    @Test
    public void favouritesAreSetAndClearedByLabel() {
        songHelper.insertSongs();
        // Favourites are set by show name; both labels are seeded rows, so two rows get favourite
        // "1".
        songHelper.addFavourites("Bird Mix");
        songHelper.addFavourites("Owl");
        assertEquals("1", songHelper.getFavByShowName("Bird Mix"));
        assertEquals("1", songHelper.getFavByName("birdmix"));
        // "bird" is a separate row from "birdmix", so marking one leaves the other at "0".
        assertEquals("0", songHelper.getFavByName("bird"));
        assertEquals(Arrays.asList("birdmix", "owl"), songHelper.getNameByFavourites("1"));
        assertEquals(Arrays.asList("Bird Mix", "Owl"), songHelper.getShowNameByFavourites("1"));

        songHelper.removeFavourites("Bird Mix");
        assertEquals("0", songHelper.getFavByShowName("Bird Mix"));
        assertEquals(Arrays.asList("owl"), songHelper.getNameByFavourites("1"));
        // A name or label that matches no row gives null rather than a flag.
        assertNull(songHelper.getFavByName("unknown"));
        assertNull(songHelper.getFavByShowName("Unknown"));
    }

    @Test
    public void getNameByShowNameFindsTheFileName() {
        songHelper.insertSongs();
        assertEquals("birdmix", songHelper.getNameByShowName("Bird Mix"));
        assertNull(songHelper.getNameByShowName("Unknown"));
    }

    @Test
    public void getAllSongsReadsEveryRowAndDeleteAllSongsEmptiesTheTable() {
        songHelper.insertData(new Songs("owl", "2", "1", "Owl"));
        songHelper.insertSongs();
        List<Songs> songs = songHelper.getAllSongs();
        assertEquals(103, songs.size());
        // The owl row inserted first comes back first with id "1", ahead of the first seeded row,
        // "ape".
        Songs owl = songs.get(0);
        assertEquals("1", owl.id);
        assertEquals("owl", owl.getName());
        assertEquals("2", owl.getCategory());
        assertEquals("1", owl.getFavourite());
        assertEquals("ape", songs.get(1).getName());

        // deleteAllSongs returns the number of deleted rows as an Integer: 103 here, one manual
        // row plus 102 seeded rows.
        assertEquals(Integer.valueOf(103), songHelper.deleteAllSongs());
        assertTrue(songHelper.getAllSongs().isEmpty());
    }
}
