/*
 * Builds a plain-text ACTION_SEND intent and starts it wrapped in a chooser with no title; no
 * new-task flag is set, so callers pass an Activity context.
 */
package com.prinonex.learnlanguage.util;

import android.content.Context;
import android.content.Intent;

public class ShareHelper {

    /**
     * Offers the text to other apps through the system chooser.
     */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
