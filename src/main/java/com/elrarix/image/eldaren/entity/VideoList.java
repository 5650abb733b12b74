package com.elrarix.image.eldaren.entity;

/**
 * A video of the video service (fields = the service's JSON keys); in a list it shows its cover and
 * its name.
 */
public class VideoList extends MediaFile {
    /**
     * The inherited path and displayName stay null; the overrides below answer from img and name
     * instead.
     */
    private String id;
    private String name;
    private String img;
    private String video;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * The grid shows this as its picture, so a service video shows its cover image. getVideo holds
     * the URL to play.
     */
    @Override
    public String getPath() {
        return img;
    }

    @Override
    public String getDisplayName() {
        return name;
    }
}
