package com.prinonex.learnlanguage;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.anhdoan.basewarclan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README): launches each screen and prints what it shows. Not a test. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        show(Robolectric.setupActivity(MainActivity.class));
    }

    static void show(MainActivity activity) throws Exception {
        Screen.waitForImages(activity);
        System.out.println("== " + activity.getTitle());
        for (int i = 0; i < activity.items.size(); i++) {
            View row = Screen.row(activity, i);
            System.out.println("row " + i + ": " + activity.items.get(i).getImageName()
                    + ", heart " + (Screen.heart(row) == Color.GRAY ? "grey" : "red") + ", thumbnail "
                    + (Screen.arrived((ImageView) row.findViewById(R.id.Image)) ? "arrived" : "missing"));
        }
        System.out.println("pager page: " + ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
    }
}
