/*
 * Wraps a list of ScanItem photos and hands back that same list, not a copy.
 */
package org.cyvolor;

import java.util.List;

/** Photos that look alike. */
public class SimilarGroup {
    private final List<ScanItem> items;

    public SimilarGroup(List<ScanItem> items) {
        this.items = items;
    }

    public List<ScanItem> getItems() {
        return items;
    }
}
