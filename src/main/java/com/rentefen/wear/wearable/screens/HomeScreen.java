/*
 * Draws the home watch face, with a background, logo, digital clock, a weather button, a divider
 * and a date button, and turns taps into moves to the weather or fact state. onInit builds every
 * element and then calls updateWeatherButton once to sync with the current weather. Three later
 * paths keep it current: update refreshes the weather button when the weather model notifies,
 * onUpdate rewrites the date text when the day changes, and updateScreen recolours elements from
 * _factionData. startShow fades the three bottom elements in through _showAnim, while startHide
 * sets every element except the background to alpha 0 at once.
 */
package com.rentefen.wear.wearable.screens;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.util.Log;

import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.WatchFaceService;
import com.rentefen.wear.wearable.animations.BlinkInterpolator;
import com.rentefen.wear.wearable.data.enums.WearState;
import com.rentefen.wear.wearable.data.models.WeatherModel;
import com.rentefen.wear.wearable.ui.DigitalClock;
import com.rentefen.wear.wearable.ui.Divider;
import com.rentefen.wear.wearable.ui.Dot;
import com.rentefen.wear.wearable.ui.buttons.DateButton;
import com.rentefen.wear.wearable.ui.buttons.WeatherButton;
import com.rentefen.wear.wearable.ui.images.Background;
import com.rentefen.wear.wearable.ui.images.Logo;
import com.rentefen.wear.wearable.utils.FontManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Observable;

import temple.core.utils.BitmapUtils;
import temple.wear.wearable.ui.BaseTouchListener;
import temple.wear.wearable.utils.StageUtils;

public class HomeScreen extends BaseScreen {
    private final static String TAG = HomeScreen.class.getSimpleName();

    private WeatherButton _weatherButton;
    private DateButton _dateButton;
    private Divider _divider;

    private ValueAnimator _showAnim;
    private DigitalClock _clock;
    private String _currentDate;
    private int _currentWeekDay;
    private int _currentMonthDay;
    private SimpleDateFormat _dateFormatter;
    private Background _background;
    private Logo _logo;

