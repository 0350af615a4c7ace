/*
 * A plain holder pairing a package name with the number of bytes cleaned from it; it starts with a
 * null name and zero size until set.
 */
package org.cyvolor;

/** The bytes cleaned so far for one package. */
public class CleanRecord {

    private String packageName;
    private long size;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
