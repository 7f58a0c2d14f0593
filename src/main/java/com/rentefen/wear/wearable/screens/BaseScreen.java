/*
 * Base screen on a canvas stage that adds a border, a glow overlay and a tappable faction button,
 * and restyles them when it is handed new faction data. onInit sizes everything against a 400-unit
 * reference and builds the show and hide animators. A call to show() made before initialisation is
 * stored and replayed from onUpdate. The animator end listeners only set flags, and onUpdate turns
 * those flags into the completion callbacks. Tapping the faction button reports CONFIG to the
 * registered StateListener, and subclasses extend onInit, startShow, startHide and updateScreen.
 */
package com.rentefen.wear.wearable.screens;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;

import com.rentefen.wear.wearable.R;
import com.rentefen.wear.wearable.animations.BlinkInterpolator;
import com.rentefen.wear.wearable.data.enums.WearState;
import com.rentefen.wear.wearable.data.vo.FactionVO;
import com.rentefen.wear.wearable.ui.borders.AbstractBorder;
import com.rentefen.wear.wearable.ui.borders.CircleBorder;
import com.rentefen.wear.wearable.ui.borders.SquareBorder;
import com.rentefen.wear.wearable.ui.images.GlowOverlay;
import com.rentefen.wear.wearable.ui.images.ImageElement;

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import temple.core.utils.BitmapUtils;
import temple.wear.wearable.ui.BaseCanvasElementContainer;
import temple.wear.wearable.ui.BaseTouchListener;

/**
 * Base screen class for all screens.
 * Implements observer to receive updates on the faction model.
 * <p/>
 * Elements is all screens:
 * - Faction choice button
 * - Border
 * - Glow
 */
public class BaseScreen extends BaseCanvasElementContainer implements Observer {

    /**
     * Called from onUpdate once the matching show or hide fade has ended, not from inside the
     * animator itself.
     */
    public interface OnCompleteCallback {
        void onComplete();
    }

    public interface StateListener {
        void onStateChange(WearState state);
    }

    private static final String TAG = BaseScreen.class.getSimpleName();

    /**
     * Reference edge length for layout; _screenScale is the stage size divided by this value.
     */
    protected static final float BASE_SIZE = 400;

    private static final int SHOW_DURATION = 1000;
    private static final int HIDE_DURATION = 800;

    // Elements
    private ImageElement _factionButton;
    private GlowOverlay _glowOverlay;
    private AbstractBorder _border;

    // Trackers
    private boolean _showIsWaiting;
    /**
     * Stays null until update receives a FactionVO, so updateScreen must not run before that.
     */
    protected FactionVO _factionData;
    protected PointF _canvasCenter;
    protected float _screenScale;
    protected Resources _resources;
    protected Context _context;

    // Animations
    private ValueAnimator _showBlinkAnim;
    private ObjectAnimator _showAlphaAnim;
    private ObjectAnimator _hideAlphaAnim;

    // Callbacks
    private OnCompleteCallback _onShowCompleteCallback;
    private OnCompleteCallback _onHideCompleteCallback;

    // Listeners
    protected StateListener _stateListener;

    // Complete flags
    private boolean _showIsComplete;
    private boolean _hideIsComplete;

    public void setStateListener(StateListener value) {
        _stateListener = value;
    }

    /**
     * Data that is not a FactionVO is ignored, as is a FactionVO equal to the current one. Before
     * initialisation the new data is only stored and the screen is not redrawn.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof FactionVO) {
            FactionVO factionVO = (FactionVO) data;

            if (_factionData == null || !_factionData.equals(factionVO)) {
                _factionData = factionVO;
                if (_isInitialized) {
                    updateScreen();
                }
            }
        }
    }

    /**
     * Each update pass replays a deferred show and delivers any pending show or hide completion.
     * The completion flags are set by the animator end listeners built in onInit.
     */
    @Override
    protected void onUpdate(@NonNull Calendar timeStamp) {
        super.onUpdate(timeStamp);

        if (_isInitialized) {
            if (_showIsWaiting) {
                show(_onShowCompleteCallback);
            }
        }
        // onShowComplete clears this flag only when the glow fade is no longer running, so a fade
        // restarted before this pass delays the callback until the new fade ends.
        if (_showIsComplete) {
            onShowComplete();
            invalidate();
        }
        if (_hideIsComplete) {
            onHideComplete();
            invalidate();
        }
    }

    /**
     * Before initialisation the animators and elements do not exist yet, so the request is kept
     * and replayed by onUpdate.
     */
    @CallSuper
    public void show(OnCompleteCallback callback) {
        _onShowCompleteCallback = callback;
        if (_isInitialized) {
            _showIsWaiting = false;
            startShow();
        } else {
            _showIsWaiting = true;
        }
    }

    /**
     * Needs onInit to have run, since _hideAlphaAnim and _border are created there and are null
     * before.
     */
    @CallSuper
    public void hide(OnCompleteCallback callback) {
        _onHideCompleteCallback = callback;
        startHide();
    }

