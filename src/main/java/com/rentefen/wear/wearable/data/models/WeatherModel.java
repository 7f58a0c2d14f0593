package com.rentefen.wear.wearable.data.models;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rentefen.wear.common.data.constants.Capabilities;
import com.rentefen.wear.common.data.vo.BackgroundVO;
import com.rentefen.wear.common.data.vo.WeatherVO;
import com.rentefen.wear.wearable.R;

import java.util.Calendar;
import java.util.Observable;

import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.services.DataMessageClient;

/**
 * The current weather. Asks the phone with get_weather_data on init and every half hour after;
 * the answers arrive through updateWeather and updateBackground, and observers are told of each.
 */
public class WeatherModel extends Observable {

    private static final long REFRESH_INTERVAL = 30 * 60 * 1000;

    private final Context _context;
    private final DataMessageClient _dataMessageClient;
    private WeatherVO _weather;
    private Bitmap _background;
    /**
     * -1 until init: ticks ask nothing before the client knows its node.
     */
    private long _lastRequestTime = -1;

    public WeatherModel(Context context, DataMessageClient dataMessageClient) {
        _context = context;
        _dataMessageClient = dataMessageClient;
    }

    public void init(Calendar calendar) {
        requestWeather(calendar);
    }

    public void onTick(Calendar calendar) {
        if (_lastRequestTime != -1 && calendar.getTimeInMillis() - _lastRequestTime >= REFRESH_INTERVAL) {
            requestWeather(calendar);
        }
    }

    public void updateWeather(WeatherVO weather) {
        _weather = weather;
        setChanged();
        notifyObservers(weather);
    }

    /**
     * Items without an image are left out.
     */
    public void updateBackground(BackgroundVO background) {
        if (background.background == null || background.background.getData() == null) {
            return;
        }
        byte[] data = background.background.getData();
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            _background = bitmap;
            setChanged();
            notifyObservers(background);
        }
    }

    /**
     * The drawable of the weather's icon, 0 while no weather (or one without an icon) is known.
     * The phone sends the weather service's icon number; one placeholder stands for all of them.
     */
    public int getWeatherIconId() {
        if (_weather == null || _weather.iconId == 0) {
            return 0;
        }
        return R.drawable.weather_icon;
    }

    public String getTemperature() {
        if (_weather == null) {
            return "";
        }
        return Math.round(_weather.temperature) + "\u00b0";
    }

    public String getQuote() {
        if (_weather == null || _weather.quote == null) {
            return "";
        }
        return _weather.quote;
    }

    public Bitmap getBackground() {
        return _background;
    }

    private void requestWeather(Calendar calendar) {
        _lastRequestTime = calendar.getTimeInMillis();
        _dataMessageClient.sendMessage(MessageCreator.createMessage(Capabilities.GET_WEATHER_DATA), Capabilities.GET_WEATHER_DATA);
    }
}
