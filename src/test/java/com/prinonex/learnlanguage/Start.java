/*
 * Runs as a JUnit test but asserts nothing; it prints a text walk-through of the app. start shows
 * and taps MainActivity, then RandomActivity, and finally reopens MainActivity, whose onCreate
 * rereads the store so the last printout reflects row 0's flag after the taps. show prints each
 * row's image name, heart colour and thumbnail state plus the pager page. tap clicks row 1, then
 * Fav, Copy and Share on row 0.
 */
package com.prinonex.learnlanguage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric (README): launches each screen, prints what it shows, taps a row and each
 * button of the first row, printing what comes back, and prints the screen once more as reopened. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        tap(show(Screen.open(MainActivity.class)));
        tap(show(Screen.open(RandomActivity.class)));
        show(Screen.open(MainActivity.class));
    }

    static MainActivity show(MainActivity activity) throws Exception {
        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < activity.items.size(); i++) {
            View row = Screen.row(activity, i);
            // Any colour other than GRAY is printed as red.
            System.out.println("row " + i + ": " + activity.items.get(i).getImageName()
                    + ", heart " + (Screen.heart(row) == Color.GRAY ? "grey" : "red") + ", thumbnail "
                    + (Screen.arrived(row.findViewById(R.id.Image)) ? "arrived" : "missing"));
        }
        ViewPager pager = activity.findViewById(R.id.pager);
        System.out.println("pager page: " + pager.getCurrentItem());
        return activity;
    }

    static void tap(MainActivity activity) throws Exception {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Clicking row 1 should move the pager to page 1, and the wait lets its full-size images
        // load before printing.
        Screen.row(activity, 1).performClick();
        Screen.waitForImages(pager);
        System.out.println("tap row 1: pager page " + pager.getCurrentItem()
                + ", full-size images " + (Screen.allArrived(pager) ? "arrived" : "missing"));
        for (int button : new int[] {R.id.Fav, R.id.Copy, R.id.Share}) {
            // Reset before each button, so a button that shows no toast prints null rather than
            // the previous button's text.
            ShadowToast.reset();
            Screen.row(activity, 0).findViewById(button).performClick();
            // getNextStartedActivity gives null when the button started nothing, which leaves the
            // share part off the printed line.
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("tap " + activity.getResources().getResourceEntryName(button) + " on row 0: flag "
                    + Screen.storedFlag(activity.items.get(0)) + " stored, toast " + ShadowToast.getTextOfLatestToast()
                    + (started == null ? "" : ", "
                    + started.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                    + " offered to share"));
        }
    }
}
