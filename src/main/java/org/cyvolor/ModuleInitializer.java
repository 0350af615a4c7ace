package org.cyvolor;

/**
 * Starts the modules that nothing else starts, once the main page has loaded the config.
 */
public class ModuleInitializer {

    public static void init() {
        AvlManager.init(AppContext.get());
    }
}