    protected void startHide() {
        _hideAlphaAnim.start();
        _border.hide();
    }

    /**
     * The faction button and the glow are set to alpha 0 first, so both animators fade them in
     * from zero. The blink animator drives the button and the alpha animator drives the glow.
     */
    protected void startShow() {
        _border.show();
        _factionButton.setAlpha(0);
        _glowOverlay.setAlpha(0);

        _showBlinkAnim.start();
        _showAlphaAnim.start();
    }

    protected void onShowComplete() {
        // The callback is delivered once and the flag is then cleared, so later update passes do
        // not repeat it.
        if (!_showAlphaAnim.isRunning()) {
            _showIsComplete = false;

            if (_onShowCompleteCallback != null) {
                _onShowCompleteCallback.onComplete();
            }
        }
    }

    protected void onHideComplete() {
        if (!_hideAlphaAnim.isRunning()) {
            _hideIsComplete = false;

            if (_onHideCompleteCallback != null) {
                _onHideCompleteCallback.onComplete();
            }
        }
    }

    @Override
    public void setAmbient(boolean isAmbient) {
        super.setAmbient(isAmbient);


    }

    /**
     * The scale is the smaller of the two axis ratios. For example, a 360×400 stage gives min(0.9,
     * 1.0) = 0.9.
     */
    @Override
    protected void onInit(Context context) {
        _context = context;

        float wScale = getStage().getWidth() / BASE_SIZE;
        float hScale = getStage().getHeight() / BASE_SIZE;

        _screenScale = Math.min(wScale, hScale);

        _canvasCenter = getStage().getCenter();
        _resources = _context.getResources();

        // Subclasses read _screenScale, _canvasCenter and _resources after calling this method, so
        // those fields are set before anything else here.
        super.onInit(context);

        // Round stages get a circular border and the round glow image; every other stage gets the
        // square versions.
        if (getStage().getRound()) {
            _border = new CircleBorder();
        } else {
            _border = new SquareBorder();
        }
        addElement(_border);

        if (getStage().getRound()) {
            _glowOverlay = new GlowOverlay(BitmapUtils.loadImage(R.drawable.glow_round, _resources));
        } else {
            _glowOverlay = new GlowOverlay(BitmapUtils.loadImage(R.drawable.glow, _resources));
        }
        _glowOverlay.setScale(_screenScale);
        addElement(_glowOverlay);

        Bitmap factionIcon = BitmapUtils.loadImage(R.drawable.dark_side_icon, _resources);
        _factionButton = new ImageElement(factionIcon);
        _factionButton.setScale(_screenScale);

        _factionButton.setTouchEnabled(true);
        // The hit area covers the icon bitmap's own width and height.
        _factionButton.setHitArea(new RectF(0, 0, factionIcon.getWidth(), factionIcon.getHeight()));
        // x centres the scaled icon: with the centre at 160, a 60-pixel icon and scale 0.8, x =
        // 160 − 24 = 136. y sits at 2% of the stage height.
        _factionButton.setPosition(new PointF(_canvasCenter.x - (factionIcon.getWidth() * 0.5f * _screenScale), getStage().getHeight() * 0.02f));

        _factionButton.setTouchListener(new BaseTouchListener() {
            @Override
            public void onTap(int x, int y, long eventTime) {
                updateState(WearState.CONFIG);
            }
        });

        addElement(_factionButton);

        // animations
        _showBlinkAnim = ObjectAnimator.ofInt(_factionButton, "alpha", 0, 255);
        _showBlinkAnim.setDuration(SHOW_DURATION);
        _showBlinkAnim.setInterpolator(new BlinkInterpolator(0.05f));

        _showAlphaAnim = ObjectAnimator.ofInt(_glowOverlay, "alpha", 0, 255);
        _showAlphaAnim.setDuration(SHOW_DURATION);
        // This listener only raises a flag; the show callback itself runs later in onUpdate.
        _showAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                _showIsComplete = true;
            }
        });

        _hideAlphaAnim = ObjectAnimator.ofInt(_glowOverlay, "alpha", 255, 0);
        _hideAlphaAnim.setDuration(HIDE_DURATION);
        _hideAlphaAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                _hideIsComplete = true;
            }
        });
    }

    /**
     * State changes are dropped when no listener is registered.
     */
    protected void updateState(WearState state) {
        if (_stateListener != null) {
            _stateListener.onStateChange(state);
        }
    }

    /**
     * Requires _factionData to be non-null and onInit to have run, because the border, glow and
     * button are created there.
     */
    protected void updateScreen() {
        // update border color
        _border.setColor(_factionData.secondaryColor);
        _border.setCornerColor(_factionData.tertiaryColor);

        _factionButton.setImage(BitmapUtils.loadImage(_factionData.icon, _resources));

        // faction 2 uses its tertiary color for the glow
        if (_factionData.factionId == 2) {
            _glowOverlay.setGlowColor(_factionData.tertiaryColor);
        } else {
            _glowOverlay.setGlowColor(_factionData.color);
        }
        invalidate();
    }
}
