/*
 * Robolectric tests that starting MainActivity seeds the song table and lists 102 rows, and that a
 * GenralFragment still lists its songs after the activity is recreated.
 */
package sollaTix;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import sollaTix.fragments.GenralFragment;
import sollaTix.sqLite.SongHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSeedsSongsOnceAndListsThem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(102, list.getAdapter().getItemCount());

        // A second start on the same database must not seed again, so the count stays 102 rather
        // than 204.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(102, new SongHelper(activity).getAllSongs().size());
    }

    @Test
    public void recreatedFragmentKeepsItsCategory() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GenralFragment fragment = new GenralFragment();
        fragment.setIndex(0);
        // commitNow adds the tagged fragment synchronously, so it is part of the state that
        // recreate saves, and findFragmentByTag can find the restored instance.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "songs").commitNow();

        controller.recreate();
        GenralFragment restored = (GenralFragment) controller.get().getSupportFragmentManager().findFragmentByTag("songs");
        // The restored instance never had setIndex called on it, yet it must rebuild the same
        // 102-row list.
        assertEquals(102, restored.recycleAdapterRegular.getItemCount());
    }
}