    private Dot _button;

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        if(observable == WatchFaceService.getWeather()) {
            updateWeatherButton();
        }
    }

    /**
     * An icon id of 0 means no weather icon is known, so the button is disabled instead of filled;
     * this also closes the weather corner of the large tap handler, which checks isTouchEnabled.
     */
    private void updateWeatherButton() {
        if(_weatherButton != null) {
            WeatherModel _weatherModel = WatchFaceService.getWeather();
            if(_weatherModel.getWeatherIconId() != 0) {


                Bitmap icon =  BitmapUtils.loadImage(_weatherModel.getWeatherIconId(), _resources);
                Log.d(TAG, "updateWeatherButton: " + icon + " == " + _weatherModel.getWeatherIconId());
                // Only icons wider than 30 relative units are rescaled, and then to a 30 by 30
                // square; narrower icons keep their own size.
                if(icon.getWidth() > StageUtils.getRelativeSize(30)) {
                    icon = Bitmap.createScaledBitmap(icon,StageUtils.getRelativeSize(30), StageUtils.getRelativeSize(30), false);
                }
                _weatherButton.setIcon(icon);
                _weatherButton.setText(_weatherModel.getTemperature());
                _weatherButton.setTouchEnabled(true);
            } else {
                _weatherButton.setTouchEnabled(false);
            }
        }
    }

    /**
     * Adds an invisible Dot whose hit area spans 400 by 400 scaled units and splits taps on it by
     * the centre of that area. For example, at scale 1 the centre is (200, 200): a tap at (100,
     * 300) goes to WEATHER if the weather button is enabled, (300, 300) goes to FACT, and any tap
     * in the upper half, or exactly on a centre line, does nothing.
     */
    private void addLargeTapHandler() {
        _button = new Dot(0);
        _button.setTouchEnabled(true);
        _button.setHitArea(new RectF(0, 0, 400 * _screenScale, 400 * _screenScale));

        _button.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                RectF hitArea = _button.getHitArea();

                if(x < hitArea.centerX() && y > hitArea.centerY()){
                    if(_weatherButton != null && _weatherButton.isTouchEnabled()) {
                        updateState(WearState.WEATHER);
                        return;
                    }
                } else if(x > hitArea.centerX() && y > hitArea.centerY()) {
                    updateState(WearState.FACT);
                    return;
                }

            }
        });

        addElement(_button);
    }

    @Override
    protected void onInit(Context context) {
        Resources res = context.getResources();
        _background = new Background(BitmapUtils.loadImage(R.drawable.background , res));
        // Moves the background up by the stage's chin height.
        _background.setY(-getStage().getChinHeight());
        addElement(_background);
        Typeface regularFont = FontManager.getInstance().getFont("regular");

        _clock = new DigitalClock();
        addElement(_clock);

        _logo = new Logo(BitmapUtils.loadImage(R.drawable.logo, res));
        addElement(_logo);

        // The background, clock and logo are added before super.onInit; the tap Dot and every
        // placement that uses _screenScale, _canvasCenter or StageUtils come after it.
        super.onInit(context);

        addLargeTapHandler();

        _background.setScale(_screenScale);
        _clock.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(155)));

        _logo.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(103)));
        _logo.setScale(_screenScale);

        _weatherButton = new WeatherButton(regularFont);
        _weatherButton.setPosition(new PointF(StageUtils.getRelativeSize(104), StageUtils.getRelativeSize(278)));
        _weatherButton.setTouchEnabled(true);
        _weatherButton.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                updateState(WearState.WEATHER);
            }
        });
        addElement(_weatherButton);

        _divider = new Divider();
        _divider.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(273)));
        addElement(_divider);

        _dateButton = new DateButton(regularFont);
        _dateButton.setPosition(new PointF(StageUtils.getRelativeSize(219), StageUtils.getRelativeSize(278)));
        _dateButton.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                updateState(WearState.FACT);
            }
        });
        addElement(_dateButton);

        // Faction colours are applied now only if the data is already present; otherwise
        // updateScreen is left to later calls.
        if(_factionData != null) {
            updateScreen();
        }

        // Fades alpha from 0 to 255 over 600 ms after a 400 ms delay, and each frame is copied to
        // the weather button, date button and divider.
        _showAnim = ValueAnimator.ofInt(0, 255);
        _showAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _showAnim.setDuration(600);
        _showAnim.setStartDelay(400);
        _showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int newAlpha = (int) _showAnim.getAnimatedValue();
                _weatherButton.setAlpha(newAlpha);
                _dateButton.setAlpha(newAlpha);
                _divider.setAlpha(newAlpha);
            }
        });

        // The pattern gives the short weekday name and the day of the month in the default locale,
        // for example "Mon 5", which onUpdate then upper-cases to "MON 5".
        _dateFormatter = new SimpleDateFormat("EEE d", Locale.getDefault());

        updateWeatherButton();
    }



    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {
        super.onUpdate(timeStamp);

        // Both fields start at 0, which no Calendar DAY_OF_WEEK (1 to 7) or DAY_OF_MONTH (1 to 31)
        // value equals, so the first call always formats a date.
        if(timeStamp.get(Calendar.DAY_OF_WEEK) != _currentWeekDay || timeStamp.get(Calendar.DAY_OF_MONTH) != _currentMonthDay) {
            _currentWeekDay = timeStamp.get(Calendar.DAY_OF_WEEK);
            _currentMonthDay = timeStamp.get(Calendar.DAY_OF_MONTH);

            String date = _dateFormatter.format(timeStamp.getTime());
            date = date.toUpperCase();
            // The screen is invalidated only when the formatted text really changes.
            if(_currentDate == null || !_currentDate.equals(date)) {
                _currentDate = date;
                _dateButton.setText(_currentDate);
                invalidate();
            }

        }
    }

    @Override
    public void setAmbient(boolean isAmbient) {
        super.setAmbient(isAmbient);
        if(isAmbient == _isAmbient) {
            return;
        }
        if(isAmbient) {

        } else {
        }
    }


    @Override
    protected void startShow() {
        super.startShow();
        _logo.show();
        _clock.show();
        _background.show();
        _weatherButton.setAlpha(0);
        _dateButton.setAlpha(0);
        _divider.setAlpha(0);
        _showAnim.start();
    }

    @Override
    protected void startHide() {
        super.startHide();
        _clock.setAlpha(0);
        _logo.setAlpha(0);
        _weatherButton.setAlpha(0);
        _dateButton.setAlpha(0);
        _divider.setAlpha(0);
    }

    @Override
    protected void updateScreen() {
        super.updateScreen();
        _clock.setColor(_factionData.color);
        _background.setBitmap(BitmapUtils.loadImage(_factionData.background, _resources));
        _weatherButton.setTextColor(_factionData.tertiaryColor);
        _divider.setColor(_factionData.secondaryColor);
        _dateButton.setTextColor(_factionData.tertiaryColor);
        _logo.setColor(_factionData.tertiaryColor);
    }
}
