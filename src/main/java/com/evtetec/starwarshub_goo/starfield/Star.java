/*
 * Holds one star's fixed origin and starting depth and projects it toward the screen centre by
 * perspective. Every change of z goes through setZ, which recomputes the screen x and y and the
 * visibility flag, so the getters always match the current depth.
 */
package com.evtetec.starwarshub_goo.starfield;

public class Star {
    private static float VISIBLE_OFFSET = 25;
    private final float orgX;
    private final float orgY;
    private final float orgZ;
    private final float deep;
    private final float d;
    private final float W2;
    private final float H2;
    private float x;
    private float y;
    private float z;
    private boolean visible;

    public Star(Starfield starfield, float x, float y, float z, float deep) {
    	this.orgX = x;
    	this.orgY = y;
    	this.orgZ = z;
    	this.deep = deep;
        this.d = 0.2f * deep;
        this.W2 = starfield.width * 0.5f;
        this.H2 = starfield.height * 0.5f;
        this.x = x;
        this.y = y;
        setZ(z);
    }

	public float getX() {
		return this.x;
	}

	public float getY() {
		return this.y;
	}

	public float getZ() {
		return this.z;
	}

	private void setZ( float value ) {
		this.z = value;
        // Perspective divide: with deep 1000, d is 200, so at z 800 the star sits at a fifth of
        // orgX and at z 0 at orgX itself, drifting outward as z falls.
        this.x = orgX * d / (value + d);
        this.y = orgY * d / (value + d);
        // x and y are relative to the field centre, so the box spans half the field size each way
        // plus VISIBLE_OFFSET; negative z counts as invisible.
        this.visible =  ( this.x > -W2 - VISIBLE_OFFSET &&
        				this.x <  W2 + VISIBLE_OFFSET &&
        				this.y > -H2 - VISIBLE_OFFSET &&
        				this.y <  H2 + VISIBLE_OFFSET &&
        				value >= 0) ;
	}

	public void moveZ(float amount) {
		setZ(this.z - amount);
	}

	public void reset() {
		setZ(this.deep);
	}

	public boolean isVisible() {
		return visible;
	}
}
