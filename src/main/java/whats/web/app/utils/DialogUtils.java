/*
 * Shows a non-cancelable dialog announcing free minutes earned and produces random reward
 * durations. The random minutes fall in the range 20 to 40 inclusive and are returned in
 * milliseconds. The dialog title turns a millisecond amount back into whole minutes. A callback
 * reports when the user closes the dialog with its button.
 */
package whats.web.app.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Random;

import whats.web.app.R;

public class DialogUtils {

    /**
     * Overload for callers that do not need to react to the dialog closing; it passes an empty
     * callback.
     */
    public static void showDialogForTimeEarned(Context context, long mTimeLeftInMillis) {
        showDialogForTimeEarned(context, mTimeLeftInMillis, new OnDialogDismiss() {
            @Override
            public void onDismiss() {

            }
        });
    }

    public static void showDialogForTimeEarned(Context context, long mTimeLeftInMillis,
                                               final OnDialogDismiss onDialogDismiss) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // Back presses and outside taps do not close the dialog, so the neutral button is the way
        // a user closes it and triggers onDismiss.
        builder.setCancelable(false);
        // For example, 1,799,999 ms becomes a title starting with "29", since the conversion
        // truncates.
        builder.setTitle(convertMillisToMinutes(mTimeLeftInMillis) + " " + context.getString(R.string.minutes_rewarded));
        builder.setMessage(R.string.you_get_free_rewarded_minutes_to_use_this_feature_freely);
        builder.setNeutralButton(R.string.yeah, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                onDialogDismiss.onDismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    private static int convertMillisToMinutes(long millis) {

        Log.d("de_o", "convertMillisToMinutes: " + millis);

        // Integer division drops partial minutes before the int cast.
        return (int) (millis / (1000 * 60));
    }

    public static long getRandomRewardTimeInMS() {
        // The 60L factor makes the product long; 25 minutes gives 1,500,000 ms.
        return getRandomMinutes() * 60L * 1000L;
    }

    static int getRandomMinutes() {
        try {
            return generateRandomMinutes(20, 40);
        } catch (Exception e) {
            e.printStackTrace();
            // 30 minutes is returned if generating the random value throws.
            return 30;
        }
    }

    public static int generateRandomMinutes(int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Min cannot be greater than max.");
        }
        Random random = new Random();
        // nextInt's bound is exclusive, so adding one makes max reachable: (40 - 20) + 1 = 21
        // values, 0 to 20, shifted to 20 to 40.
        return random.nextInt((max - min) + 1) + min;
    }

    public interface OnDialogDismiss {
        void onDismiss();
    }

}
