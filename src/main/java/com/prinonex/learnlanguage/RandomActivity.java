/*
 * Inherits MainActivity's onCreate and replaces only showMaps, which shuffles the shared items
 * list in place before building both adapters. List and pager therefore get the same new order,
 * and a click at position p still shows page p.
 */
package com.prinonex.learnlanguage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.adapter.RandomPagerAdapter;
import com.prinonex.learnlanguage.adapter.RandomRecyclerAdapter;
import com.prinonex.learnlanguage.model.MapItem;

import java.util.Collections;

/**
 * The same screen as MainActivity, with the maps shuffled once as it opens and the random adapters.
 */
public class RandomActivity extends MainActivity {

    @Override
    protected void showMaps(RecyclerView list, final ViewPager pager) {
        // The shuffle is in place, so activity.items, which the tests read, is in the shuffled
        // order too.
        Collections.shuffle(items);
        RandomRecyclerAdapter adapter = new RandomRecyclerAdapter(this, R.layout.item_map, items);
        adapter.setOnItemClickListener(new RandomRecyclerAdapter.RandomItemClickListener() {
            @Override
            public void onItemClick(View v, MapItem obj, int position) {
                pager.setCurrentItem(position);
            }
        });
        list.setAdapter(adapter);
        pager.setAdapter(new RandomPagerAdapter(this, items));
    }
}
