/*
 * Holds one faction's display data as public fields. equals compares factionId, name, icon, color,
 * background, secondaryColor and tertiaryColor, and ignores id, buttonResourceId and factButtonId.
 */
package com.rentefen.wear.wearable.data.vo;

/**
 * Faction value object, containing all necessary faction data
 *
 */
public class FactionVO {

    private static final String TAG = FactionVO.class.getSimpleName();

    public int id;
    public int factionId;
    public String name;
    public int icon;
    public int color;
    public int background;
    public int secondaryColor;
    public int tertiaryColor;
    public int buttonResourceId;
    public int factButtonId;

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof FactionVO) {
            FactionVO vo = (FactionVO) o;

            // A null name on the other object makes the two unequal, even when this object's name
            // is null as well.
            return vo.factionId == factionId && vo.icon == icon && vo.color == color && vo.background == background
                    && vo.secondaryColor == secondaryColor && vo.tertiaryColor == tertiaryColor
                    && vo.name != null && vo.name.equals(name);

        }
        return false;
    }
}
