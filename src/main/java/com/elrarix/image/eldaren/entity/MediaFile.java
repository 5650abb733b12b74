package com.elrarix.image.eldaren.entity;

/**
 * A video of a list: the picture the grid shows (the file itself for a video on the device) and its
 * name.
 */
public class MediaFile {
    private String path;
    private String displayName;

    /**
     * Leaves path and displayName null. Subclasses that override both getters use this.
     */
    public MediaFile() {
    }

    public MediaFile(String path, String displayName) {
        this.path = path;
        this.displayName = displayName;
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }
}
