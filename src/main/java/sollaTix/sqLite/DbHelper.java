/*
 * Opens songs.db at version 1 and creates the songs table the first time the database is opened.
 * onUpgrade does nothing, so raising the version leaves the existing table unchanged.
 */
package sollaTix.sqLite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    // SongHelper reads cursors by position, so the columns keep this order
    private static final String CREATE_SONGS = "CREATE TABLE songs ("
            + "id INTEGER PRIMARY KEY, "
            + "name TEXT, "
            + "category TEXT, "
            + "favourite TEXT, "
            + "showName TEXT)";

    public DbHelper(Context context){
        super(context, "songs.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // id is INTEGER PRIMARY KEY, so SQLite uses it as the rowid: inserts into an empty table
        // get 1, 2 and so on.
        db.execSQL(CREATE_SONGS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){}
}
