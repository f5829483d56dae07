/*
 * Stand-in for TastyToast, which no registry here serves: a plain Toast with the text, shown and returned. The
 * type (success, error, ...) only chose the original's styling.
 */
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {

    public static Toast makeText(Context context, String msg, int length, int type) {
        Toast toast = Toast.makeText(context, msg, length);
        toast.show();
        return toast;
    }
}
