/*
 * Test helpers that read a screen under Robolectric. open starts an activity, and waitForImages
 * then drives the main looper until allArrived finds no view with id Image still showing the
 * placeholder. arrived compares a drawable's constant state with the placeholder mipmap's. row
 * reaches a list row through its view holder, and storedFlag and heart read a row's stored flag
 * and its heart's paint colour.
 */
package com.prinonex.learnlanguage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.anhdoan.basewarclan.R;
import com.prinonex.learnlanguage.database.FavoriteStore;
import com.prinonex.learnlanguage.model.MapItem;
import com.sackcentury.shinebuttonlib.PorterImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** What the tests and the start read off a screen under Robolectric. */
final class Screen {

    /** True once Glide has put something other than the placeholder into the view. */
    static boolean arrived(ImageView image) {
        Drawable shown = image.getDrawable();
        // A null drawable counts as not arrived, and sharing the placeholder's constant state
        // marks a drawable built from that resource.
        return shown != null && shown.getConstantState()
                != image.getContext().getDrawable(R.mipmap.image_placeholder).getConstantState();
    }

    /** Opens the screen as the launcher does and waits for its images. */
    static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.setupActivity(screen);
        waitForImages(activity.findViewById(android.R.id.content));
        return activity;
    }

    /** Lets the main looper run until every image in the view has arrived, for five seconds at most. */
    static void waitForImages(View root) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give the five seconds. If images never arrive, the loop
        // just ends and the caller's assertions decide.
        for (int i = 0; i < 250; i++) {
            // idle runs the main-thread tasks queued so far, such as Glide delivering results, and
            // the sleep gives background loading time between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            if (allArrived(root)) {
                return;
            }
            Thread.sleep(20);
        }
    }

    static boolean allArrived(View view) {
        // Views with any other id count as arrived. The recursion then ANDs every child, so one
        // placeholder anywhere makes the whole tree false.
        boolean all = view.getId() != R.id.Image || arrived((ImageView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all &= allArrived(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }

    static View row(Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for such positions.
        return ((RecyclerView) activity.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item's flag as the store holds it (the store's ids are 1, 2, 3 in seeding order). */
    static String storedFlag(MapItem item) {
        // Index id − 1 holds because getAll orders by id and the ids are 1, 2, 3; for example, id
        // 2 reads list entry 1.
        return new FavoriteStore(RuntimeEnvironment.getApplication()).getAll().get(item.getId() - 1).getFavorite();
    }

    /** The colour the row's heart is painted in. */
    static int heart(View row) throws ReflectiveOperationException {
        // Reads the private paintColor field by reflection, so the Fav view must be a
        // PorterImageView or a subclass of it.
        Field paint = PorterImageView.class.getDeclaredField("paintColor");
        paint.setAccessible(true);
        return paint.getInt(row.findViewById(R.id.Fav));
    }
}
