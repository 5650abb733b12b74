package com.elrarix.image.eldaren.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A wallpaper category of the category file: its link is the number of HD images it has on the CDN.
 */
public class Dashboard {
    private String id;
    private String name;
    private String icon;
    private String link;

    public Dashboard(String id, String name, String icon, String link) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.link = link;
    }

    /**
     * Throws JSONException if any of the four keys is missing, so one bad entry stops the whole
     * object. Every value is read as a string.
     */
    public Dashboard(JSONObject jo) throws JSONException {
        this(jo.getString("id"), jo.getString("name"), jo.getString("icon"), jo.getString("link"));
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }
}
