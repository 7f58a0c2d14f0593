/*
 * Runs the soundboard screen, where three category buttons (classic quotes, sound effects,
 * favorites) choose which SoundBoardItems fill a three-column grid whose first row is a full-width
 * banner. onClick on a category sets the enable*Button flags and calls switchToActiveSoundGroup,
 * which feeds the anonymous adapter built in onCreate. Tapping a cell plays its file through
 * soundManager and swaps the cell to its playing layout until playback completes. Long-pressing a
 * cell starts a drag whose local state is its ViewHolder; dropping it on the favorites button adds
 * a favorite, and dropping it on the remove grid deletes one. Each bound cell gets an
 * AnimationTarget run by animationProvider on a separate thread, and those targets are restricted
 * or removed while the list scrolls. onResume either handles a deep-link extra, which opens the
 * right tab and plays the sound after a delay, or opens the quotes tab.
 */
package com.evtetec.starwarshub_goo.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.NetworkImageView;
import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.analytics.SoundBoardAnalytics;
import com.evtetec.starwarshub_goo.animation.AnimationProvider;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.base.ActionBarProperties;
import com.evtetec.starwarshub_goo.base.ApiWrapper;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.ViewFinder;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.databinding.ActivitySoundboardBinding;
import com.evtetec.starwarshub_goo.feeds.SoundBoardService;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.SoundBoardModel;
import com.evtetec.starwarshub_goo.model.SoundboardFeedModel;
import com.evtetec.starwarshub_goo.model.SoundboardMetaDataItem;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Receives clicks from the three category buttons, which prepareButton registers, and is also
 * called directly by onResume, handleDeepLinkItem and the remove-grid drop handler to switch tabs.
 */
public class SoundBoardActivity extends ActionBarActivity<ActivitySoundboardBinding> implements View.OnClickListener
{
    /**
     * Log tag for the LogInstrumentation.d calls in this class.
     */
    static final String ME = "SoundBoardActivity";

    @Inject
    SoundBoardService soundBoardService;

    @Inject
    VolleySingleton volleySingleton;

    @Inject
    SoundBoardAnalytics soundBoardAnalytics;

    /**
     * Lock held by preAnimateBox and postAnimateBox while they change a cell's views and its
     * holder's animated flag; Java monitors are reentrant, so postAnimateBox can call
     * preAnimateBox while holding it.
     */
    private Object synchObject = new Object();

    /**
     * Targets created by postAnimateBox; the listener in onCreate drops an entry when the provider
     * reports it removed, and the scroll handlers walk this list to restrict or stop targets.
     */
    private ArrayList<AnimationTarget> animationTargets = new ArrayList<AnimationTarget>();

    @Inject
    FrameAnimationProvider animationProvider;
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate added.
     */
    private AnimationProvider.AnimationTargetEventListener animationTargetEventListener;
    /**
     * Thread that runs animationProvider, started in onCreate and interrupted in onDestroy.
     */
    private Thread animationThread;
    /**
     * Index into model.classic_quotes or model.sound_fx found by handleDeepLinkItem; -1 means no
     * pending deep link, and onClick resets it to -1 once it has used it.
     */
    int playDeepLinkPosition = -1;
    /**
     * Set on the background thread of loadSoundboardMetadata and read when the banner row is
     * created; stays null until a matching metadata entry is found, and is reset to null when the
     * request fails.
     */
    private String soundboardBannerImageURL = null;
    /**
     * Page opened by handleSoundboardBannerClick; it is only opened when isValidUri accepts it.
     */
    private String soundboardBannerImageLink = null;

    /**
     * Base type with do-nothing defaults; onCreate assigns an anonymous subclass that overrides
     * every method, and the field is declared with this type so onClick can call
     * getImmediatePlayView and clearImmediatePlayView.
     */
    public static class SoundboardRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnLongClickListener, View.OnClickListener
    {
        public View getImmediatePlayView() { return null; }
        public void clearImmediatePlayView() {}

        public void setItems(ArrayList<SoundBoardItem> list) { }

        @Override
        public boolean onLongClick(View v) { return false; }

