package sollaTix.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sollaTix.MainActivity;
import sollaTix.R;
import sollaTix.adapter.ExpandableRecyclerView;
import sollaTix.sqLite.SongHelper;

import java.util.List;

public class GenralFragment extends Fragment {


    public RecyclerView recyclerview;
    public ExpandableRecyclerView recycleAdapterRegular;
    int category=0;

    List<String> listDataHeader;
    SongHelper songHelper;

    public GenralFragment() {}



    // Categories are stored 1-based in the database
    public void setIndex(int index) {
        // Must be called before the view is created, because the query reads category at that
        // point. For example, index 0 becomes category 1 and is queried as "1". The category is
        // kept in the arguments too, so a fragment the system re-creates queries the same one.
        this.category = index+1;
        Bundle args = new Bundle();
        args.putInt("category", category);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.recycler_list_view, container, false);
        recyclerview = v.findViewById(R.id.recyclerView);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is built here, before setAdapter and before onResume calls
        // notifyDataSetChanged on it. Moving this later leaves recycleAdapterRegular null at those
        // calls.
        getListRecycleData();
        recyclerview.setAdapter(recycleAdapterRegular);
        return v;
    }

    @Override
    public void onPause(){
        super.onPause();
        MainActivity.mediaPlayer.pause();

    }

    @Override
    public void onResume(){
        super.onResume();
        ExpandableRecyclerView.ringtone = "";
        recycleAdapterRegular.notifyDataSetChanged();
        Log.d("Log",""+category);

    }

    private void getListRecycleData(){
        if (getArguments() != null) category = getArguments().getInt("category");
        songHelper = new SongHelper(getContext());
        listDataHeader = songHelper.getShowNameByCat(category+"");
        recycleAdapterRegular = new ExpandableRecyclerView((MainActivity)getActivity(),songHelper.getItemByCat(category+""));
    }






}
