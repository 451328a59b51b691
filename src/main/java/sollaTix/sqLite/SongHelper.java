/*
 * Stores sound entries in a SQLite "songs" table and reads them back by category, favourite flag,
 * file name or display name. Each row holds a file base name, a category, a favourite flag (both
 * stored as text) and a display name. Every method gets its own database handle from the DbHelper,
 * runs one insert, update, delete or query, and copies the rows it needs into Java values; all but
 * deleteAllSongs close the handle before returning. insertSongs seeds the table, and
 * getShowNameByCat and getItemByCat supply GenralFragment's list. addFavourites and
 * removeFavourites flip the flag that the favourite queries and lookups read.
 */
package sollaTix.sqLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import sollaTix.adapter.ExpandableRecyclerView;
import sollaTix.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class SongHelper{

    /**
     * Source of every readable and writable database handle used below; it is created once per
     * SongHelper, from the constructor's context.
     */
    DbHelper mDbHelper;
    /**
     * The order of these columns fixes the positions read with cursor.getString: 0 id, 1 name, 2
     * category, 3 favourite, 4 showName. Reordering or inserting a column would shift every index
     * used in cursorToName, cursorToShowName, getFavByName, getNameByShowName, getFavByShowName
     * and getItemByCat.
     */
    String[] projection = {
            "id",
            "name",
            "category",
            "favourite",
            "showName"
    };
    Context context;

    public SongHelper(Context context){
        this.context = context;
        mDbHelper = new DbHelper(context);
    }

    /**
     * Seeds the table with 102 rows, all in category "1" with favourite "0". The first argument is
     * the sound's file base name and the last its display name, e.g. "birdmix" shown as "Bird
     * Mix". Each row goes through insertData, which opens and closes the database once per row.
     * Nothing here checks for rows already present, so calling it again adds the same entries a
     * second time unless the table definition rejects them.
     */
    public void insertSongs() {
        insertData(new Songs("ape","1","0","Ape"));
        insertData(new Songs("bat","1","0","Bat"));
        insertData(new Songs("bee","1","0","Bee"));
        insertData(new Songs("birdmix","1","0","Bird Mix"));
        insertData(new Songs("bird","1","0","Bird"));
        insertData(new Songs("birdschirping","1","0","Birds Chirping"));
        insertData(new Songs("buffalo","1","0","Buffalo"));
        insertData(new Songs("bug","1","0","Bug"));
        insertData(new Songs("bull","1","0","Bull"));
        insertData(new Songs("bunny","1","0","Bunny"));
        insertData(new Songs("camel","1","0","Camel"));
        insertData(new Songs("canary","1","0","Canary"));
        insertData(new Songs("cat","1","0","Cat"));
        insertData(new Songs("chick","1","0","Chick"));
        insertData(new Songs("chickencluck","1","0","Chicken Cluck"));
        insertData(new Songs("chicken","1","0","Chicken"));
        insertData(new Songs("chimpanzee","1","0","Chimpanzee"));
        insertData(new Songs("cobra","1","0","Cobra"));
        insertData(new Songs("cowmoo","1","0","Cow Moo"));
        insertData(new Songs("cow","1","0","Cow"));
        insertData(new Songs("cricket","1","0","Cricket"));
        insertData(new Songs("crow","1","0","Crow"));
        insertData(new Songs("cuckoo","1","0","Cuckoo"));
        insertData(new Songs("deer","1","0","Deer"));
        insertData(new Songs("dinosaur","1","0","Dinosaur"));
        insertData(new Songs("dogangry","1","0","Dog Angry"));
        insertData(new Songs("dogbarking","1","0","Dog Barking"));
        insertData(new Songs("dogcry","1","0","Dog Cry"));
        insertData(new Songs("dolphin","1","0","Dolphin"));
        insertData(new Songs("donkeybraying","1","0","Donkey Braying"));
        insertData(new Songs("donkey","1","0","Donkey"));
        insertData(new Songs("dove","1","0","Dove"));
        insertData(new Songs("duckquack","1","0","Duck Quack"));
        insertData(new Songs("duck","1","0","Duck"));
        insertData(new Songs("eagle","1","0","Eagle"));
        insertData(new Songs("elephanttrumpeting","1","0","Elephant Trumpeting"));
        insertData(new Songs("elephant","1","0","Elephant"));
        insertData(new Songs("ferret","1","0","Ferret"));
        insertData(new Songs("flamingo","1","0","Flamingo"));
        insertData(new Songs("fly","1","0","Fly"));
        insertData(new Songs("fox","1","0","Fox"));
        insertData(new Songs("frog","1","0","Frog"));
        insertData(new Songs("frogs","1","0","Frogs"));
        insertData(new Songs("geckochirping","1","0","Gecko Chirping"));
        insertData(new Songs("gecko","1","0","Gecko"));
        insertData(new Songs("geese","1","0","Geese"));
        insertData(new Songs("giraffe","1","0","Giraffe"));
        insertData(new Songs("goatbleat","1","0","Goat Bleat"));
        insertData(new Songs("goat","1","0","Goat"));
        insertData(new Songs("goose","1","0","Goose"));
        insertData(new Songs("gorilla","1","0","Gorilla"));
        insertData(new Songs("grasshopper","1","0","Grasshopper"));
        insertData(new Songs("grillito","1","0","Grillito"));
        insertData(new Songs("hippopotamus","1","0","Hippopotamus"));
        insertData(new Songs("horsesnort","1","0","Horse Snort"));
        insertData(new Songs("horse","1","0","Horse"));
        insertData(new Songs("hummingbird","1","0","Hummingbird"));
        insertData(new Songs("hyena","1","0","Hyena"));
        insertData(new Songs("jaguar","1","0","Jaguar"));
        insertData(new Songs("jay","1","0","Jay"));
        insertData(new Songs("kangeroo","1","0","Kangeroo"));
        insertData(new Songs("koala","1","0","Koala"));
        insertData(new Songs("leopard","1","0","Leopard"));
        insertData(new Songs("lion","1","0","Lion"));
        insertData(new Songs("lizardmoan","1","0","Lizard Moan"));
        insertData(new Songs("lizard","1","0","Lizard"));
        insertData(new Songs("loons","1","0","Loons"));
        insertData(new Songs("meow","1","0","Meow"));
        insertData(new Songs("monkey","1","0","Monkey"));
        insertData(new Songs("mosquito","1","0","Mosquito"));
        insertData(new Songs("mousesound","1","0","Mouse Sound"));
        insertData(new Songs("mouse","1","0","Mouse"));
        insertData(new Songs("naturesound","1","0","Nature Sound"));
        insertData(new Songs("nightingale","1","0","Nightingale"));
        insertData(new Songs("ostriches","1","0","Ostriches"));
        insertData(new Songs("owl","1","0","Owl"));
        insertData(new Songs("panda","1","0","Panda"));
        insertData(new Songs("parrots","1","0","Parrots"));
        insertData(new Songs("peacock","1","0","Peacock"));
        insertData(new Songs("pig","1","0","Pig"));
        insertData(new Songs("puppy","1","0","Puppy"));
        insertData(new Songs("rabbit","1","0","Rabbit"));
        insertData(new Songs("raccoon","1","0","Raccoon"));
        insertData(new Songs("rooster","1","0","Rooster"));
        insertData(new Songs("seagull","1","0","Seagull"));
        insertData(new Songs("sheep","1","0","Sheep"));
        insertData(new Songs("snakehissing","1","0","Snake Hissing"));
        insertData(new Songs("snake","1","0","Snake"));
        insertData(new Songs("squirrel","1","0","Squirrel"));
        insertData(new Songs("swallow","1","0","Swallow"));
        insertData(new Songs("thrush","1","0","Thrush"));
        insertData(new Songs("tigerroar","1","0","Tiger Roar"));
        insertData(new Songs("tiger","1","0","Tiger"));
        insertData(new Songs("turkey","1","0","Turkey"));
        insertData(new Songs("turkeysgobble","1","0","Turkeys Gobble"));
        insertData(new Songs("whale","1","0","Whale"));
        insertData(new Songs("wolf","1","0","Wolf"));
        insertData(new Songs("woodpeckerflicker","1","0","Woodpecker Flicker"));
        insertData(new Songs("woodpeckerpileated","1","0","Woodpecker Pileated"));
        insertData(new Songs("woodpeckerredbellied","1","0","Woodpecker Redbellied"));
        insertData(new Songs("woodpecker","1","0","Woodpecker"));
        insertData(new Songs("zebra","1","0","Zebra"));

    }

    /**
     * Writes the Songs' name, category, favourite and showName; id is not set here. Returns the
     * row id SQLiteDatabase.insert reports, which is -1 when the insert fails.
     */
    public long insertData(Songs song){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", song.getName());
        values.put("category", song.getCategory());
        values.put("favourite", song.getFavourite());
        values.put("showName", song.getShowName());

        long newRowId = db.insert("songs", null, values);
        db.close();
        return newRowId;
    }

    /**
     * Returns the file base names of rows whose category equals cat. No sort order is given, so
     * the list comes in whatever order SQLite returns. The category must be passed as text the way
     * insertSongs stores it, e.g. "1"; a category with no rows gives an empty list.
     */
    public ArrayList<String> getNameByCat(String cat){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ArrayList<String> names = new ArrayList<String>();
        // moveToFirst returns false on an empty result, which skips the do-while so no row is read
        // that isn't there.
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }




    /**
     * Same as getNameByCat but filtered on the favourite flag: "1" lists the names marked by
     * addFavourites, "0" the rest, and any other value matches nothing seeded here.
     */
    public ArrayList<String> getNameByFavourites(String fav){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] selectionArgs = {fav};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ArrayList<String> names = new ArrayList<String>();
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                names.add(cursorToName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return names;
    }

    /**
     * Display-name counterpart of getNameByFavourites: the same query, but it reads position 4
     * instead of 1, e.g. "Bird Mix" rather than "birdmix".
     */
    public ArrayList<String> getShowNameByFavourites(String fav){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "favourite= ?";
        String[] selectionArgs = {fav};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ArrayList<String> showNames = new ArrayList<String>();
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                showNames.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return showNames;
    }

    /**
     * Looks up the favourite flag of the row whose file name matches. It returns "1" or "0" as
     * written by insertSongs, addFavourites and removeFavourites, or null when no row has that
     * name.
     */
    public String getFavByName(String name){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "name= ?";
        String[] selectionArgs = {name};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        String returnString = null;
        // getCount guards the read, so an absent name leaves returnString null instead of reading
        // from an empty cursor; with duplicate names only the first returned row counts.
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            returnString = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return returnString;
    }

    /**
     * Maps a display name back to the file base name, e.g. "Chicken Cluck" to "chickencluck",
     * reading position 1 (name). It returns null if no row matches and the first match if several
     * do.
     */
    public String getNameByShowName(String showName){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] selectionArgs = {showName};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        String returnString = null;
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            returnString = cursor.getString(1);
        }
        cursor.close();
        db.close();
        return returnString;
    }




    /**
     * Lists display names for category cat. GenralFragment calls it with the same string it passes
     * to getItemByCat, so both describe the same rows.
     */
    public ArrayList<String> getShowNameByCat(String cat){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor cursor = db.query(
                "songs",                 // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ArrayList<String> showNames = new ArrayList<String>();
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                showNames.add(cursorToShowName(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return showNames;
    }

    /**
     * Builds the list items for category cat: one header Item per row, each given a single child
     * Item. Both carry the row's display name and the file name formed by appending ".mp3" to the
     * base name, e.g. "cowmoo" gives "cowmoo.mp3". An empty category yields an empty list.
     */
    public ArrayList<Item> getItemByCat(String cat){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "category= ?";
        String[] selectionArgs = {cat};

        Cursor cursor = db.query(
                "songs",                 // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        ArrayList<Item> items = new ArrayList<Item>();
        Item item;
        if ((cursor != null) && cursor.moveToFirst()) {
            do {
                String showName = cursor.getString(4);
                String file = cursor.getString(1) +".mp3";
                // Each song is a header item with a single child item
                item = new Item(ExpandableRecyclerView.HEADER, showName, file);
                // A fresh list per header keeps each header's child separate from every other
                // header's.
                item.invisibleChildren = new ArrayList<>();
                item.invisibleChildren.add(new Item(ExpandableRecyclerView.CHILD, showName, file));
                items.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return items;
    }


    /**
     * Sets favourite to "1" on every row with this display name; if none matches, the update
     * changes nothing and raises no error. The flag is written as text, matching what
     * getFavByShowName returns and what getNameByFavourites("1") filters on.
     */
    public void addFavourites(String showName){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favourite", "1");

        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);
        db.close();
    }

    /**
     * Same lookup as getFavByName but keyed on the display name: it returns the favourite column
     * at position 3, or null when the display name is absent.
     */
    public String getFavByShowName(String showName){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "showName= ?";
        String[] selectionArgs = {showName};

        Cursor cursor = db.query(
                "songs",                // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,              // WHERE clause
                selectionArgs,          // String array of values for WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        String returnString = null;
        if(cursor.getCount()>0){
            cursor.moveToFirst();
            returnString = cursor.getString(3);
        }
        cursor.close();
        db.close();
        return returnString;
    }

    /**
     * Puts the flag back to "0" for every row with this display name, undoing addFavourites;
     * unmatched names change nothing.
     */
    public void removeFavourites(String showName){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favourite", "0");

        String selection = "showName = ?";
        String[] selectionArgs = {showName};

        db.update(
                "songs",
                values,
                selection,
                selectionArgs);
        db.close();
    }


    /**
     * Reads every row with SELECT * rather than the projection, so the positions cursorToSong
     * reads follow the table's own column order. An empty table gives an empty list.
     */
    public List<Songs> getAllSongs() {
        List<Songs> songList = new ArrayList<Songs>();
        Songs song;
        // Select All Query
        String selectQuery = "SELECT  * FROM songs";

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {
                song = cursorToSong(cursor);
                // Adding song to list
                songList.add(song);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // return song list
        return songList;
    }


    /**
     * Fills id, name, category and favourite from positions 0 to 3. showName is not set, so a
     * Songs built here carries no display name.
     */
    Songs cursorToSong(Cursor cursor){
        Songs song = new Songs();
        song.setID(cursor.getString(0));
        song.setName(cursor.getString(1));
        song.setCategory(cursor.getString(2));
        song.setFavourite(cursor.getString(3));
        return song;
    }

    /**
     * Position 1 is name because the cursors read here come from queries that use the projection
     * array.
     */
    String cursorToName(Cursor cursor){
        return cursor.getString(1);
    }

    /**
     * Position 4 is showName under the same projection, the value shown to the user.
     */
    String cursorToShowName(Cursor cursor){
        return cursor.getString(4);
    }


    /**
     * A null where clause removes every row; the returned count is the number of rows deleted, 0
     * on an empty table.
     */
    public Integer deleteAllSongs(){
        SQLiteDatabase db  = mDbHelper.getWritableDatabase();
        return db.delete("songs", null, null);
    }
 }
