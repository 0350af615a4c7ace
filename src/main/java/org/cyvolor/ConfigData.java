package org.cyvolor;

/**
 * A config that ConfigCache keeps: a newer version replaces the stored one.
 */
public interface ConfigData {
    long getVersion();

    boolean isWhiteBlackConfig();
}
