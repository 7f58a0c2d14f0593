/*
 * TouchListener whose three callbacks do nothing, so a subclass overrides only the events it
 * needs.
 */
package temple.wear.wearable.ui;

public class BaseTouchListener implements TouchListener {

    @Override
    public void onTouch(int x, int y, long eventTime) {

    }

    @Override
    public void onTouchCancel(int x, int y, long eventTime) {

    }

    @Override
    public void onTap(int x, int y, long eventTime) {

    }
}
