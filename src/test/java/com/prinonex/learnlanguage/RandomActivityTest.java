/*
 * Robolectric tests of RandomActivity, whose row order is random. The first test compares the set
 * of image names rather than positions, then checks that a click on row 2 moves the pager to page
 * 2 with its images loaded. The second drives the Copy, Fav and Share buttons on row 1 and checks
 * each result against that row's item, so both tests hold for any shuffle.
 */
package com.prinonex.learnlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.model.MapItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

    @Test
    public void listsEveryMapOnceAndClickMovesThePager() throws Exception {
        RandomActivity activity = Screen.open(RandomActivity.class);
        // A set ignores the shuffled order, so the comparison holds whatever order the shuffle
        // produced.
        Set<String> names = new TreeSet<>();
        for (MapItem item : activity.items) {
            names.add(item.getImageName());
        }
        assertEquals(Set.of("map-1-218.jpg", "map-2-218.jpg", "map-3-218.jpg"), names);
        ImageView thumbnail = Screen.row(activity, 2).findViewById(R.id.Image);
        // The thumbnail must differ from the placeholder and also be a decoded bitmap.
        assertTrue(Screen.arrived(thumbnail) && thumbnail.getDrawable() instanceof BitmapDrawable);

        ViewPager pager = activity.findViewById(R.id.pager);
        Screen.row(activity, 2).performClick();
        Screen.waitForImages(pager);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(Screen.allArrived(pager));
    }

    @Test
    public void rowButtonsCopyFavouriteAndShare() throws Exception {
        RandomActivity activity = Screen.open(RandomActivity.class);
        View row = Screen.row(activity, 1);

        row.findViewById(R.id.Copy).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.Fav).performClick();
        // items.get(1) is row 1's map after the shuffle, and its id selects the matching stored
        // row.
        assertEquals("1", Screen.storedFlag(activity.items.get(1)));
        row.findViewById(R.id.Share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The expected text comes from the item rather than a fixed name, because the shuffle
        // decides which map row 1 shows.
        assertEquals(activity.items.get(1).getImageName(),
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
