/*
 * Singleton holding the star array and the canvas geometry. It stays empty until initStars fills
 * it, and isInitialized reports whether that has happened yet.
 */
package com.evtetec.starwarshub_goo.starfield;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Starfield {
    private int centerX;
    private int centerY;
    private Star[] stars;
    boolean initialized = false;
    int width;
    int height;
    int deep;

    public boolean isInitialized() {
        return initialized;
    }

    @Inject
    public Starfield() { }

    public void initStars(int numOfStars, int w, int h, int deep) {
        this.width = w;
        this.height = h;
        this.deep = deep;
        this.centerX = (w>>1);
        this.centerY = (h>>1);
        this.stars = new Star[numOfStars];
        Random random;
        for(int i=0;i<stars.length; i++) {
            random = new Random();
            // abs of nextInt modulo w lies between 0 and w minus 1. Subtracting the centre and
            // multiplying by 5 spreads the origins over five times the screen; at full depth the
            // projection divides that by 6.
            stars[i] = new Star(this,
                    5.0f * (Math.abs(random.nextInt() % w) - centerX),
                    5.0f * (Math.abs(random.nextInt() % h) - centerY),
                    (Math.abs(random.nextInt() % deep)),
                    deep);
        }
        // Set only after every slot holds a Star.
        this.initialized = true;
    }


    public Star[] getStars() {
        return this.stars;
    }


    public int getCenterX() {
        return this.centerX;
    }


    public int getCenterY() {
        return this.centerY;
    }
}
