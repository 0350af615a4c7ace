package org.cyvolor;

/** The junk screen's clean callback: each cleaned path arrives as onProgress. */
public abstract class JunkCleanListener implements CleanCallback {

    public abstract void onProgress(String item);

    @Override
    public void onCleaned(String path) {
        onProgress(path);
    }
}
