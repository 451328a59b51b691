package sollaTix.adapter;

import java.util.List;

public class Item {

    // ExpandableRecyclerView.HEADER or ExpandableRecyclerView.CHILD
    public int type;
    public String text;
    public String file;
    // The children that are out of the list while the header is collapsed, null while expanded
    public List<Item> invisibleChildren;

    public Item(int type, String text, String file){
        this.type = type;
        this.text = text;
        this.file = file;
    }
}
