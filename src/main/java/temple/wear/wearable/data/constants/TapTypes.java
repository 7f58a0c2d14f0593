/*
 * Integer codes for touch events, which AbstractCanvasElement.onTapCommand switches on.
 */
package temple.wear.wearable.data.constants;

@SuppressWarnings("unused")
public class TapTypes {

    public static final int TOUCH = 0;
    public static final int TOUCH_CANCEL = 1;
    public static final int TAP = 2;
}
