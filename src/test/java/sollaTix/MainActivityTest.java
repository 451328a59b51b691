package sollaTix;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sollaTix.sqLite.SongHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSeedsSongsOnceAndListsThem() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(102, list.getAdapter().getItemCount());

        Robolectric.setupActivity(MainActivity.class);
        assertEquals(102, new SongHelper(activity).getAllSongs().size());
    }
}
