package temple.wear.wearable.ui;

/**
 * Callbacks for touch, touch-cancel and tap events at integer coordinates, with an event time.
 */
public interface TouchListener {

    void onTouch(int x, int y, long eventTime);

    void onTouchCancel(int x, int y, long eventTime);

    void onTap(int x, int y, long time);
}
