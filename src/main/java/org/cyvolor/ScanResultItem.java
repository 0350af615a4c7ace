/*
 * A plain holder for one stored row: type, name, path and size, each set and read through its own
 * accessor with no checks.
 */
package org.cyvolor;

/** A file the storage watcher saw: a row of JunkDatabase. */
public class ScanResultItem {

    private int type;
    private String name;
    private String path;
    /**
     * The size is kept as text, not as a byte count.
     */
    private String size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
