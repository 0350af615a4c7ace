package org.cyvolor;

import java.io.File;

/**
 * <p>
 * Constants for configuration: config types, paths, action names and flags.
 * </p>
 */
public class ConfigConstants {

    public enum ConfigType {
        AVL_CONFIG
    }

    public static class Paths {
        /**
         * Relative to the directory stored for AVL_CONFIG, for example "avl/config.json".
         */
        public static final String AVL_CONFIG_PATH = "avl" + File.separator + "config.json";
    }

    /**
     * <p>
     * Intent action names used for the configuration alarms and broadcasts.
     * </p>
     */
    public static final class ActionNames {
        /**
         * These are the actions of the AvlReceiver alarms. The action is what tells their
         * PendingIntents apart, because every alarm uses request code 0.
         */
        public static String ACTION_CONFIG_AVL = "com.yellow.security.avl.ACTION_CONFIG_AVL";
        public static String ACTION_CONFIG_PERMISSION = "com.yellow.security.avl.ACTION_CONFIG_PERMISSION";
        public static String ACTION_CONFIG_WHITE_BLACK = "com.yellow.security.avl.ACTION_CONFIG_WHITE_BLACK";
        public static String ACTION_AVL_CONFIG_FILE = "com.yellow.security.avl.ACTION_AVL_CONFIG_FILE";
        public static String ACTION_AVL_CONFIG_FILE_CHANGE = "com.yellow.security.avl.ACTION_AVL_CONFIG_FILE_CHANGE";
    }

    /**
     * <p>
     * Integer flag values.
     * </p>
     */
    public static final class ConfigFlags {
        /**
         * The values are distinct bits, so flags can be combined with OR.
         */
        public static int FLAG_NONE = 0x00;

        public static int FLAG_ONE = 0x01;

        public static int FLAG_TWO = 0x02;
    }
}
