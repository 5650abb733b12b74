package com.elrarix.image.eldaren.entity;

/**
 * A ring of the online lists (fields = the ring APIs' JSON keys) or a local audio file; duration
 * is seconds online, milliseconds for local files. loading is list state while the player prepares.
 */
public class MusicEntity {
    private String ringName;
    private String singerName;
    private String duration;
    private String playtimes;
    private String url;
    /**
     * Starts false. It is list state only and is never filled from the ring JSON.
     */
    private boolean loading;

    public String getRingName() {
        return ringName;
    }

    public void setRingName(String ringName) {
        this.ringName = ringName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    /**
     * A string in either unit. Callers must know the source before converting it to a time.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * No setter: nothing here writes playtimes, so it stays null unless filled from JSON.
     */
    public String getPlaytimes() {
        return playtimes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
