package org.fmod;

import android.content.Context;

/**
 * Stand-in for the FMOD sound library's Java face (its native library can't be had here): the
 * engine plays no sound, so there is nothing to start or release.
 */
public class FMOD {

    public static void init(Context context) {
    }

    public static void close() {
    }
}
