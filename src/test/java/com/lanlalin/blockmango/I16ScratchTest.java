package com.lanlalin.blockmango;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class I16ScratchTest {
    @Test
    public void t() throws Exception {
        Bitmap bmp = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        String r = MediaStore.Images.Media.insertImage(RuntimeEnvironment.getApplication().getContentResolver(), bmp, null, null);
        System.out.println("RESULT " + r);
    }
}
