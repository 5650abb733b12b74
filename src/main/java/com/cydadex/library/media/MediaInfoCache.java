package com.cydadex.library.media;

/**
 * A saved play position of one media item (a row of the library DB's MediaPlayPosition table).
 */
public class MediaInfoCache {

    private String createTime;
    private String mediaId;
    /**
     * If it is kept in milliseconds, an int holds up to about 24.8 days.
     */
    private int playPosition;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }
}
