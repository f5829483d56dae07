package com.prinonex.learnlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.database.FavoriteStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheStoredMapsWithThumbnailsAndHearts() throws Exception {
        FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());
        store.update(1, 2);
        store.close();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Screen.waitForImages(activity);

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.list)).getChildCount());
        assertTrue(Screen.arrived((ImageView) Screen.row(activity, 0).findViewById(R.id.Image)));
        assertEquals(Color.GRAY, Screen.heart(Screen.row(activity, 0)));
        assertEquals(Color.RED, Screen.heart(Screen.row(activity, 1)));
    }
}
