package org.cyvolor;

/**
 * Another name for PrefsHelper: the same store.
 */
public class Prefs extends PrefsHelper {
}
