/*
 * Fact screen built on top of the base screen's border, glow and faction button. It adds a title,
 * logo, date, the fact's text with stripes, a read-more button and a full-screen transparent dot
 * that reports HOME when tapped. Faction updates handled by the base class restyle colours and the
 * button image. Updates from the facts model fill in the date, the body and the message that the
 * read-more button sends through the data message client. Elements are created hidden, faded in by
 * three animators on show, and set back to zero alpha on hide.
 */
package com.rentefen.wear.wearable.screens;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.Html;
import android.util.Log;

import com.rentefen.wear.common.data.vo.FactVO;
import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.WatchFaceService;
import com.rentefen.wear.wearable.animations.BlinkInterpolator;
import com.rentefen.wear.wearable.data.enums.WearState;
import com.rentefen.wear.wearable.graphics.PaintBuilder;
import com.rentefen.wear.wearable.ui.Dot;
import com.rentefen.wear.wearable.ui.TextElement;
import com.rentefen.wear.wearable.ui.buttons.ImageButton;
import com.rentefen.wear.wearable.ui.images.Background;
import com.rentefen.wear.wearable.ui.images.ImageElement;
import com.rentefen.wear.wearable.utils.FontManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Observable;

import temple.core.utils.BitmapUtils;
import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.vo.Message;
import temple.wear.wearable.ui.BaseTouchListener;
import temple.wear.wearable.utils.StageUtils;

/**
 * Screen for displaying a fact
 * <p/>
 * Fact screen should have 4 elements:
 * - Title bar + logo
 * - Fact date
 * - Fact content
 * - Read more button
 * <p/>
 * 3 animations:
 * - Show title + logo
 * - Show fact and stripes
 * - Show button
 */
public class FactScreen extends BaseScreen {
    private static final String TAG = FactScreen.class.getSimpleName();

    // Elements
    private ImageElement _stripes;
    private ImageButton _phoneButton;
    private Background _background;
    private TextElement _title;
    private TextElement _body;
    private ImageElement _logo;
    private TextElement _date;
    private Dot _button;

    // animations
    private ValueAnimator _showTitleAnim;
    private ValueAnimator _showQuoteAnim;
    private ObjectAnimator _showButtonAnim;

    // data
    private FactVO _factData;
    // Until a fact arrives, read more opens the app as for a fact without a uri.
    private Message _readMoreMessage = MessageCreator.createMessage("open_app");

    // misc
    private int[] continueButtonResourceIds = {R.drawable.button_continue_dark, R.drawable.button_continue_light,
            R.drawable.button_continue_droid};
    private SimpleDateFormat _dateFormatter = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
    /**
     * Character budget that parseBody uses for the body text; the constructor sets it to 48.
     */
    private final int _maxChars;

    public FactScreen() {
        // max chars possible to display for this screen
        _maxChars = 48;
    }

