/*
 * Subclasses the generic action message without adding fields, supplying the timestamp, target,
 * type and five detail strings straight to the superclass.
 */
package com.evtetec.interactive.analytics2.starwars;

import com.evtetec.interactive.analytics2.MessageGenericAction;

public class SWMessageGenericAction extends MessageGenericAction {

    public SWMessageGenericAction(String target, String type, String detail1, String detail2, String detail3, String detail4, String detail5) {
        // Passes a null timestamp to the full constructor; the other seven arguments keep their
        // order.
        this(null, target, type, detail1, detail2, detail3, detail4, detail5);
    }

    public SWMessageGenericAction(Long timestamp, String target, String type, String detail1, String detail2, String detail3, String detail4, String detail5) {
        super(timestamp, target, type, detail1, detail2, detail3, detail4, detail5);
    }
}
