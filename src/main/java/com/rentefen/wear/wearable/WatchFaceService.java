/*
 * Runs a canvas watch face that switches between home, weather and fact screens and keeps their
 * data in sync with a paired phone. The engine constructor sets up crash reporting, fonts and a
 * DataMessageClient, whose data updates are routed by URI path into shared static models.
 * onCanvasCreated connects the client, creates the models and screens, subscribes the screens to
 * the models and shows the home screen. Screens request state changes through their listeners.
 * updateState turns these into animated screen transitions or opens the config activity, and
 * ignores requests while a transition is still running. Time ticks, ambient changes and peek-card
 * moves feed the models and the stage.
 */
package com.rentefen.wear.wearable;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.PowerManager;
import android.support.wearable.watchface.CanvasWatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;
import android.view.Gravity;

import arno.di.loreto.crashlyticsforandroidwear.crashlytics.CrashlyticsWear;

import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.rentefen.wear.common.data.vo.BackgroundVO;
import com.rentefen.wear.common.data.vo.FactVO;
import com.rentefen.wear.common.data.vo.ThemeVO;
import com.rentefen.wear.common.data.vo.WeatherVO;
import com.rentefen.wear.wearable.activities.ConfigWatchActivity;
import com.rentefen.wear.wearable.data.enums.Faction;
import com.rentefen.wear.wearable.data.enums.WearState;
import com.rentefen.wear.wearable.data.models.FactionModel;
import com.rentefen.wear.wearable.data.models.FactsModel;
import com.rentefen.wear.wearable.data.models.WeatherModel;
import com.rentefen.wear.wearable.screens.BaseScreen;
import com.rentefen.wear.wearable.screens.FactScreen;
import com.rentefen.wear.wearable.screens.HomeScreen;
import com.rentefen.wear.wearable.screens.WeatherScreen;
import com.rentefen.wear.wearable.ui.PeekCardBackground;
import com.rentefen.wear.wearable.utils.FontManager;

import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.services.DataMessageClient;
import temple.wear.wearable.watchface.CoreWatchFaceService;

public class WatchFaceService extends CoreWatchFaceService
{
    private static final String TAG = WatchFaceService.class.getSimpleName();

    /**
     * Static so other classes can reach the client and models through the getters. Each is
     * replaced whenever an engine is constructed or creates its canvas, and the models stay null
     * until then.
     */
    private static DataMessageClient _sDataMessageClient;
    private static FactionModel _sFactionModel;
    private static FactsModel _sFactsModel;
    private static WeatherModel _sWeatherModel;

    public static DataMessageClient getDataMessageClient()
    {
        return _sDataMessageClient;
    }

    public static FactionModel getFactionModel()
    {
        return _sFactionModel;
    }

    public static WeatherModel getWeather()
    {
        return _sWeatherModel;
    }

    public static FactsModel getFactsModel()
    {
        return _sFactsModel;
    }

    @Override
    public CanvasWatchFaceService.Engine onCreateEngine()
    {
        return new WatchFaceEngine();
    }

    /**
     * Holds the screens and transition state for one watch face instance; _stage and _calendar
     * come from the base engine.
     */
    public class WatchFaceEngine extends CoreWatchFaceService.CoreWatchFaceEngine
    {

        private PeekCardBackground _peekCardBackground;
        private PowerManager.WakeLock _wakeLock;
        private BaseScreen _currentScreen;
        private BaseScreen _previousScreen;
        private HomeScreen _homeScreen;
        private WeatherScreen _weatherScreen;
        private FactScreen _factScreen;
        private WearState _currentState;
        /**
         * True from the start of a screen's show animation until its completion callback;
         * updateState drops requests while it is set.
         */
        private boolean _isAnimating;
        /**
         * The engine's own reference to the client it created, used by onDestroy to disconnect it.
         */
        private DataMessageClient _dataMessageClient;


