/*
 * Checks that FileDeleter.delete removes a single file and a whole nested tree on external storage
 * and gives false for a path that does not exist. It also checks that deleteFile gives false for
 * the storage root directory.
 */
package org.cyvolor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileDeleterTest {

    /**
     * Creates the parent folders and writes 64 zero bytes, so each file exists and is not empty.
     */
    private static File write(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[64]);
        }
        return f;
    }

    @Test
    public void deletesFileAndTreeAndRefusesMissingPath() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File single = write(new File(root, "a.tmp"));
        File tree = new File(root, "tree");
        // Nesting three levels deep means delete must go through subfolders before the top folder
        // can go.
        write(new File(tree, "x/y/z.log"));
        write(new File(tree, "top.txt"));

        assertTrue(FileDeleter.delete(single.getPath()));
        assertFalse(single.exists());
        assertTrue(FileDeleter.delete(tree.getPath()));
        assertFalse(tree.exists());
        assertFalse(FileDeleter.delete(new File(root, "missing").getPath()));
        // deleteFile returns false for the storage root, a directory that still holds files,
        // unlike delete, which removes whole trees.
        assertFalse(FileDeleter.deleteFile(root.getPath()));
    }
}
