/*
 * Plain holder for one video category, filled field by field through setters; only id, img and
 * name have getters.
 */
package com.elrarix.image.eldaren.entity;

/**
 * A video wallpaper category.
 */
public class VideoCategory {
    private String clickurl;
    private String cover;
    private String id;
    private String img;
    private String name;
    /**
     * The only int field; the rest are strings, so type stays 0 until setType is called.
     */
    private int type;

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