        public WatchFaceEngine()
        {
            super( 30, 0 );

            CrashlyticsWear.init(getApplication());

            FontManager.init( getAssets() );
            // Fonts are registered under short keys for lookup through FontManager; the light and
            // alternate_light keys share one file.
            FontManager.getInstance().registerFont( "regular", "fonts/DINNextLTPro-Regular.ttf" );
            FontManager.getInstance().registerFont( "bold", "fonts/DINNextLTPro-Bold.ttf" );
            FontManager.getInstance().registerFont( "medium", "fonts/DINNextLTPro-Medium.ttf" );
            FontManager.getInstance().registerFont( "light", "fonts/DINNextLTPro-Light.ttf" );
            FontManager.getInstance().registerFont( "alternate_light", "fonts/DINNextLTPro-Light.ttf" );
            FontManager.getInstance().registerFont( "condensed", "fonts/DINNextLTPro-Condensed.ttf" );
            FontManager.getInstance().registerFont( "condensed_light", "fonts/DINNextLTPro-LightCondensed.ttf" );

            // Data is exchanged under this path prefix, and the cases in the update listener below
            // match paths beneath it.
            _sDataMessageClient = new DataMessageClient( WatchFaceService.this, "/starwarswatchface" );
            _dataMessageClient = _sDataMessageClient;
            _sDataMessageClient.setDebug( true );
            _sDataMessageClient.setDataUpdateListener( new DataMessageClient.DataUpdateListener()
            {
                @Override
                public void update( final DataMapItem data )
                {

                    final DataMap dataMap = data.getDataMap();
                    final Uri dataUri = data.getUri();
                    // Read only for logging; routing uses the URI path.
                    String updateType = dataMap.getString( "dataType" );

                    Log.d( TAG, "update Type: " + updateType );
                    Log.d( TAG, "update: " + dataUri );

                    String path = dataUri.getPath();
                    // Routing writes into the static models, so they must already exist, and they
                    // are created in onCanvasCreated.
                    switch ( path )
                    {
                        case "/starwarswatchface/data/facts":
                            FactVO factVO = FactVO.DataMapToVO( dataMap );
                            _sFactsModel.updateFacts( factVO );
                            break;
                        case "/starwarswatchface/data/weather":
                            WeatherVO weatherVO = WeatherVO.DataMapToVO( dataMap );
                            _sWeatherModel.updateWeather( weatherVO );
                            break;
                        case "/starwarswatchface/data/theme":
                            ThemeVO themeVO = ThemeVO.DataMapToVO( dataMap );
                            // The theme id is mapped to a Faction before it is set on the faction
                            // model.
                            _sFactionModel.setPhoneFactionId( Faction.getFaction( themeVO.themeId ) );
                            break;
                        // Any other path is treated as a background update for the weather model.
                        default:
                            Log.d( TAG, "Default update: " + dataUri.toString() );
                            BackgroundVO backgroundVO = BackgroundVO.DataMapToVO( dataMap );
                            _sWeatherModel.updateBackground( backgroundVO );

                            break;
                    }
                }
            } );
            _sDataMessageClient.setMessageListener( new DataMessageClient.MessageListener()
            {
                @Override
                public void messageReceived( final byte[] message )
                {
                    // Messages are only logged, decoded with the platform default charset.
                    Log.d( TAG, "Message Received: " + new String( message ) );
                }
            } );
            _sDataMessageClient.setConnectionListener( new DataMessageClient.ConnectionListener()
            {

                @Override
                public void onConnect()
                {

                }

                @Override
                public void onDisconnect()
                {

                }

                @Override
                public void onLocalNodeRetrieved()
                {
                    // Both models are initialised with the engine's calendar once the local node
                    // is known.
                    _sWeatherModel.init( _calendar );
                    _sFactsModel.init( _calendar );
                }
            } );

        }

        /**
         * Position among the 16 gravity combinations that changeStatusBarGravity steps through;
         * each call advances it.
         */
        int index = 0;

