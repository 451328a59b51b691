/*
 * Adapts a flat list of Item rows in which headers are followed by their children, so a header tap
 * can splice its children in or out of the list. Child rows are buttons that play or pause an
 * asset file through the shared MainActivity.mediaPlayer. The static ringtone remembers which file
 * the player was started on, so each bound button shows Pause only for that file while it plays.
 * After a play or pause, every row is rebound to refresh the labels.
 */
package sollaTix.adapter;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import sollaTix.MainActivity;
import sollaTix.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExpandableRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values of Item.type; getItemViewType returns them, so onCreateViewHolder picks a layout from
     * them.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;

    // The file that the player was last started on
    public static String ringtone = "";

    /**
     * Used only to open asset files for playback.
     */
    private MainActivity context;
    /**
     * Edited in place by toggle, so row positions shift as headers expand or collapse.
     */
    private List<Item> data;

    public ExpandableRecyclerView(MainActivity context, List<Item> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position){
        return data.get(position).type;
    }

    @Override
    public int getItemCount(){
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type){
        // The header layout's root must be a TextView and the child layout's root a Button, since
        // onBindViewHolder casts itemView to these.
        int layout = type == HEADER ? R.layout.list_header : R.layout.list_child;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; binding works
        // on itemView alone.
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        final Item item = data.get(position);
        if (item.type == HEADER) {
            ((TextView) holder.itemView).setText(item.text);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    toggle(item);
                }
            });
        } else {
            Button button = (Button) holder.itemView;
            // Pause shows only on the child whose file matches ringtone while the player runs; a
            // paused row or any other row shows Play.
            boolean playing = item.file.equals(ringtone) && MainActivity.mediaPlayer.isPlaying();
            button.setText(playing ? R.string.pause : R.string.play);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    playOrPause(item.file);
                }
            });
        }
    }

    // Shows a header's children right under it, or takes them back out into invisibleChildren
    private void toggle(Item header){
        // Children sit right after their header, so a header at position 3 gives first = 4. While
        // collapsing, data.remove shifts the next row into first, so the index stays put until a
        // header or the end of the list is reached.
        int first = data.indexOf(header) + 1;
        if (header.invisibleChildren == null) {
            header.invisibleChildren = new ArrayList<>();
            while (first < data.size() && data.get(first).type == CHILD) {
                header.invisibleChildren.add(data.remove(first));
            }
            // A header with no children stores an empty list and notifies a zero-sized range.
            notifyItemRangeRemoved(first, header.invisibleChildren.size());
        } else {
            // Expanding reinserts the stored children in their old order at the same spot, then
            // null marks the header as expanded again.
            data.addAll(first, header.invisibleChildren);
            notifyItemRangeInserted(first, header.invisibleChildren.size());
            header.invisibleChildren = null;
        }
    }

    private void playOrPause(String file){
        MediaPlayer player = MainActivity.mediaPlayer;
        // Pausing keeps ringtone. The next tap on the same file therefore takes the else branch,
        // which resets the player and starts the file from the beginning.
        if (file.equals(ringtone) && player.isPlaying()) {
            player.pause();
        } else {
            try {
                AssetFileDescriptor descriptor = context.getAssets().openFd(file);
                // reset puts the player back in the idle state, which setDataSource requires
                // whether it was playing, paused or new.
                player.reset();
                player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.prepare();
                player.start();
                // ringtone changes only after start succeeds; after an IOException it still names
                // the previous file.
                ringtone = file;
            } catch (IOException e) {
                Log.e("Log", "Cannot play " + file, e);
            }
        }
        // Rebinds every row, so the button that showed Pause for the previous file goes back to
        // Play.
        notifyDataSetChanged();
    }
}
