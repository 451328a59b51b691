/*
 * Drives the real list inside a started MainActivity. It covers header labels, expanding and
 * collapsing a header, playing and pausing a child's file, and what pausing and resuming the
 * activity do to playback. Rows start collapsed, so the list first holds 102 headers.
 */
package sollaTix.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import sollaTix.MainActivity;
import sollaTix.R;

@RunWith(RobolectricTestRunner.class)
public class ExpandableRecyclerViewTest {

    ActivityController<MainActivity> controller;
    RecyclerView list;

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs media info for each data source before prepare. This gives every
        // source a 1000 ms duration and no preparation delay, so prepare and start succeed.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
    }

    TextView row(int position) {
        // Runs pending main-looper work so layout and adapter notifications are applied first;
        // without this, the holder lookup can return a stale or null holder.
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void headersShowTheLabels() {
        assertEquals("Ape", row(0).getText().toString());
        // Position 3 is the fourth header, because every header starts collapsed.
        assertEquals("Bird Mix", row(3).getText().toString());
    }

    @Test
    public void tappingAHeaderShowsAndHidesItsChild() {
        // Expanding header 3 inserts its single child at 4 and pushes the next header from 4 to 5.
        row(3).performClick();
        assertEquals(103, list.getAdapter().getItemCount());
        assertEquals("Play", row(4).getText().toString());
        assertEquals("Bird", row(5).getText().toString());

        // Collapsing removes the child again, so the "Bird" header returns to 4.
        row(3).performClick();
        assertEquals(102, list.getAdapter().getItemCount());
        assertEquals("Bird", row(4).getText().toString());
    }

    @Test
    public void theChildButtonPlaysAndPausesItsFile() {
        row(3).performClick();
        // Row 4 is now the child button, whose file is birdmix.mp3.
        row(4).performClick();
        assertTrue(MainActivity.mediaPlayer.isPlaying());
        assertEquals("birdmix.mp3", ExpandableRecyclerView.ringtone);
        assertEquals("Pause", row(4).getText().toString());

        // A second tap while the same file plays pauses it; ringtone still names the file, but the
        // label falls back to Play.
        row(4).performClick();
        assertFalse(MainActivity.mediaPlayer.isPlaying());
        assertEquals("Play", row(4).getText().toString());
    }

    @Test
    public void leavingPausesAndReturningClearsRingtone() {
        // Expands header 0 and starts its child at 1, so something is playing before the activity
        // pauses.
        row(0).performClick();
        row(1).performClick();
        controller.pause();
        assertFalse(MainActivity.mediaPlayer.isPlaying());

        // Resuming is expected to reset ringtone to the empty string, so no row still matches the
        // old file.
        controller.resume();
        assertEquals("", ExpandableRecyclerView.ringtone);
    }
}
