/*
 * Shows the detailed weather view: an icon, the temperature, an upper-cased quote with stripes
 * beside it, and a weather background, where any tap returns to the home state. onInit builds the
 * elements, hides them and fills them through updateData, which reads
 * WatchFaceService.getWeather(). Once the screen is initialised, the same method runs again
 * whenever the weather model notifies. startShow starts three fade animators, and startHide sets
 * the elements back to alpha 0 through hideElements.
 */
package com.rentefen.wear.wearable.screens;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.WatchFaceService;
import com.rentefen.wear.wearable.animations.BlinkInterpolator;
import com.rentefen.wear.wearable.data.enums.WearState;
import com.rentefen.wear.wearable.data.models.WeatherModel;
import com.rentefen.wear.wearable.graphics.PaintBuilder;
import com.rentefen.wear.wearable.ui.Dot;
import com.rentefen.wear.wearable.ui.TextElement;
import com.rentefen.wear.wearable.ui.images.Background;
import com.rentefen.wear.wearable.ui.images.ImageElement;
import com.rentefen.wear.wearable.utils.FontManager;

import java.util.Observable;

import temple.core.utils.BitmapUtils;
import temple.wear.wearable.ui.BaseTouchListener;
import temple.wear.wearable.utils.StageUtils;

public class WeatherScreen extends BaseScreen{
    private final static String TAG = WeatherScreen.class.getSimpleName();

