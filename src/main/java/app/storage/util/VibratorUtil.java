/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service.
 */
package app.storage.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
   public static void vibrate2(Context context,int milliseconds)
    {
        Vibrator vib=(Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
}
