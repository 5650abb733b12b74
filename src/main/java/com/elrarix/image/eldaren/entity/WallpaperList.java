/*
 * Carries one wallpaper's id with its small and original image values, built either from a JSON
 * object or empty and then filled by setters; being Serializable, it can be passed whole in an
 * Intent or Bundle.
 */
package com.elrarix.image.eldaren.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One wallpaper of a list: a small image for the grid and the original for the detail screen.
 */
public class WallpaperList implements Serializable {
    private String id;
    private String small;
    private String original;
    private boolean updateImageUrl;

    public WallpaperList() {
    }

    /**
     * Reads only id, small and original, throwing JSONException if any is missing; updateImageUrl
     * is not in the JSON and stays false.
     */
    public WallpaperList(JSONObject jo) throws JSONException {
        id = jo.getString("id");
        small = jo.getString("small");
        original = jo.getString("original");
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public boolean isUpdateImageUrl() {
        return updateImageUrl;
    }

    public void setUpdateImageUrl(boolean updateImageUrl) {
        this.updateImageUrl = updateImageUrl;
    }
}
