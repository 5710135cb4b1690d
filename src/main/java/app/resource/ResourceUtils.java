/*
 * Looks up a mipmap resource id by name in the application's package. It returns 0 when no
 * application context exists, the name is empty, or no such resource is found.
 */
package app.resource;

import android.content.Context;
import android.text.TextUtils;

import com.lanlalin.common.base.app.BaseApplication;

public class ResourceUtils {

    public static int getMipmapId(String name) {
        Context context = BaseApplication.getContext();
        if (context != null) {
            int id = TextUtils.isEmpty(name) ? 0 : context.getResources().getIdentifier(name,
                    "mipmap", context.getPackageName());
            return id;
        }
        return 0;
    }

}