        private void changeStatusBarGravity()
        {
            int[] h = new int[] {Gravity.CENTER_HORIZONTAL, Gravity.LEFT, Gravity.RIGHT, 0};
            int[] v = new int[] {Gravity.CENTER_VERTICAL, Gravity.TOP, Gravity.BOTTOM, 0};

            // hCount cycles fastest over the four horizontal options and vCount advances every
            // four calls. For example, index 5 gives hCount 1 (LEFT) and vCount 1 (TOP), so the
            // status bar goes to the top left; a 0 entry adds no flag for that axis.
            int vCount = index / h.length;
            int hCount = index % h.length;

            // Configure the behavior of the watch face.
            setWatchFaceStyle( new WatchFaceStyle.Builder( WatchFaceService.this )
            .setAcceptsTapEvents( true )
            .setCardPeekMode( WatchFaceStyle.PEEK_MODE_VARIABLE )
            .setBackgroundVisibility( WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE )
            .setShowSystemUiTime( false )
            .setViewProtection( WatchFaceStyle.PROTECT_STATUS_BAR
            | WatchFaceStyle.PROTECT_HOTWORD_INDICATOR )
            .setHotwordIndicatorGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL )
            .setStatusBarGravity( h[hCount] | v[vCount] )
            .build() );
            index++;

        }

        @Override
        protected void onCanvasCreated()
        {

            // Configure the behavior of the watch face.
            setWatchFaceStyle( new WatchFaceStyle.Builder( WatchFaceService.this )
            .setAcceptsTapEvents( true )
            .setCardPeekMode( WatchFaceStyle.PEEK_MODE_VARIABLE )
            .setBackgroundVisibility( WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE )
            .setShowSystemUiTime( false )
            .setViewProtection( WatchFaceStyle.PROTECT_STATUS_BAR
            | WatchFaceStyle.PROTECT_HOTWORD_INDICATOR )
            .setHotwordIndicatorGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL )
            .setStatusBarGravity( Gravity.TOP | Gravity.CENTER_HORIZONTAL )
            .build() );

            // Starts the client; from then on the data listener set in the constructor can receive
            // updates.
            _sDataMessageClient.connect();

            _stage.setBackgroundColors( Color.BLACK, Color.BLACK );
            _stage.setDebug( true );
            // The models are recreated on every canvas creation, replacing the static instances
            // that the getters return.
            _sFactionModel = new FactionModel( getApplicationContext() );
            _sWeatherModel = new WeatherModel( getApplicationContext(), _sDataMessageClient );
            _sFactsModel = new FactsModel( getApplicationContext(), _sDataMessageClient );

            _peekCardBackground = new PeekCardBackground( Color.BLACK );
            _homeScreen = new HomeScreen();
            // All three screens report state requests to updateState, so any screen can move the
            // face to another screen or to the config activity.
            _homeScreen.setStateListener( new BaseScreen.StateListener()
            {
                @Override
                public void onStateChange( final WearState state )
                {
                    updateState( state );
                }
            } );

            _weatherScreen = new WeatherScreen();
            _weatherScreen.setStateListener( new BaseScreen.StateListener()
            {
                @Override
                public void onStateChange( final WearState state )
                {
                    updateState( state );
                }
            } );

            _factScreen = new FactScreen();
            _factScreen.setStateListener( new BaseScreen.StateListener()
            {
                @Override
                public void onStateChange( final WearState state )
                {
                    updateState( state );
                }
            } );

            // These subscriptions decide which screens refresh on which model: all three follow
            // the faction model, home and weather follow the weather model, and only the fact
            // screen follows facts.
            _sFactionModel.addObserver( _homeScreen );
            _sFactionModel.addObserver( _weatherScreen );
            _sFactionModel.addObserver( _factScreen );
            _sWeatherModel.addObserver( _homeScreen );
            _sWeatherModel.addObserver( _weatherScreen );
            _sFactsModel.addObserver( _factScreen );

            // Home is shown first, with no previous screen to hide.
            updateState( WearState.HOME );

