package org.cyvolor;

import java.util.List;

/** The photos of one month on the blurry screen. */
public class PhotoGroup {
    private final String title;
    private boolean checked;
    private final List<PhotoItem> photos;

    @SuppressWarnings("unchecked")
    public PhotoGroup(String title, boolean checked, List<? extends ScanItem> photos) {
        this.title = title;
        this.checked = checked;
        // the blurry scan lists PhotoItems only
        this.photos = (List<PhotoItem>) photos;
    }

    public String getTitle() {
        return title;
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public boolean isChecked() {
        return checked;
    }

    /** Checks or unchecks every photo of the group. */
    public void setChecked(boolean checked) {
        this.checked = checked;
        for (PhotoItem photo : photos) {
            photo.setChecked(checked);
        }
    }

    /** Whether every photo of the group is checked. */
    public boolean isSelected() {
        for (PhotoItem photo : photos) {
            if (!photo.isChecked()) {
                return false;
            }
        }
        return true;
    }
}
