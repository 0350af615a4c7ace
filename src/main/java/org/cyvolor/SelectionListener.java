package org.cyvolor;

/** Told when the junk list's selection changes. */
public interface SelectionListener {

    void onSelectionChanged(boolean switchState);
}