    /**
     * The base class handles a FactionVO, and that may already call updateScreen. Any data coming
     * from the facts model is cast to FactVO, so other data types from that source would throw a
     * ClassCastException.
     */
    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);

        Log.d(TAG, "update: " + observable);
        if (observable == WatchFaceService.getFactsModel()) {
            _factData = (FactVO) data;
            if (_isInitialized) {
                updateScreen();
            }
        }
    }

    @Override
    protected void onInit(Context context) {
        Bitmap bckImg = BitmapUtils.loadImage(R.drawable.background_fact, context.getResources());
        _background = new Background(bckImg);
        addElement(_background);

        // add a button that returns the user to the home screen when pressed
        _button = new Dot(Color.TRANSPARENT);
        _button.setTouchEnabled(true);
        // The hit area spans the whole stage, so a tap anywhere that no other handler takes
        // returns the watch to HOME.
        _button.setHitArea(new RectF(0, 0, getStage().getWidth(), getStage().getHeight()));
        _button.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                updateState(WearState.HOME);
            }

        });

        addElement(_button);

        super.onInit(context);

        _background.setScale(_screenScale);

        Paint titlePaint = PaintBuilder.createTypePaint(FontManager.getInstance().getFont("bold"), 20)
                .setColor(_resources.getColor(R.color.light_grey))
                .build();

        _title = new TextElement(titlePaint);
        _title.setText(_resources.getString(R.string.fact_screen_title));
        // Text paints from PaintBuilder are centre-aligned, so x is the centre of the text, not
        // its left edge.
        _title.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(80)));
        addElement(_title);

        Bitmap logoImg = BitmapUtils.loadImage(R.drawable.logo_big, _resources);
        _logo = new ImageElement(logoImg);
        _logo.setPosition(new PointF(_canvasCenter.x - _logo.getWidth() / 2, StageUtils.getRelativeSize(107)));
        addElement(_logo);

        Paint datePaint = PaintBuilder.createTypePaint(FontManager.getInstance().getFont("condensed"), 18)
                .setColor(Color.WHITE)
                .build();
        _date = new TextElement(datePaint);
        // This text is shown until updateScreen parses a date from a fact.
        _date.setText("05 JAN 1975");
        _date.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(140)));
        addElement(_date);

        Paint bodyPaint = PaintBuilder.createTypePaint(FontManager.getInstance().getFont("condensed_light"), 21)
                .setColor(Color.WHITE)
                .build();

        _body = new TextElement(bodyPaint);
        _body.setMaxWidth(StageUtils.getRelativeSize(300));
        _body.setText("STAR WARS CONCEPT ARTIST RALPH MCQUARRIE COMPLETES...");
        _body.setPosition(new PointF(_canvasCenter.x, StageUtils.getRelativeSize(180)));
        _body.setSaleX(1);
        _body.setLeading(StageUtils.getRelativeSize(8));
        addElement(_body);

        Bitmap stripesImage = BitmapUtils.loadImage(R.drawable.stripes, _resources);
        _stripes = new ImageElement(stripesImage);
        _stripes.setPosition(new PointF(_body.getX() - (_body.getLineWidth(0) / 2) * _body.getScaleX() - _stripes.getWidth() - StageUtils.getRelativeSize(7), StageUtils.getRelativeSize(177)));
        addElement(_stripes);

        Bitmap buttonImage = BitmapUtils.loadImage(R.drawable.button_continue_dark, _resources);
        _phoneButton = new ImageButton(buttonImage);
        _phoneButton.setPosition(new PointF(_canvasCenter.x - _phoneButton.getWidth() / 2, StageUtils.getRelativeSize(249)));
        _phoneButton.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                WatchFaceService.getDataMessageClient().sendMessage(_readMoreMessage);
            }
        });
        addElement(_phoneButton);

        // The title group and the quote group fade in together, after 400 ms and over 600 ms each,
        // with the same blink interpolator.
        _showTitleAnim = ValueAnimator.ofInt(0, 255);
        _showTitleAnim.setStartDelay(400);
        _showTitleAnim.setDuration(600);
        _showTitleAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _showTitleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                _title.setAlpha(alpha);
                _logo.setAlpha(alpha);
                _date.setAlpha(alpha);
            }
        });

        _showQuoteAnim = ValueAnimator.ofInt(0, 255);
        _showQuoteAnim.setStartDelay(400);
        _showQuoteAnim.setDuration(600);
        _showQuoteAnim.setInterpolator(new BlinkInterpolator(0.05f));
        _showQuoteAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                _stripes.setAlpha(alpha);
                _body.setAlpha(alpha);
            }
        });

        // The button fades in after 100 ms, over 400 ms.
        _showButtonAnim = ObjectAnimator.ofInt(_phoneButton, "alpha", 0, 255);
        _showButtonAnim.setDuration(400);
        _showButtonAnim.setStartDelay(100);

        // updateScreen applies any faction or fact data that arrived before initialisation.
        // hideElements then sets every element to zero alpha, so the first show fades them in.
        updateScreen();
        hideElements();
    }

    /**
     * The base class resets its own elements and starts its fades first; this screen's animators
     * then run alongside them.
     */
    @Override
    protected void startShow() {
        super.startShow();
        _showTitleAnim.start();
        _showQuoteAnim.start();
        _showButtonAnim.start();
        _background.show();
    }

    /**
     * The glow fades out in the base class, but this screen's elements drop to zero alpha at once.
     */
    @Override
    protected void startHide() {
        super.startHide();
        hideElements();
    }

    @Override
    protected void updateScreen() {
        // Without faction data the restyling is skipped, but a received fact still fills in the
        // text below.
        if (_factionData != null) {
            super.updateScreen();

            // The body text takes the faction's tertiary colour, and the stripes take its main
            // colour.
            Paint defaultPaint = _body.getDefaultPaint();
            defaultPaint.setColor(_factionData.tertiaryColor);
            _body.setDefaultPaint(defaultPaint);

            _stripes.setTint(_factionData.color);

            Bitmap buttonImage = BitmapUtils.loadImage(_factionData.factButtonId, _resources);
            _phoneButton.setImage(buttonImage);
        }

        if (_factData != null) {

            // Only the date line needs the fact's date. Body, read-more message and stripes are
            // refreshed for every fact.
            if (_factData.factDate != null) {
                // date format
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                Date date = null;
                try {
                    date = dateFormat.parse(_factData.factDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (date != null) {
                    _date.setText(outputFormat.format(date).toUpperCase());
                }
            }

            // HTML markup is stripped first, then the text is shortened by parseBody and finally
            // upper-cased.
            _body.setText(parseBody(Html.fromHtml(_factData.description).toString()).toUpperCase());
            // create message
            if (_factData.uri != null) {
                _readMoreMessage = MessageCreator.createMessage("open_app", _factData.uri);
            } else {
                _readMoreMessage = MessageCreator.createMessage("open_app");
            }

            // offset stripes to match the width of the first text line
            _stripes.setPosition(new PointF(_body.getX() - (_body.getLineWidth(0) / 2) * _body.getScaleX() - _stripes.getWidth() - StageUtils.getRelativeSize(7), StageUtils.getRelativeSize(177)));
        }
    }

    /**
     * Depending on the length of the text, take full string or a chunk
     *
     * @param input text to shorten
     * @return shortened text
     */
    private String parseBody(String input) {
        // Input up to 48 characters is returned unchanged. Longer input is rebuilt word by word
        // until the builder reaches 48 characters, so the last word can push it past the limit.
        // For example, with six 10-letter words (65 characters), five words are kept (55
        // characters with spaces), the trailing space is dropped and "..." is added, giving 57
        // characters.
        String output = input;
        // check if exceeding max chars
        if (output.length() > _maxChars) {
            // split the original string into chunks
            String chunks[] = output.split(" ");
            int totalChunks = chunks.length;

            // loop till all chunks are added or max char limit reached
            int i = 0;
            StringBuilder builder = new StringBuilder();
            while (builder.length() < _maxChars && i < totalChunks) {
                builder.append(chunks[i]);
                builder.append(" ");
                i++;
            }

            builder.deleteCharAt(builder.length() - 1); // remove last space
            builder.append("..."); // add 3 dots to refer the user there is more text
            output = builder.toString();
        }

        Log.d(TAG, "parseBody result: " + output);
        return output;
    }

    /**
     * Hides all the child elements of the page.
     */
    private void hideElements() {
        // The background and the base class elements are left as they are; startShow and the base
        // class handle those.
        _phoneButton.setAlpha(0);
        _stripes.setAlpha(0);
        _body.setAlpha(0);
        _title.setAlpha(0);
        _logo.setAlpha(0);
        _date.setAlpha(0);
    }
}
