package com.rentefen.wear.wearable.data.enums;

/**
 * The factions a theme id from the phone stands for (the phone's ListenerService sends sith 0,
 * jedi 1, droid 2).
 */
public enum Faction {
    SITH(0),
    JEDI(1),
    DROID(2);

    private final int _id;

    Faction(int id) {
        _id = id;
    }

    public int getId() {
        return _id;
    }

    /**
     * Null for an id no faction has, such as the phone's -1 for an unknown theme.
     */
    public static Faction getFaction(int id) {
        for (Faction faction : values()) {
            if (faction._id == id) {
                return faction;
            }
        }
        return null;
    }
}
