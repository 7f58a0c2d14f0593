/*
 * Subclasses the navigation message without adding fields, forwarding the timestamp, source and
 * target screens, control name, id, index and type, and scroll direction unchanged to the
 * superclass.
 */
package com.evtetec.interactive.analytics2.starwars;

import com.evtetec.interactive.analytics2.MessageNavigation;

public class SWMessageNavigation extends MessageNavigation {
    public SWMessageNavigation(String sourceScreen, String controlName, String controlId, String controlIndex, String controlType, String targetScreen, String scrollDirection) {
        // Uses a null timestamp; all seven remaining arguments are passed in the same order.
        this(null, sourceScreen, controlName, controlId, controlIndex, controlType, targetScreen, scrollDirection);
    }

    public SWMessageNavigation(Long timestamp, String sourceScreen, String controlName, String controlId, String controlIndex, String controlType, String targetScreen, String scrollDirection) {
        super(timestamp, sourceScreen, controlName, controlId, controlIndex, controlType, targetScreen, scrollDirection);
    }
}
