/*
 * Reads every map row from FavoriteStore once in onCreate and keeps them in items, closing the
 * store before any view is built. showMaps then gives that same list object to both the
 * RecyclerView adapter and the ViewPager adapter, so row position i and page i name the same map,
 * and a row click only moves the pager. showMaps runs after setContentView and after the list has
 * its layout manager, and subclasses override it to change the order or the adapters.
 */
package com.prinonex.learnlanguage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.adapter.DetailsPagerAdapter;
import com.prinonex.learnlanguage.adapter.MapRecyclerAdapter;
import com.prinonex.learnlanguage.database.FavoriteStore;
import com.prinonex.learnlanguage.model.MapItem;

import java.util.List;

/**
 * The maps from the store as a list, with a pager of the full-size images above it.
 */
public class MainActivity extends Activity {
    /**
     * Package-visible so RandomActivity can reorder it and tests can read it; it must be filled
     * before showMaps runs.
     */
    List<MapItem> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FavoriteStore store = new FavoriteStore(this);
        items = store.getAll();
        // getAll has already copied every row into MapItem objects, so closing here leaves items
        // intact.
        store.close();

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        showMaps(list, findViewById(R.id.pager));
    }

    /**
     * Puts the maps into the list and the pager; a click on a row moves the pager to that map.
     */
    protected void showMaps(RecyclerView list, final ViewPager pager) {
        MapRecyclerAdapter adapter = new MapRecyclerAdapter(this, R.layout.item_map, items);
        adapter.setOnItemClickListener(new MapRecyclerAdapter.MapItemClickListener() {
            @Override
            public void onItemClick(View v, MapItem obj, int position) {
                // position is the row's adapter position, which matches the page index because
                // both adapters share items.
                pager.setCurrentItem(position);
            }
        });
        list.setAdapter(adapter);
        pager.setAdapter(new DetailsPagerAdapter(this, items));
    }
}
