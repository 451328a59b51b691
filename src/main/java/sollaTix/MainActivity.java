/*
 * Starts the app: it creates the shared MediaPlayer that the list adapter plays through, seeds the
 * song table on first run, and puts a GenralFragment given index 0 into the container view.
 */
package sollaTix;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import sollaTix.fragments.GenralFragment;
import sollaTix.sqLite.SongHelper;

public class MainActivity extends FragmentActivity {

    public static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The player is static so ExpandableRecyclerView reaches it without a reference; each
        // onCreate replaces it with a new, idle instance.
        mediaPlayer = new MediaPlayer();

        // insertSongs adds the whole set on every call, so the table is filled only while empty
        SongHelper songHelper = new SongHelper(this);
        if (songHelper.getAllSongs().isEmpty()) {
            songHelper.insertSongs();
        }

        GenralFragment fragment = new GenralFragment();
        fragment.setIndex(0);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
