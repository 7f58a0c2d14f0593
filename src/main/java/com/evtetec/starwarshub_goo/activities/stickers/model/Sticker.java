package com.evtetec.starwarshub_goo.activities.stickers.model;

import java.io.File;

/**
 * A sticker placed on the camera picture: its downloaded image file, the orientation of the
 * device when it was placed, its scale and where it was dragged from (start) and to (pos), in
 * preview pixels.
 */
public class Sticker {
    public enum Orientation {
        PORTRAIT,
        LANDSCAPE_RIGHT,
        LANDSCAPE_LEFT,
    }

    private final File file;
    private final String title;
    private Orientation orientation = Orientation.PORTRAIT;
    private float scale = 1f;
    private float xStart;
    private float yStart;
    private float xPos;
    private float yPos;

    public Sticker(File file, String title) {
        this.file = file;
        this.title = title;
    }

    public File getFile() {
        return file;
    }

    public String getTitle() {
        return title;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getXStart() {
        return xStart;
    }

    public float getYStart() {
        return yStart;
    }

    /**
     * Starts a drag at the given point; the sticker's position moves with it from there.
     */
    public void setStart(float x, float y) {
        this.xStart = x - (xPos - xStart);
        this.yStart = y - (yPos - yStart);
        this.xPos = x;
        this.yPos = y;
    }

    public float getXPos() {
        return xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setPos(float x, float y) {
        this.xPos = x;
        this.yPos = y;
    }
}
