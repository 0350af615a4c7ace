package org.cyvolor;

import com.google.gson.annotations.SerializedName;

/**
 * Models of the AVL package's own files.
 */
public class AvlConfigModels {

    /** avl/config.json of an unpacked AVL package. */
    public static class AvlSettings {
        @SerializedName(value = "version")
        public long version = 0;
    }
}
