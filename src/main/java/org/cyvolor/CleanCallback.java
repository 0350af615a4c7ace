package org.cyvolor;

/** Told of each path as the junk clean deletes it. */
public interface CleanCallback {

    void onCleaned(String path);
}
