package org.cyvolor;

/**
 * An app the power optimization checks: its package and the name shown for it.
 */
public class AppItem {

    private final String packageName;
    private final String label;

    public AppItem(String packageName, String label) {
        this.packageName = packageName;
        this.label = label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }
}
