/*
 * Checks the app's layouts and themes under Robolectric. The main test walks R.layout by
 * reflection and inflates each layout with a themed context built on a host activity. It derives
 * each binding class name with camel() and uses loads() to choose data binding through
 * DataBindingUtil, a plain view binding's static bind, or inflation alone. The other tests bind a
 * margin through a data-binding adapter, check a themed activity's custom action bar, resolve
 * theme attributes and the border frames, and check that buttons in each group differ in colour
 * and label.
 */
package com.evtetec.starwarshub_goo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.di.HasViewInjector;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Every layout of R.layout inflates with the app's theme through its binding class (DataBindingUtil
 * for the data-binding layouts, bind() for the others) with all bound views present, or, where no
 * binding class exists, through the inflater.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {
    /**
     * The sign-in SDK's screens, the layout's only users, find did_webview_group as a LinearLayout;
     * its binding class, which nothing uses, says FrameLayout.
     */
    private static final Set<String> UNBOUND = new HashSet<>(Arrays.asList("did_activity_layout"));

    /**
     * The context wraps an activity rather than the application, so views that reach for their
     * activity, like the injecting weather views, find Host. The dark theme supplies the
     * attributes the layouts read. A field initialiser runs for each test instance, so each test
     * gets a fresh activity.
     */
    private final Context context = new ContextThemeWrapper(
            Robolectric.buildActivity(Host.class).create().get(), R.style.AppThemeDark);

    /** An activity as the screens are: the weather screen's views inject themselves through it. */
    public static class Host extends Activity implements HasViewInjector {
        @Override
        public AndroidInjector<View> viewInjector() {
            // The injector does nothing, so views that inject themselves inflate without their
            // dependencies.
            return view -> { };
        }
    }

    @Test
    public void everyLayoutInflatesWithItsBoundViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        int inflated = 0;
        for (Field f : R.layout.class.getFields()) {
            String name = f.getName();
            // Layout ids are static int fields, so getInt(null) reads them.
            int layoutId = f.getInt(null);
            // For example, activity_web_page maps to the app package plus
            // .databinding.ActivityWebPageBinding.
            String binding = R.class.getPackage().getName() + ".databinding." + camel(name) + "Binding";
            // With a null parent the layout's own top view is the root, which is where
            // DataBindingUtil reads the layout tag.
            View root = inflater.inflate(layoutId, null, false);
            assertNotNull(name, root);
            Object bound = null;
            // Layouts in UNBOUND keep bound null, so no binding fields are checked for them.
            if (UNBOUND.contains(name)) {
                bound = null;
            } else if (loads(binding + "Impl")) {
                // through DataBindingUtil, which finds the binding class by the root's layout tag
                bound = DataBindingUtil.bind(root);
                // The class found must be this layout's own Impl, so a tag that resolves to
                // another layout's binding fails.
                assertEquals(name, binding + "Impl", bound.getClass().getName());
                ((ViewDataBinding) bound).executePendingBindings();
            } else if (loads(binding)) {
                // A plain view binding has a static bind(View), and it fails, wrapped here in
                // InvocationTargetException, when a view it requires is missing.
                bound = Class.forName(binding).getMethod("bind", View.class).invoke(null, root);
                assertEquals(name, root, ((ViewBinding) bound).getRoot());
            }
            if (bound != null) {
                // Each public instance field of a binding holds a view with an id (or an included
                // binding). A null one means this configuration of the layout lacks it. Static
                // fields are not bindings and are skipped.
                for (Field view : bound.getClass().getFields()) {
                    if (!Modifier.isStatic(view.getModifiers())) {
                        assertNotNull(name + "." + view.getName(), view.get(bound));
                    }
                }
            }
            inflated++;
        }
        // Every layout field must have reached the end of the loop body.
        assertEquals(R.layout.class.getFields().length, inflated);
    }

    @Test
    public void marginTopBindsThroughTheDataBindingAdapters() {
        View root = LayoutInflater.from(context).inflate(R.layout.activity_web_page, null, false);
        // The Impl is built directly over the inflated root. The null argument is the
        // DataBindingComponent, which is not needed here.
        ActivityWebPageBinding binding = new ActivityWebPageBindingImpl(null, root);
        binding.setMarginTop(42);
        // executePendingBindings runs the margin adapter now instead of at the next frame.
        binding.executePendingBindings();
        // The tag names the view and the attribute it binds, so the bar is found without an id.
        View bar = root.findViewWithTag("actionbar_padding:marginTop");
        // The value set, 42, must reach the bar's top margin unchanged, and the bar's layout
        // params must be MarginLayoutParams for the cast.
        assertEquals(42, ((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin);
    }

    /** A screen as ThemedActivity makes it: the user's theme set before the content. */
    public static class Themed extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme must come before super.onCreate so AppCompat builds the window decor and
            // action bar from the light theme.
            setTheme(R.style.AppThemeLight);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void themesGiveTheScreensAnActionBarWithTheirOwnBar() {
        // setup runs the activity through create, start, resume and visible, so the action bar
        // exists.
        AppCompatActivity screen = Robolectric.buildActivity(Themed.class).setup().get();
        // The theme must give the action bar a custom view that holds the left icon and the title.
        // Without one, getCustomView is null and the lookups fail.
        View bar = screen.getSupportActionBar().getCustomView();
        assertNotNull(bar.findViewById(R.id.actionbar_left_icon));
        assertNotNull(bar.findViewById(R.id.titleText));
    }

    @Test
    public void themesAnswerTheAttributesTheScreensReadWithRJavaIds() {
        // This fails if the generated id of theme_name changes.
        assertEquals(0x7f040424, R.attr.theme_name);
        // Each pair is a theme style and the string its theme_name must resolve to.
        int[][] themes = {{R.style.AppThemeDark, R.string.theme_dark}, {R.style.AppThemeLight, R.string.theme_light},
                {R.style.AppThemeDroid, R.string.theme_droid}};
        for (int[] theme : themes) {
            Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme[0]);
            TypedValue value = new TypedValue();
            // resolveRefs true follows references, so resourceId ends up as the string's id.
            assertTrue(themed.getTheme().resolveAttribute(R.attr.theme_name, value, true));
            assertEquals(theme[1], value.resourceId);
            for (int attr : new int[] {R.attr.dash_board_icons, R.attr.wide_box_background, R.attr.active_color,
                    R.attr.network_error_title, R.attr.nav_main_left_icon, R.attr.feed_fb}) {
                // An attribute counts as unset if it does not resolve or if it resolves to a
                // literal value, such as a raw colour, whose resourceId is 0.
                if (!themed.getTheme().resolveAttribute(attr, value, true) || value.resourceId == 0) {
                    fail(themed.getResources().getResourceEntryName(attr) + " unset in "
                            + themed.getResources().getResourceEntryName(theme[0]));
                }
            }
        }
        // The light theme's call sign is its theme_light string.
        String callSign = RuntimeEnvironment.getApplication().getString(R.string.theme_light);
        // ThemedActivity looks the border frames up by name, built from the theme's call sign
        assertTrue(RuntimeEnvironment.getApplication().getResources().getIdentifier(
                String.format("%s_%s_%05d", "box_border", callSign, 16), "drawable", context.getPackageName()) != 0);
    }

    /**
     * Buttons a user must tell apart: in each group every button shows a colour of its own (not
     * placeholder_icon's) and a word of its own, an ImageButton's in the TextView labelling it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the placeholders' pixels
    public void buttonsToTellApartShowTheirOwnColourAndWord() {
        // Each row holds a layout, then the ids of the buttons in it that must differ.
        int[][] groups = {{R.layout.activity_first_time, R.id.droidButton, R.id.lightButton, R.id.darkButton},
                {R.layout.activity_profile, R.id.droidButton, R.id.lightButton, R.id.darkButton},
                {R.layout.activity_info, R.id.facebookButton, R.id.tumblrButton, R.id.twitterButton,
                        R.id.instagramButton, R.id.youtubeButton},
                {R.layout.activity_sharables, R.id.linkButton, R.id.shareButton, R.id.saveButton},
                {R.layout.activity_selfie, R.id.infoButton, R.id.flipCameraButton, R.id.nudgeButton},
                {R.layout.activity_stickers, R.id.flipCameraButton, R.id.changeCastImageButton,
                        R.id.takePictureImageButton, R.id.weaponImageButton, R.id.resetImageButton}};
        // placeholder_icon, the image the buttons shared, has no R.java entry
        int placeholder = BitmapFactory.decodeResource(context.getResources(), context.getResources()
                .getIdentifier("placeholder_icon", "drawable", context.getPackageName())).getPixel(0, 0);
        // Only pixel (0, 0) of each bitmap is compared. Each image must be a BitmapDrawable for
        // the cast below.
        for (int[] group : groups) {
            View root = LayoutInflater.from(context).inflate(group[0], null, false);
            // Seeding the set with the placeholder's colour makes add return false, and the assert
            // fail, for a button still showing it.
            Set<Integer> colours = new HashSet<>(Collections.singleton(placeholder));
            Set<String> words = new HashSet<>();
            for (int i = 1; i < group.length; i++) {
                View button = root.findViewById(group[i]);
                // ImageButton extends ImageView, so this test also takes image buttons.
                boolean imageButton = button instanceof ImageView; // else an included layout: icon and title
                ImageView image = imageButton ? (ImageView) button : button.findViewById(R.id.iconImageView);
                // An image button's word is the TextView whose labelFor names it. An included
                // layout keeps its own titleTextView.
                TextView word = imageButton ? labelOf(root, group[i]) : button.findViewById(R.id.titleTextView);
                // The message reads like activity_info.facebookButton, naming the layout and the
                // button.
                String name = context.getResources().getResourceEntryName(group[0]) + "." + context.getResources().getResourceEntryName(group[i]);
                assertTrue(name, colours.add(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0)));
                assertNotNull(name, word);
                // A label already seen makes add return false, so two buttons with one word fail.
                assertTrue(name + " " + word.getText(), words.add(word.getText().toString()));
            }
        }
    }

    /**
     * This is a depth-first search for the first TextView whose labelFor equals id. It returns
     * null when none matches, which assertNotNull then reports.
     */
    private static TextView labelOf(View view, int id) {
        if (view instanceof TextView && view.getLabelFor() == id) {
            return (TextView) view;
        }
        // Testing for ViewGroup in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView label = labelOf(((ViewGroup) view).getChildAt(i), id);
            if (label != null) {
                return label;
            }
        }
        return null;
    }

    /**
     * Only ClassNotFoundException counts as absent. Class.forName also initialises a class it
     * finds.
     */
    private static boolean loads(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * For example, activity_web_page becomes ActivityWebPage. Every part between underscores must
     * be non-empty, since charAt(0) throws on an empty one.
     */
    private static String camel(String layout) {
        StringBuilder s = new StringBuilder();
        for (String part : layout.split("_")) {
            s.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return s.toString();
    }
}
