package org.cyvolor;

import android.content.Context;

/** The cache folder of one installed app. */
public class AppCacheItem extends BaseJunkItem {

    public AppCacheItem(Context context, String packageName, String appName, String path, long size) {
        super(context, Type.APPCACHE, packageName, appName, path, size, 0);
    }
}
