package com.eldaren.pipcamera.entity;

/**
 * One picture-in-picture material: the mask is drawn at (dx, dy) in the shade's pixels, the shade
 * is the overlay frame and the icon is the list thumbnail. Built-in materials name drawables;
 * downloaded ones name files in the material's folder under id.
 */
public class PipEntity {
    /**
     * Selects which fields are meaningful: the resource ids when false, the file names and id when
     * true.
     */
    public boolean isFromSdCard;
    public String id;
    public int dx;
    public int dy;
    /**
     * Set only by the resource constructor; these stay 0 for downloaded materials.
     */
    public int maskId;
    public int shadeId;
    public int iconId;
    /**
     * Set only by the file constructor; these stay null for built-in materials.
     */
    public String maskUrl;
    public String shadeUrl;
    public String iconUrl;

    /**
     * A built-in material from drawable resources.
     */
    public PipEntity(int dx, int dy, int maskId, int shadeId, int iconId) {
        this.dx = dx;
        this.dy = dy;
        this.maskId = maskId;
        this.shadeId = shadeId;
        this.iconId = iconId;
        this.isFromSdCard = false;
    }

    /**
     * A downloaded material; the names are files in the folder of id.
     */
    public PipEntity(int dx, int dy, String iconUrl, String maskUrl, String shadeUrl, String id) {
        this.dx = dx;
        this.dy = dy;
        this.iconUrl = iconUrl;
        this.maskUrl = maskUrl;
        this.shadeUrl = shadeUrl;
        this.id = id;
        this.isFromSdCard = true;
    }
}
