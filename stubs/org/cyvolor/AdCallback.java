// Stand-in for the ad network's callback (an outside service that is not rebuilt here): every
// method is empty, and callers override the ones they handle.
package org.cyvolor;

public class AdCallback {

    public void onAdPrepared(String msg) {
    }

    public <T> void onCacheLoaded(T data) {
    }

    public <T> void onAdLoaded(T data) {
    }

    public void onError(int code, String message) {
    }

    public <T> void onShown(T data) {
    }

    public <T> void onHidden(T data) {
    }

    public <T> void onClosed(T data) {
    }

    public <T> void onNoCache(T data) {
    }
}