            // The faction model starts only after its observers are registered, so all three
            // screens are subscribed before it initialises.
            _sFactionModel.init();
        }

        @Override
        public void onPeekCardPositionUpdate( final Rect rect )
        {
            super.onPeekCardPositionUpdate( rect );
            // The peek card rectangle goes to the black background element, which is on stage only
            // in ambient mode, and then a redraw is requested.
            _peekCardBackground.setRectangle( rect );
            invalidate();
        }

        @Override
        public void onTimeTick()
        {
            super.onTimeTick();

            // Both models get the engine calendar on every tick, so their time-based updates
            // follow the clock.
            _sFactsModel.onTick( _calendar );
            _sWeatherModel.onTick( _calendar );

        }

        @Override
        protected void onVisible()
        {
            Log.d( TAG, "VISIBLE" );
        }

        @Override
        protected void onMuteChanged()
        {
            Log.d( TAG, "MUTE" );
        }

        @Override
        protected void onInvisible()
        {
            Log.d( TAG, "INVISIBLE" );
        }

        @Override
        protected void onAmbientChanged( final boolean isAmbient )
        {
            // Entering ambient adds the background behind the peek card to the stage. Leaving
            // ambient removes it and asks the phone again for theme data, which arrives later on
            // the theme path.
            if ( isAmbient )
            {
                _stage.addElement( _peekCardBackground );
            }
            else
            {
                _sDataMessageClient.sendMessage( MessageCreator.createMessage( "get_theme_data" ), "get_theme_data" );
                _stage.removeElement( _peekCardBackground );
            }
        }

        private void updateState( final WearState state )
        {
            // Requests made during a transition are dropped, not queued, and _currentState keeps
            // its old value.
            if ( !_isAnimating )
            {
                _currentState = state;

                switch ( _currentState )
                {
                    case HOME:
                        screenTransitionTo( _homeScreen );
                        break;
                    case WEATHER:
                        screenTransitionTo( _weatherScreen );
                        break;
                    case FACT:
                        screenTransitionTo( _factScreen );
                        break;
                    // CONFIG opens the activity without changing screens; NEW_TASK is needed to
                    // start an activity from a service context.
                    case CONFIG:
                        Intent intent = new Intent( getApplicationContext(), ConfigWatchActivity.class );
                        intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                        WatchFaceService.this.startActivity( intent );
                        break;
                }
            }
        }

        private void screenTransitionTo( BaseScreen screen )
        {

            // The outgoing screen leaves the stage only when its hide animation completes, so both
            // screens are on stage during the transition.
            if ( _currentScreen != null )
            {
                _previousScreen = _currentScreen;
                _previousScreen.hide( new BaseScreen.OnCompleteCallback()
                {
                    @Override
                    public void onComplete()
                    {
                        _stage.removeElement( _previousScreen );
                    }
                } );
            }
            // The new screen is added and the transition flag set before show starts; show's
            // completion callback clears the flag.
            _currentScreen = screen;
            _stage.addElement( _currentScreen );
            _isAnimating = true;
            _currentScreen.show( new BaseScreen.OnCompleteCallback()
            {
                @Override
                public void onComplete()
                {
                    _isAnimating = false;
                }
            } );
        }

        private void wakeUp()
        {
            // The lock is created once and reused; releasing a held lock before acquiring restarts
            // the 3000 ms timeout instead of stacking holds.
            if ( _wakeLock == null )
            {
                _wakeLock = ( (PowerManager) getSystemService( POWER_SERVICE ) ).newWakeLock( PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "WAKE_UP_WATCH" );
            }
            if ( _wakeLock.isHeld() )
            {
                _wakeLock.release();
            }
            _wakeLock.acquire( 3000 );
        }

        @Override
        public void onDestroy()
        {
            // Disconnects the client this engine created before the base engine tears down.
            if(_dataMessageClient != null)
            {
                _dataMessageClient.disconnect();
            }
            super.onDestroy();
        }
    }

}
