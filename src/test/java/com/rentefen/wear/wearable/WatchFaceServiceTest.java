/*
 * Drives the watch face through WatchFaceHost in native graphics mode, so text is laid out with
 * real font metrics. Each test first lets 2 s pass, then pushes data items on the facts or weather
 * path as the phone would. It then taps a screen region and checks the texts of the last drawn
 * frame. In these tests a tap at (300, 300) opens the fact screen and one at (100, 300) the
 * weather screen.
 */
package com.rentefen.wear.wearable;

import android.app.Application;

import com.rentefen.wear.common.data.vo.FactVO;
import com.rentefen.wear.common.data.vo.WeatherVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchFaceServiceTest {

    @Test
    public void factScreenShowsTheFactThePhoneSynced() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        FactVO fact = new FactVO();
        fact.factDate = "1977-05-25";
        // The bold tags must not be drawn: the assertions expect the date as "25 MAY 1977" and the
        // description upper-cased, without markup.
        fact.description = "<b>A film</b> opens in cinemas";
        watch.phonePuts("/starwarswatchface/data/facts", fact.asDataMap());

        watch.tap(300, 300);

        assertTrue(watch.texts().toString(), watch.texts().contains("25 MAY 1977"));
        assertTrue(watch.texts().toString(), watch.texts().contains("A FILM OPENS IN CINEMAS"));
    }

    @Test
    public void factWithAWordWiderThanTheScreenIsShown() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        FactVO fact = new FactVO();
        fact.factDate = "1977-05-25";
        // One 40-letter word with no break point; it must still be drawn whole in a single text.
        fact.description = "Hyperspacehyperspacehyperspacehyperspace";
        watch.phonePuts("/starwarswatchface/data/facts", fact.asDataMap());

        watch.tap(300, 300);

        assertTrue(watch.texts().toString(), watch.texts().contains("HYPERSPACEHYPERSPACEHYPERSPACEHYPERSPACE"));
    }

    @Test
    public void factWithoutADateIsShown() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        // factDate is left unset; the description alone must still be drawn.
        FactVO fact = new FactVO();
        fact.description = "A film opens in cinemas";
        watch.phonePuts("/starwarswatchface/data/facts", fact.asDataMap());

        watch.tap(300, 300);

        assertTrue(watch.texts().toString(), watch.texts().contains("A FILM OPENS IN CINEMAS"));
    }

    @Test
    public void readMoreBeforeAnyFactAsksThePhoneToOpenTheApp() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        // Opens the fact screen with no fact pushed; the listener is registered after this tap, so
        // only the next tap's message is caught.
        watch.tap(300, 300);
        List<String> messages = watch.phoneMessages();

        // (200, 265) is where the read-more control sits on the fact screen.
        watch.tap(200, 265);

        // Exactly one message, whose JSON asks the phone to open the app.
        assertEquals("[{\"_messageType\":\"open_app\"}]", messages.toString());
    }

    @Test
    public void weatherScreenKeepsDrawingWhenWeatherComesWithoutIcon() {
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        WeatherVO weather = new WeatherVO();
        weather.temperature = 21.4f;
        // The first push carries icon 3; the second below carries icon 0, which the screen must
        // survive.
        weather.iconId = 3;
        weather.quote = "Sunny";
        watch.phonePuts("/starwarswatchface/data/weather", weather.asDataMap());
        watch.tap(100, 300);

        weather.temperature = 25f;
        weather.iconId = 0;
        watch.phonePuts("/starwarswatchface/data/weather", weather.asDataMap());

        // The whole frame is compared: 25 with a degree sign and the quote upper-cased, and no
        // icon text.
        assertEquals("[25°, SUNNY]", watch.texts().toString());
    }
}
