package com.cydadex.library.configs;

/**
 * What an EmptyLayout shows when a list has nothing: a hint text and an image resource.
 */
public class EmptyConfig {
    private final String hint;
    private final int imageRes;

    private EmptyConfig(String hint, int imageRes) {
        this.hint = hint;
        this.imageRes = imageRes;
    }

    /**
     * The only way to build one; the fields are final, so a config never changes once made.
     */
    public static EmptyConfig createNewInstance(String hint, int imageRes) {
        return new EmptyConfig(hint, imageRes);
    }

    public String getHint() {
        return hint;
    }

    public int getImageRes() {
        return imageRes;
    }
}
