package org.cyvolor;

import java.util.List;

/** A group of near-duplicate photos found by the scan; one of them is badged as the best. */
public class DuplicateGroup extends SimilarGroup {

    public DuplicateGroup(List<ScanItem> items) {
        super(items);
    }

    /** The bytes that can be freed: every photo but the best. */
    public long getSize() {
        long size = 0;
        for (ScanItem item : getItems()) {
            if (!item.isBadged()) {
                size += item.getSize();
            }
        }
        return size;
    }
}