        @Override
        public void onClick(View v) { }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) { return null; }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) { }

        @Override
        public int getItemCount() { return 0; }
        /**
         * Default of one view type per position; the subclass narrows this to 0 for the banner and
         * 1 for sound cells.
         */
        @Override
        public int getItemViewType(int position) { return position; }
   }
    private SoundboardRecyclerViewAdapter soundboardRecyclerAdapter;
    /**
     * Intent extra key for a deep-linked sound; its value is compared, ignoring case, against the
     * end of each item's file path.
     */
    public static final String FILE_NAME = "SoundFileName";

    /**
     * Holds a cell's views and item; the fields are filled in onBindViewHolder rather than here,
     * and the holder is also stored as the item view's tag so click, drag, decoration and
     * animation code can get from a View back to its holder. The banner row keeps a null tag.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(@NonNull View itemView) { super(itemView); }
        public View highlightView;
        public TextView title;
        public TextView subTitle;
        public View bgView;
        public TextView playingTitleTextView;

        /**
         * The model item shown in this cell; its playing and playImmediate flags are shared with
         * the adapter's click and deep-link logic.
         */
        public SoundBoardItem item;
        public View displayView;
        public View playingView;
        /**
         * True once postAnimateBox has registered a target for this cell, which stops a second
         * target being added; preAnimateBox and binding reset it.
         */
        public boolean animated;
        /**
         * Adapter position, 1 or more for sound cells because position 0 is the banner.
         */
        public int position;
    }

    /**
     * Gives every sound cell a 24-pixel gap below it and the banner row no gap.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration
    {
        private int space;

        public SpacesItemDecoration(int space)
        {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            ViewHolder holder = (ViewHolder)view.getTag();
            // A view with no holder tag, which includes the banner because onBindViewHolder clears
            // its tag, counts as position 0. Bound sound cells have position 1 or more, so each of
            // them gets a bottom offset of 24.
            int position = holder != null ? holder.position : 0;
            if( position == 0) {
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 0;
            } else {

                outRect.left = 0;
                outRect.right = 0;
                outRect.top = 0;
                outRect.bottom = 24;
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        // The listener is unregistered so the provider no longer edits this activity's target
        // list, and interrupting the thread is the only stop signal given to it here.
        super.onDestroy();
        animationProvider.removeAnimationTargetEventListener(animationTargetEventListener);
        if (animationThread != null)
            animationThread.interrupt();
    }

    /**
     * Called when the list starts moving. A target that has not reached its last frame has its
     * holder's animated flag cleared, so postAnimateBox builds a new one when scrolling stops; a
     * target that finished keeps its holder marked animated and is not replayed. Every target is
     * restricted and removed from the provider.
     */
    private void stopSoundListViewAnimations()
    {
        for(int i = 0; i < animationTargets.size(); ++i)
        {
            AnimationTarget target = animationTargets.get(i);
            if(target.getCurrentFrame() == target.getTotalFrames())
            {

            } else {
                // Goes up two parents from the texture view to reach the cell root that carries
                // the ViewHolder tag, so this depends on the texture view sitting two levels below
                // the item view.
                View itemView = (View)target.getTextureView().getParent().getParent();
                ViewHolder holder = (ViewHolder)itemView.getTag();
                if( holder != null)
                    holder.animated = false;
            }
            target.restrictAutoAnimation = true;
            animationProvider.removeAnimationTarget(target);
        }
    }

    /**
     * Restricts automatic animation whenever the list is not idle, meaning dragging or settling,
     * and lifts the restriction once it is idle.
     */
    private void setViewAnimationState(AnimationTarget target)
    {
        boolean scrolling = binding.soundList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        target.restrictAutoAnimation = scrolling;
    }

    /**
     * Called on every scroll state change so targets that are still registered, including
     * off-screen ones, follow the new state.
     */
    private void setSoundListViewAnimationState()
    {
        for(int i = 0; i < animationTargets.size(); ++i)
        {
            AnimationTarget target = animationTargets.get(i);
            this.setViewAnimationState(target);
        }
    }
    /**
     * Fetches the metadata in a dispatchAsync task, takes the first entry whose tag equals the
     * current theme name ignoring case, and then updates the banner in a dispatchInMain task. If
     * no entry matches, the URL and link keep their previous values; on HttpClientException only
     * the URL is reset to null.
     */
    private void loadSoundboardMetadata() {

        queueService.dispatchAsync(()->{
            try {
                String matchTag = BaseActivity.getThemeName(SoundBoardActivity.this).toLowerCase();
                SoundboardFeedModel sbfm = starWarsDataService.getSoundboardMetadata();
                // sbfm.data must not be null here; an empty array leaves the banner fields
                // unchanged.
                int count = sbfm.data.length;
                for( int i = 0; i < count; ++i)
                {
                    SoundboardMetaDataItem item = sbfm.data[i];
                    if( item.tag.toLowerCase().equals( matchTag))
                    {
                        soundboardBannerImageURL = item.assetBaseUrl;
                        soundboardBannerImageLink = item.link;
                        break;
                    }
                }
            } catch (HttpClientException e) {
                soundboardBannerImageURL = null;
            }

            // update banner on UI
            queueService.dispatchInMain(()->{
                updateBannerWithURL(soundboardBannerImageURL);
            });
        });
    }

    /**
     * Public with a View parameter to match a layout-declared click handler; the banner row uses
     * it because the adapter gives only sound cells a click listener. The page opens in
     * WebPageActivity with sharing hidden.
     */
    public void handleSoundboardBannerClick( View view)
    {
        if( isValidUri( soundboardBannerImageLink)) {
            Intent intent = WebPageActivity.getStartIntent(this, WebPageActivity.Extras.builder().url(soundboardBannerImageLink).hideShare( true).build());
            startActivity(intent);
        }
    }

    private void updateBannerWithURL(String url){
        updateBannerWithURL(url, null);
    }
    /**
     * skipView is the banner row freshly inflated in onCreateViewHolder with no parent, so the
     * activity's findViewById cannot reach it yet and the search runs inside it instead. Without
     * skipView the activity hierarchy is searched, which finds the banner only while it is
     * attached. If neither finds it, nothing is updated.
     */
    private void updateBannerWithURL(String url, View skipView){
        View bannerImageView;
        if( skipView != null) {
            bannerImageView = skipView.findViewById(R.id.soundBoardBannerImageView);
        } else {
            bannerImageView = findViewById(R.id.soundBoardBannerImageView);
        }

        if( bannerImageView != null) {
            NetworkImageView banner = (NetworkImageView) bannerImageView;
            banner.setImageUrl(url, volleySingleton.getImageLoader());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The model must be loaded before onResume calls onClick, because switchToActiveSoundGroup
        // and handleDeepLinkItem read its arrays.
        model = soundBoardService.getSoundBoardModel( getApplicationContext());

        prepareButton( binding.quotesButton.getRoot(), R.string.soundboard_quotes_text, R.attr.soundboard_category_quotes_icon);
        prepareButton( binding.soundFxButton.getRoot(), R.string.soundboard_soundfx_text, R.attr.soundboard_category_soundfx_icon);
        prepareButton( binding.favoritesButton.getRoot(), R.string.soundboard_favorites_text, R.attr.soundboard_category_favorites_icon);

        // The provider is initialised before its thread starts running it, and the thread exists
        // before any cell binding adds targets.
        animationProvider.init(true);
        Thread thread = Executors.defaultThreadFactory().newThread(animationProvider);
        thread.setName("SoundBoardAnimationThread");
        thread.start();
        animationThread = thread;

        animationTargetEventListener = new AnimationProvider.AnimationTargetEventListener()
        {
            @Override
            public void onAnimationTargetAdded(AnimationTarget target)
            {
                LogInstrumentation.d(ME, "added target: " + target);
            }

            @Override
            public void onAnimationTargetRemoved(AnimationTarget target)
            {
                LogInstrumentation.d(ME, "removed target: " + target);
                // Keeps animationTargets in step with the provider, so removed targets are no
                // longer walked by the scroll handlers.
                animationTargets.remove(target);
            }
        };

        animationProvider.addAnimationTargetEventListener(animationTargetEventListener);
        // Adapter whose row 0 is the banner and whose rows 1 to n show items 0 to n-1, so every
        // lookup subtracts one.
        this.soundboardRecyclerAdapter = new SoundboardRecyclerViewAdapter()
        {
            private View immediatePlayView;
            private ArrayList<SoundBoardItem> items = new ArrayList<SoundBoardItem>();
            // A null list becomes an empty one. The list passed in is kept as given, not copied,
            // and notifyDataSetChanged rebinds every row.
            public void setItems(ArrayList<SoundBoardItem> itemList)
            {
                if(itemList == null)
                    this.items = new ArrayList<SoundBoardItem>();
                else
                    this.items = itemList;
                notifyDataSetChanged();
            }

            @Override
            public boolean onLongClick(View view)
            {
                // A long press during a scroll is not consumed, so the list keeps scrolling
                // instead of starting a drag.
                if( binding.soundList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) // then we are scrolling the list
                    return false;

                soundManager.playGrab();
                Drawable bg = ApiWrapper.getDrawable( SoundBoardActivity.this, getThemeResource(R.attr.box_background));
                int color = getResources().getColor( getThemeResource(R.attr.active_color));
                ViewHolder holder = (ViewHolder)view.getTag();
                // The holder is the drag's local state, which both drop listeners read with
                // getLocalState; a long press on the banner passes a null holder, and both
                // listeners ignore the drop. The list is dimmed to half alpha until the favorites
                // button sees the drag exit, end or drop.
                view.startDrag(null, new ShadowBuilder( view, color, bg), holder, 0);
                binding.soundList.setAlpha(0.5f);
                return true;
            }

            @Override
            public void onClick(View v)
            {
                // Taps are ignored while scrolling, on an empty list, on the banner (null tag) and
                // on an item that is already playing.
                if( binding.soundList.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) // then we are scrolling the list
                    return;

                if(items == null || items.size() == 0)
                    return;

                ViewHolder holder = (ViewHolder)v.getTag();

                if( holder == null)
                    return;

                SoundBoardItem item = holder.item;

                if( item.playing)
                    return;

                int position = holder.position;
                // Only one cell shows the playing layout at a time, so the previous cell is reset
                // and its item flag cleared before the new one is marked.
                if( currentViewHolder != null)
                {
                    currentViewHolder.playingView.setVisibility(View.GONE);
                    currentViewHolder.displayView.setVisibility(View.VISIBLE);
                }

                if( currentStoryBoardItem != null)
                    currentStoryBoardItem.playing = false;

                currentViewHolder = (ViewHolder)v.getTag();
                currentViewHolder.playingView.setVisibility(View.VISIBLE);
                currentViewHolder.displayView.setVisibility(View.GONE);

                currentStoryBoardItem = item;
                item.playing = true;
                soundBoardAnalytics.play( item);
                // Stops and releases the previous player before a new one is assigned to
                // mediaPlayer.
                ensureMediaPlayer();
                mediaPlayer = soundManager.playSoundFromFilename( item.file,(v1)-> {

                    // The completion callback reads the current fields at the moment it runs
                    // rather than the item captured at tap time, then clears them; view changes
                    // are posted with runOnUiThread.
                    SoundBoardItem item1 = currentStoryBoardItem;
                    ViewHolder holder1 = currentViewHolder;

                    currentStoryBoardItem = null;
                    if( item1 != null)
                        item1.playing = false;
                    currentViewHolder = null;
                    if(holder1 == null)
                        return;

                    runOnUiThread(()->{
                        holder1.playingView.setVisibility(View.GONE);
                        holder1.displayView.setVisibility(View.VISIBLE);
                    });
                });
                v.invalidate();
            }

            // The one item and holder currently playing, both null when nothing plays.
            SoundBoardItem currentStoryBoardItem;
            ViewHolder currentViewHolder;

            @Override
            public int getItemViewType(int position)
            {
                // Type 0 is the banner and type 1 a sound cell; onCreateViewHolder picks the
                // layout from it and getSpanSize makes the banner three columns wide.
                if( position == 0)
                    return 0;
                return 1;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
            {
                View view;
                if( viewType == 0)
                {
                    view = getLayoutInflater().inflate(R.layout.soundboard_item_banner_layout, null);
                    // The banner gets the current URL right away in case the metadata arrived
                    // before this row existed; otherwise the later updateBannerWithURL call finds
                    // it through the activity.
                    updateBannerWithURL(soundboardBannerImageURL, view);
                }
                else
                {
                    view = getLayoutInflater().inflate( R.layout.soundboard_item_layout, null);
                    scaleLayout.decorateAndRelayout( view);
                    // The banner keeps its layout's click, handleSoundboardBannerClick.
                    view.setOnClickListener( this);
                }
                // Both row types get long clicks; on the banner the drag starts with a null
                // holder.
                view.setOnLongClickListener( this);
                return new ViewHolder( view);
            }

            @Override
            public void onBindViewHolder( @NonNull ViewHolder holder, int position)
            {
                View itemView = holder.itemView;
                if( position == 0)
                {
                    // A null tag marks the banner, so the click handler, drag listeners, spacing
                    // decoration and pre/postAnimateBox all skip it.
                    itemView.setTag( null);
                    return;
                } else {
                    // Shifted by one for the banner row: position 1 shows items[0] and position 5
                    // shows items[4].
                    SoundBoardItem item = items.get( position - 1);

                    holder.item = item;

                    holder.highlightView = itemView.findViewById(R.id.highlightView);
                    holder.bgView = itemView.findViewById(R.id.bgView);
                    holder.title = ViewFinder.findTextViewById( itemView, R.id.titleTextView);
                    holder.subTitle = ViewFinder.findTextViewById( itemView, R.id.subtitleTextView);
                    holder.playingTitleTextView = ViewFinder.findTextViewById( itemView, R.id.playingTitleTextView);

                    holder.displayView = itemView.findViewById(R.id.itemDisplayLayout);
                    holder.playingView = itemView.findViewById(R.id.itemPlayingLayout);

                    // The tag must be set before animateBoxImmediate, because preAnimateBox and
                    // postAnimateBox return early on a null tag.
                    itemView.setTag(holder);

                    holder.title.setText( item.summary);
                    holder.position = position;
                    // A recycled view may carry a holder flagged from its previous item, so the
                    // flag is cleared and postAnimateBox registers a fresh target.
                    holder.animated = false;

                    if ( item.isQuote)
                        addColorQuotes( holder.title);

                    holder.playingTitleTextView.setText( item.summary);

                    if ( item.character == null) {
                        holder.subTitle.setText( "");
                    } else {
                        holder.subTitle.setText( item.character.toUpperCase());
                        addAurabeshText(holder.subTitle, "!", 0.15f);
                    }

                    // Restores the playing layout when the playing item's row is rebound after
                    // scrolling away and back.
                    if( item.playing)
                    {
                        holder.playingView.setVisibility(View.VISIBLE);
                        holder.displayView.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.playingView.setVisibility(View.GONE);
                        holder.displayView.setVisibility(View.VISIBLE);
                    }

                    // Records the deep-linked item's cell for the delayed task in onClick, which
                    // clears both this field and the item's flag before playing it.
                    if( item.playImmediate)
                        this.immediatePlayView = itemView;

                    if( item.isNew)
                    {
                        holder.highlightView.setVisibility(View.VISIBLE);
                    } else {
                        holder.highlightView.setVisibility(View.GONE);
                    }
                    animateBoxImmediate( itemView);
                }
            }

            @Override
            public int getItemCount()
            {
                // accounting for recycler view banner view at index 0
                return items.size() + 1;
            }

            @Override
            public View getImmediatePlayView() {
                return immediatePlayView;
            }

            @Override
            public void clearImmediatePlayView() {
                immediatePlayView = null;
            }
        };

        binding.soundList.setAdapter(this.soundboardRecyclerAdapter);
        binding.soundList.setHasFixedSize( false);
        binding.soundList.addItemDecoration(new SpacesItemDecoration(0));
        // On each state change, an idle list starts animations for its visible cells and a moving
        // list stops them all; the restriction flags are then reapplied to the targets that
        // remain.
        binding.soundList.setOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                animateBoxCheckStateChange();
                setSoundListViewAnimationState(); // for animating off-screen sound boxes
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Three columns; getSpanSize gives the banner all three, so positions 1 to 3 form the
        // first row of cells.
        GridLayoutManager grid = new GridLayoutManager(this, 3);
        binding.soundList.setLayoutManager( grid);
        grid.setSpanSizeLookup( new GridLayoutManager.SpanSizeLookup()
        {
            @Override
            public int getSpanSize(int position)
            {
                if( position == 0)
                    return 3;
                else
                    return 1;
            }
        });

        // Shows the drag-favorites overlay only while there are no favorites.
        enableFavorites();

        // The remove grid starts pushed 200 scaled units down and slides to 0 only when a drag of
        // an existing favorite starts on the favorites tab.
        binding.removeFavoriteGrid.setTranslationY( 200.0f * scaleLayout.getScaleFactor( this));

        // drop on the favorites button to add a favorite
        binding.favoritesButton.getRoot().setOnDragListener((v, event) ->
        {
            int action = event.getAction();
            ViewHolder holder = (ViewHolder)event.getLocalState();
            boolean existsInFavorites = holder != null && soundBoardService.favoriteSoundsContains( holder.item);

            switch (action)
            {
                case DragEvent.ACTION_DRAG_STARTED:
                    // Returning false on ACTION_DRAG_STARTED tells the drag framework this view
                    // wants no further events for the drag, so an item that is already a favorite
                    // never highlights or drops here.
                    if( !existsInFavorites) {
                        soundManager.playFavoriteOpen();
                    }
                    return !existsInFavorites;
                case DragEvent.ACTION_DRAG_ENTERED:
                    if( !existsInFavorites) {
                        binding.favoritesButton.getRoot().setSelected( true);
                        soundManager.playFavoriteOpen();
                    }
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    binding.soundList.setAlpha(1.0f);
                    // The button is deselected only when favorites is not the current tab, so the
                    // current tab's selection survives the drag.
                    if( !enableFavoritesButton)
                        binding.favoritesButton.getRoot().setSelected( false);
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    binding.soundList.setAlpha(1.0f);
                    if( !enableFavoritesButton)
                        binding.favoritesButton.getRoot().setSelected( false);
                    return true;
                case DragEvent.ACTION_DROP:
                    binding.soundList.setAlpha(1.0f);
                    if(holder == null) {
                        // do nothing
                    } else if ( existsInFavorites) {
                        // do nothing
                    } else if( soundBoardService.addFavoriteSound(holder.item)) {
                        soundManager.playFavoriteDrop();
                        enableFavorites();
                        soundBoardAnalytics.favoriteAdd(holder.item);
                    }
                    break;
                default:
                    break;
            }
            return false;
        });

        // drag trash layout
        binding.removeFavoriteGrid.setOnDragListener((v, event) ->
        {
            int action = event.getAction();
            ViewHolder holder = (ViewHolder)event.getLocalState();
            boolean existsInFavorites = holder != null && soundBoardService.favoriteSoundsContains( holder.item);

            switch (action)
            {
                case DragEvent.ACTION_DRAG_STARTED:
                    // The grid only takes part when the dragged item is a favorite and the
                    // favorites tab is showing; otherwise it gets no further events for this drag.
                    if( existsInFavorites && enableFavoritesButton) {
                        binding.removeFavoriteGrid.animate().translationY( 0.0f).setDuration(300);
                        return true;
                    }
                    return false;
                case DragEvent.ACTION_DRAG_ENTERED:
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                    return true;
                case DragEvent.ACTION_DRAG_ENDED:
                    // Hides the grid again after a drag, but only while the favorites tab is
                    // current.
                    if( enableFavoritesButton)
                        binding.removeFavoriteGrid.animate().translationY( 200.0f * scaleLayout.getScaleFactor( this)).setDuration(300);
                    return true;
                case DragEvent.ACTION_DROP:
                    if(holder == null) {
                        // do nothing
                    } else if ( !existsInFavorites) {
                        // do nothing
                    } else {
                        soundBoardService.removeFavoriteSound(holder.item);
                        soundManager.playDelete();
                        enableFavorites();
                        // When the last favorite goes, the quotes tab is opened; that clears
                        // enableFavoritesButton, so the ACTION_DRAG_ENDED case would not hide the
                        // grid and it is slid away here instead.
                        if( soundBoardService.isFavoriteSoundsEmpty())
                        {
                            onClick(binding.quotesButton.getRoot());
                            binding.removeFavoriteGrid.animate().translationY( 200.0f * scaleLayout.getScaleFactor( this)).setDuration(300);
                        } else {
                            enableFavoritesButton = false; // prevents the early return in onClick
                            onClick(binding.favoritesButton.getRoot());
                        }
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
        UserManager.incrementRatePromptPageViewCount(this);
        loadSoundboardMetadata();
    }

    private boolean handleDeepLinkItem(Intent intent)
    {
        if( intent != null)
        {
            // The FILE_NAME extra takes precedence. The "id" extra is used only when FILE_NAME is
            // absent. Both are taken off the intent, so a later resume does not handle them again.
            String filename = intent.getStringExtra( FILE_NAME);
            if( filename == null)
                filename = intent.getStringExtra("id");
            intent.removeExtra( FILE_NAME);
            intent.removeExtra( "id");
            if( filename != null)
            {
                SoundBoardItem item = null;
                LinearLayout showButton = null;
                // Quotes are searched first and sound effects only when no quote matches; a value
                // such as "clip.mp3" matches a file ending in "Clip.MP3".
                for (int i = 0; i < model.classic_quotes.length; ++i)
                {
                    if( model.classic_quotes[i].file.toLowerCase().endsWith( filename.toLowerCase()))
                    {
                        // An index into classic_quotes or sound_fx; onClick adds the banner row.
                        playDeepLinkPosition = i;
                        showButton = binding.quotesButton.getRoot();
                        item = model.classic_quotes[i];
                        break;
                    }
                }

                if( item == null) {
                    for (int i = 0; i < model.sound_fx.length; ++i) {
                        if ( model.sound_fx[i].file.toLowerCase().endsWith( filename.toLowerCase())) {
                            playDeepLinkPosition = i;
                            showButton = binding.soundFxButton.getRoot();
                            item = model.sound_fx[i];
                            break;
                        }
                    }
                }

                // showButton is set only together with item, so item is not null here. If nothing
                // matched, false is returned with the extras already removed.
                if(showButton != null)
                {
                    item.playImmediate = true;
                    onClick( showButton);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Without a deep link the quotes tab is selected; if it is already current, onClick
        // returns at once and the list is left as it was.
        if (!handleDeepLinkItem(getIntent())) {
            onClick(binding.quotesButton.getRoot());
            soundManager.playFeatureOpen();
        }
    }

    @Override
    protected void onPause()
    {
        // The button sound is played before the activity pauses; the board's sound stops.
        soundManager.playButtonPressUp();
        // Releases the current player; clearing the field afterwards stops a later
        // ensureMediaPlayer call from stopping and releasing it a second time.
        ensureMediaPlayer();
        mediaPlayer = null;
        super.onPause();
    }

    /**
     * Fills a category button's title and theme-dependent icon, hooks up its button sounds and
     * routes its clicks to this activity's onClick.
     */
    private void prepareButton(View buttonLayout, int stringId, int iconAttr)
    {
        TextView textView = (TextView)buttonLayout.findViewById(R.id.titleTextView);
        textView.setText( getResources().getText(stringId));

        ImageView imageView = (ImageView)buttonLayout.findViewById(R.id.iconImageView);
        imageView.setImageResource( getThemeResource(iconAttr));

        soundManager.attachButtonSounds(buttonLayout);
        buttonLayout.setOnClickListener( this);
    }

    @Override
    protected ActionBarProperties getActionBarProperties()
    {
        return new ActionBarProperties( this);
    }

    /**
     * Mark the current tab; all are false until the first onClick, so that first call never
     * returns early. The drag listeners also read enableFavoritesButton.
     */
    boolean enableQuotesButton;
    boolean enableSoundFxButton;
    boolean enableFavoritesButton;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_soundboard;
    }

    private SoundBoardModel model;

    /**
     * The quotes and sound-effects branches copy the model arrays into a new list, while favorites
     * come from the service. Each branch records its page view, and the list returns to the top.
     */
    private void switchToActiveSoundGroup()
    {
        ArrayList<SoundBoardItem> items = new ArrayList<>();

        if( enableQuotesButton)
        {
            Collections.addAll(items, model.classic_quotes);
            soundBoardAnalytics.trackClassicQuotesPage();
        }
        else if( enableSoundFxButton)
        {
            items = new ArrayList<>();
            Collections.addAll(items, model.sound_fx);
            soundBoardAnalytics.trackSoundEffectsPage();
        }
        else // favorites
        {
            items = soundBoardService.soundListParallelMatchingIndexList();
            soundBoardAnalytics.trackFavoritesPage();
        }

        soundboardRecyclerAdapter.setItems( items);
        binding.soundList.scrollToPosition(0);
    }

    @Override
    public void onClick(View view)
    {
        // Clicking the tab that is already current does nothing.
        if(view == binding.quotesButton.getRoot() && enableQuotesButton)
            return;
        if(view == binding.soundFxButton.getRoot() && enableSoundFxButton)
            return;
        if(view == binding.favoritesButton.getRoot() && enableFavoritesButton)
            return;

        animationProvider.clearAnimations();

        enableQuotesButton = view == binding.quotesButton.getRoot();
        enableSoundFxButton = view == binding.soundFxButton.getRoot();
        enableFavoritesButton = view == binding.favoritesButton.getRoot();

        // When favorites is chosen while empty, the flags already name favorites but the button
        // states, list and pending deep link are left unchanged.
        if( enableFavoritesButton && soundBoardService.isFavoriteSoundsEmpty())
            return;

        binding.quotesButton.getRoot().setSelected( enableQuotesButton);
        binding.soundFxButton.getRoot().setSelected( enableSoundFxButton);
        binding.favoritesButton.getRoot().setSelected( enableFavoritesButton);

        // The selected button goes to full scale and alpha and the others to 0.9, animated over
        // 150 ms.
        float quotesAlpha = enableQuotesButton ? 1.0f : 0.9f;
        float effectsAlpha = enableSoundFxButton ? 1.0f : 0.9f;
        float favoritesAlpha = enableFavoritesButton ? 1.0f : 0.9f;

        binding.quotesButton.getRoot().animate().scaleX(quotesAlpha).scaleY(quotesAlpha).alpha(quotesAlpha).setDuration(150);
        binding.soundFxButton.getRoot().animate().scaleX(effectsAlpha).scaleY(effectsAlpha).alpha(effectsAlpha).setDuration(150);
        binding.favoritesButton.getRoot().animate().scaleX(favoritesAlpha).scaleY(favoritesAlpha).alpha(favoritesAlpha).setDuration(150);

        switchToActiveSoundGroup();

        if( playDeepLinkPosition > -1)
        {
            // The deep link is used once: later tab clicks neither scroll nor replay. Adapter
            // position 0 is the banner, so the sound sits one row later.
            final int position = playDeepLinkPosition + 1;
            playDeepLinkPosition = -1;
            binding.soundList.scrollToPosition( position);
            // The deep-linked cell is only known once onBindViewHolder has run for it, so a task
            // 1000 ms later scrolls again and, if that cell has been bound, plays it through the
            // adapter's own click logic. For example, quote index 4 becomes adapter position 5.
            queueService.dispatchDelayedInMain(()->{
                View immediatePlayView = soundboardRecyclerAdapter.getImmediatePlayView();
                binding.soundList.scrollToPosition( position);
                if(immediatePlayView != null) {
                    ((ViewHolder)immediatePlayView.getTag()).item.playImmediate = false;
                    soundboardRecyclerAdapter.clearImmediatePlayView();
                    soundboardRecyclerAdapter.onClick(immediatePlayView);
                }
            }, 1000);
        }
    }

    MediaPlayer mediaPlayer;

    /**
     * Stops and releases the current player but leaves the field set; callers assign a new player
     * or null right after. An IllegalStateException from a player in the wrong state is logged and
     * skipped.
     */
    private void ensureMediaPlayer()
    {
        if( this.mediaPlayer != null)
        {
            try
            {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
            }
            catch( IllegalStateException e)
            {
                LogInstrumentation.d(ME, e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * The overlay is kept disabled, and shown only while there are no favorites.
     */
    private void enableFavorites()
    {
        binding.dragFavoriteSoundsOverlay.setEnabled( false);
        if( soundBoardService.isFavoriteSoundsEmpty())
        {
            binding.dragFavoriteSoundsOverlay.setVisibility( View.VISIBLE);
        }
        else
        {
            binding.dragFavoriteSoundsOverlay.setVisibility( View.GONE);
        }
    }

    /**
     * Draws the drag shadow as a half-transparent tint, then the theme's box drawable, then the
     * cell itself, all at the cell's size.
     */
    public static class ShadowBuilder extends View.DragShadowBuilder
    {
        Drawable shadow;
        Drawable background;

        public ShadowBuilder(View v, int tintColor, Drawable shadow)
        {
            super(v);
            this.background = new ColorDrawable( tintColor);
            // 128 of 255, so the tint is about half transparent.
            this.background.setAlpha( 128);
            this.shadow = shadow;
        }

        @Override
        public void onProvideShadowMetrics( Point outShadowSize, Point outShadowTouchPoint)
        {
            View v = getView();

            int width = v.getWidth();
            int height = v.getHeight();
            // The touch point is the bottom centre, so a 300 by 200 cell is held at (150, 200) and
            // the shadow sits above the finger.
            int x = width / 2;
            int y = height;

            background.setBounds( 0, 0, width, height);
            shadow.setBounds( 0, 0, width, height);
            outShadowSize.set( width, height);
            outShadowTouchPoint.set( x, y);
        }

        @Override
        public void onDrawShadow(Canvas canvas)
        {
            background.draw( canvas);
            shadow.draw( canvas);
            getView().draw( canvas);
        }
    }

    @Override
    protected boolean shouldRelayoutViews()
    {
        return true;
    }

    /**
     * When idle, each visible child is passed to postAnimateBox, which skips cells that are
     * already animated; otherwise every target is stopped.
     */
    private void animateBoxCheckStateChange()
    {
        RecyclerView list = binding.soundList;
        if( list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
        {
            int len = list.getChildCount();
            for(int i = 0; i < len; ++i)
                this.postAnimateBox( list.getChildAt( i));
        }
        else
        {
            this.stopSoundListViewAnimations();
        }
    }

    /**
     * Called from binding, so a cell bound during a scroll is only prepared and gets its animation
     * when scrolling stops.
     */
    public void animateBoxImmediate(View boxView)
    {
        if( binding.soundList.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
            postAnimateBox(boxView);
        else
            preAnimateBox(boxView);
    }

    /**
     * Hides the static background (INVISIBLE keeps its space in the layout) and makes the texture
     * view non-opaque so it can show animation frames, and marks the cell as not animated.
     */
    public void preAnimateBox(View boxView)
    {
        if( boxView.getTag() == null)
            return;

        synchronized( synchObject)
        {
            TextureView textureView = ViewFinder.findTextureViewById( boxView, R.id.textureView);
            View bgView = boxView.findViewById( R.id.bgView);
            bgView.setVisibility( View.INVISIBLE);
            textureView.setOpaque( false);
            ViewHolder holder = (ViewHolder)boxView.getTag();
            holder.animated = false;
        }
    }

    /**
     * Builds a target from the frame files in the asset folder named by the animation path
     * resource plus "/" and the theme name, with the background view as partner. The target is
     * restricted according to the scroll state, then added both to animationTargets and to the
     * provider, and the holder is marked animated so later calls skip this cell.
     */
    public void postAnimateBox(View boxView)
    {
        if( boxView.getTag() == null)
            return;

        synchronized( synchObject)
        {
            TextureView textureView = ViewFinder.findTextureViewById( boxView, R.id.textureView);
            ViewHolder viewHolder = (ViewHolder)boxView.getTag();

            if(viewHolder.animated)
                return;

            View bgView = boxView.findViewById( R.id.bgView);

            Resources res = getResources();
            String boxBGPath = res.getString( R.string.small_box_bg_animation_path);
            String theme = res.getString( getThemeResource( R.attr.theme_name));
            String path = boxBGPath + "/" + theme;
            String[] framePaths = listAssetFiles( path);

            preAnimateBox( boxView);

            AnimationTarget target = new AnimationTarget( textureView, framePaths);
            target.setPartnerView( bgView);
            this.setViewAnimationState( target);
            this.animationTargets.add( target);
            animationProvider.addAnimationTarget(target);
            viewHolder.animated = true;
        }
    }

}
