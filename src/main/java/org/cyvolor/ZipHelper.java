package org.cyvolor;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks an AVL package (files/avl.zip, holding avl/config.json and the engine's files) into
 * files/avl_package and saves that directory as the AVL config.
 */
public class ZipHelper {

    public static void process(Context context) {
        File zip = new File(context.getFilesDir(), "avl.zip");
        if (!zip.isFile()) {
            return;
        }
        File dir = new File(context.getFilesDir(), "avl_package");
        try {
            ZipFile zipFile = new ZipFile(zip);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                InputStream in = zipFile.getInputStream(entry);
                FileOutputStream os = new FileOutputStream(out);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    os.write(buffer, 0, n);
                }
                os.close();
                in.close();
            }
            zipFile.close();
            zip.delete();
        } catch (Exception e) {
            DebugLog.log("ZipHelper", e);
            return;
        }
        ConfigManager.init(context);
        ConfigManager.getInstance().saveConfig(ConfigConstants.ConfigType.AVL_CONFIG, dir.getAbsolutePath());
    }
}
