/*
 * Gson model of avlfile.json: only version is read, and it stays 0 when the key is absent.
 * isWhiteBlackConfig always returns false.
 */
package org.cyvolor;

import com.google.gson.annotations.SerializedName;

/**
 * The AVL file config stored as avlfile.json.
 */
public class AvlFileConfig implements ConfigData {

    @SerializedName(value = "version")
    public long version = 0;

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public boolean isWhiteBlackConfig() {
        return false;
    }
}