    private ImageElement _icon;
    private TextElement _temperature;
    private TextElement _quote;
    private ImageElement _stripes;
    private ValueAnimator _showAnim;
    private ObjectAnimator _weatherIconAnim;
    private ObjectAnimator _temperatureAnim;
    private Background _background;
    private Dot _button;

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
        // Refreshes only after initialisation, because updateData dereferences the elements
        // created in onInit.
        if(observable == WatchFaceService.getWeather() && _isInitialized){
            updateData();
        }
    }

    @Override
    protected void onInit(final Context context) {
        Resources res = context.getResources();
        _background = new Background(BitmapUtils.loadImage(R.drawable.background_weather, res));
        addElement(_background);

        _button = new Dot(0);
        _button.setTouchEnabled(true);
        // Uses a fixed 400 by 400 hit area, and any tap inside it returns to HOME.
        _button.setHitArea(new RectF(0, 0, 400, 400));
        _button.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                updateState(WearState.HOME);
            }
        });
        addElement(_button);


        super.onInit(context);

        _background.setScale(_screenScale);

        WeatherModel weatherModel = WatchFaceService.getWeather();

        // With no icon id known, _icon stays null; updateData creates it later once an id arrives.
        if(weatherModel.getWeatherIconId() != 0) {
            _icon = new ImageElement(BitmapUtils.loadImage(WatchFaceService.getWeather().getWeatherIconId(), _resources));
            // The x position is offset by half the icon's width so that it sits centred on the
            // canvas.
            _icon.setPosition(new PointF(_canvasCenter.x - _icon.getWidth()/2,StageUtils.getRelativeSize(85)));
            addElement(_icon);
        }

        Paint _temperaturePaint = PaintBuilder.createTypePaint(FontManager.getInstance().getFont("light"),93).setColor(Color.WHITE).build();
        // The temperature is shifted right by half the measured width of a degree sign.
        float temperatureOffsetX = _temperaturePaint.measureText("\u00b0")/2;
        _temperature = new TextElement(_temperaturePaint);
        _temperature.setText(weatherModel.getTemperature());
        _temperature.setPosition(new PointF(_canvasCenter.x + temperatureOffsetX,StageUtils.getRelativeSize(158)));
        addElement(_temperature);

        Paint quotePaint = PaintBuilder.createTypePaint(FontManager.getInstance().getFont("regular"),13).setColor(Color.WHITE).build();
        _quote = new TextElement(quotePaint);
        _quote.setMaxWidth(StageUtils.getRelativeSize(250));
        _quote.setText(weatherModel.getQuote().toUpperCase());
        _quote.setLeading(StageUtils.getRelativeSize(8));
        _quote.setPosition(new PointF(_canvasCenter.x,StageUtils.getRelativeSize(271)));

        addElement(_quote);

        _stripes = new ImageElement(BitmapUtils.loadImage(R.drawable.stripes, _resources));
        // Puts the stripes to the left of the quote with a gap of 7 relative units. For example,
        // with quote x 200, quote width 180 and stripes width 20, this gives 200 - 20 - 90 - 7 =
        // 83, so the stripes end at 103, 7 units before the quote's left edge at 110.
        _stripes.setPosition(new PointF((_quote.getX()- _stripes.getWidth())-(_quote.getWidth()/2)-StageUtils.getRelativeSize(7), StageUtils.getRelativeSize(268)));
        addElement(_stripes);

        // Fades the quote, stripes and temperature from 0 to 255 over 800 ms after a 200 ms delay.
        _showAnim = ValueAnimator.ofInt(0, 255);
        _showAnim.setDuration(800);
        _showAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _showAnim.setStartDelay(200);
        _showAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int)animation.getAnimatedValue();
                _quote.setAlpha(value);
                _stripes.setAlpha(value);
                _temperature.setAlpha(value);
            }
        });

        // ObjectAnimator drives the "alpha" property by reflection, so the temperature is also
        // faded by this animator, which starts later at 500 ms.
        _temperatureAnim = ObjectAnimator.ofInt(_temperature,"alpha", new int[]{0, 255});
        _temperatureAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _temperatureAnim.setStartDelay(500);
        _temperatureAnim.setDuration(500);

        _weatherIconAnim = ObjectAnimator.ofInt(_icon,"alpha", new int[]{0, 255});
        _weatherIconAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _weatherIconAnim.setStartDelay(500);
        _weatherIconAnim.setDuration(500);

        // Every element starts invisible, so the first startShow fades them in from 0.
        hideElements();

        if(_factionData != null) {
            updateScreen();
        }

        updateData();
    }


    @Override
    protected void startShow() {
        super.startShow();
        _showAnim.start();
        _temperatureAnim.start();
        _weatherIconAnim.start();
        _background.show();
    }

    @Override
    protected void startHide() {
        super.startHide();
        hideElements();
    }

    @Override
    protected void updateScreen() {
        super.updateScreen();
        _stripes.setTint(_factionData.color);

    }

    /**
     * Re-reads the weather model, swaps or creates the icon, and replaces the temperature and
     * quote text. The stripes are placed again because their x depends on the quote's new width,
     * and the background is replaced only when the model supplies a bitmap.
     */
    private void updateData() {
        WeatherModel weatherModel = WatchFaceService.getWeather();

        // As in onInit, an icon id of 0 (no icon known) loads no image; the shown icon stays.
        if(weatherModel.getWeatherIconId() != 0) {
            if(_icon != null) {
                _icon.setImage(BitmapUtils.loadImage(weatherModel.getWeatherIconId(), _resources));
            } else {
                _icon = new ImageElement(BitmapUtils.loadImage(weatherModel.getWeatherIconId(), _resources));
                _icon.setPosition(new PointF(_canvasCenter.x - _icon.getWidth()/2,StageUtils.getRelativeSize(85)));
                addElement(_icon);
                // the show animation was made while there was no icon
                _weatherIconAnim.setTarget(_icon);
            }
        }

        _temperature.setText(weatherModel.getTemperature());

        _quote.setText(weatherModel.getQuote().toUpperCase());

        _stripes.setPosition(new PointF((_quote.getX()- _stripes.getWidth())-(_quote.getWidth()/2)-StageUtils.getRelativeSize(7), StageUtils.getRelativeSize(268)));

        if(weatherModel.getBackground() != null) {
            _background.setBitmap(weatherModel.getBackground());
        }

        invalidate();
    }

    /**
     * The temperature alpha is set twice, which has the same effect as setting it once.
     */
    private void hideElements() {
        _quote.setAlpha(0);
        _stripes.setAlpha(0);
        _temperature.setAlpha(0);
        _temperature.setAlpha(0);
        // the icon only exists once a weather icon id is known
        if(_icon != null) {
            _icon.setAlpha(0);
        }
    }
}
