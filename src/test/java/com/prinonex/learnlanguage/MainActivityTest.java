/*
 * Robolectric tests of MainActivity against the store seeded with three maps. They cover the row
 * list with thumbnails and heart colours, a row click moving the pager, the favourite toggle with
 * its toasts, and sharing. Each test writes flags through its own FavoriteStore before opening the
 * screen, because MainActivity reads the store only in onCreate. Screen.open waits until Glide has
 * replaced every placeholder before the assertions run.
 */
package com.prinonex.learnlanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.database.FavoriteStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Built on the Robolectric application, so its writes land in the maps.db that the activity
     * opens afterwards.
     */
    private final FavoriteStore store = new FavoriteStore(RuntimeEnvironment.getApplication());

    @Test
    public void listsTheStoredMapsWithThumbnailsAndHearts() throws Exception {
        // Flag 1 on id 2, the second row, so row 1 must show a red heart while row 0 keeps the
        // default grey.
        store.update(1, 2);
        MainActivity activity = Screen.open(MainActivity.class);

        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.list)).getChildCount());
        assertTrue(Screen.arrived(Screen.row(activity, 0).findViewById(R.id.Image)));
        assertEquals(Color.GRAY, Screen.heart(Screen.row(activity, 0)));
        assertEquals(Color.RED, Screen.heart(Screen.row(activity, 1)));
    }

    @Test
    public void rowClickShowsTheFullSizeMap() throws Exception {
        // A storage with the Map-1200 objects alone: the pages' images can come from nowhere else.
        File root = Files.createTempDirectory("storage").toFile();
        File full = new File(root, "map-images.example/Map-1200");
        full.mkdirs();
        for (File image : new File("stubs/storage/map-images.example/Map-1200").listFiles()) {
            Files.copy(image.toPath(), new File(full, image.getName()).toPath());
        }
        // Set before the activity starts so that every image fetch uses this root. It is cleared
        // in finally so later tests get the default root again.
        System.setProperty("storage.root", root.getPath());
        try {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            ViewPager pager = activity.findViewById(R.id.pager);
            Screen.waitForImages(pager);
            Screen.row(activity, 1).performClick();
            Screen.waitForImages(pager);

            assertEquals(1, pager.getCurrentItem());
            // A ViewPager keeps the current page plus one on each side as children, so page 1 with
            // pages 0 and 2 gives three.
            assertEquals(3, pager.getChildCount());
            assertTrue(Screen.allArrived(pager));
        } finally {
            System.clearProperty("storage.root");
        }
    }

    @Test
    public void favTogglesTheStoredFlag() throws Exception {
        // Stores flag 2 on id 3 for the last case below.
        store.update(2, 3);
        MainActivity activity = Screen.open(MainActivity.class);
        Screen.row(activity, 0).findViewById(R.id.Fav).performClick();
        // storedFlag reads through a fresh FavoriteStore, so this checks the database and not the
        // in-memory MapItem.
        assertEquals("1", Screen.storedFlag(activity.items.get(0)));
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast());

        // Reopening reruns onCreate, which rereads the store, so a red heart proves that the flag
        // persisted.
        MainActivity reopened = Screen.open(MainActivity.class);
        assertEquals(Color.RED, Screen.heart(Screen.row(reopened, 0)));
        Screen.row(reopened, 0).findViewById(R.id.Fav).performClick();
        // The old activity's item still works here because storedFlag uses only its id, which is 1
        // in both screens.
        assertEquals("0", Screen.storedFlag(activity.items.get(0)));
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast());

        // A flag that is neither "0" nor "1" is left alone.
        ShadowToast.reset();
        Screen.row(reopened, 2).findViewById(R.id.Fav).performClick();
        assertEquals("2", Screen.storedFlag(activity.items.get(2)));
        // The reset above cleared the earlier toast, so null means the unknown flag produced no
        // toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheImageName() throws Exception {
        MainActivity activity = Screen.open(MainActivity.class);
        Screen.row(activity, 1).findViewById(R.id.Share).performClick();

        // The started activity is the chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Row 1 holds id 2, whose seeded image name is map-2-218.jpg.
        assertEquals("map-2-218.jpg", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
