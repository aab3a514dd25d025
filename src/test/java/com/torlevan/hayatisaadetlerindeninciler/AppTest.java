/*
 * Robolectric tests that drive the app's activities through their lifecycle and check the zoom
 * setting, page loading, link handling, back navigation and menu navigation. All the activities
 * share one state: the integer "zoom_value" in the "myPrefs" preferences. Each test writes that
 * value before it builds the activity that should read it. It then checks the label text and the
 * WebView text zoom that result, or the radio button that Settings checks. Helpers find views by
 * id and resolve started intents to class names, so each test only compares plain values.
 */
package com.torlevan.hayatisaadetlerindeninciler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * All the activities in a test share this Application, so preferences written through it are
     * the ones they read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void storeZoom(int zoom) {
        // commit() writes synchronously, so an activity built right after this call already sees
        // the new value.
        app.getSharedPreferences("myPrefs", 0).edit().putInt("zoom_value", zoom).commit();
    }

    private static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvZoomValue)).getText().toString();
    }

    private static WebView page(Activity activity) {
        return (WebView) activity.findViewById(R.id.wvPage1);
    }

    /** Starts the launcher entry of the manifest, as the home screen does. */
    private ActivityController<Activity> start() throws Exception {
        // Takes the launcher activity from the manifest instead of naming a class, so this also
        // checks that MainActivity is the launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast is unchecked because buildActivity needs a concrete Class of Activity. setup()
        // runs create, start and resume.
        return Robolectric.buildActivity((Class<Activity>) type, launch).setup();
    }

    @Test
    public void startsFromLauncherWithStoredZoom() throws Exception {
        Activity main = start().get();
        assertTrue(main instanceof MainActivity);
        assertEquals("file:///android_asset/a.html", shadowOf(page(main)).getLastLoadedUrl());
        // Opening the asset shows that the URL just loaded names a file that exists in assets.
        main.getAssets().open("a.html").close();
        // With no stored value the label shows the default, 100%.
        assertEquals("100%", label(main));

        storeZoom(150);
        main = start().get();
        assertEquals("150%", label(main));
        assertEquals(150, page(main).getSettings().getTextZoom());
    }

    @Test
    public void linksStayInTheirView() {
        for (Class<? extends Activity> type : new Class[] {MainActivity.class, SecondWebPage.class}) {
            WebView view = page(Robolectric.buildActivity(type).setup().get());
            String link = "file:///android_asset/b.html";
            // A true result, together with the link becoming the last loaded URL, shows the client
            // loads links into the same WebView.
            assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
            assertEquals(link, shadowOf(view).getLastLoadedUrl());
        }
    }

    @Test
    public void backWalksHistoryThenCloses() throws Exception {
        Activity main = start().get();
        WebView view = page(main);
        shadowOf(view).pushEntryToHistory("file:///android_asset/a.html");
        shadowOf(view).pushEntryToHistory("file:///android_asset/b.html");
        // Two history entries are pushed. The first back press moves to a.html, so the activity
        // stays open and no history is left.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        assertFalse(view.canGoBack());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private String chooseFromMenu(Activity activity, int item) {
        Menu menu = new RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu));
        activity.onOptionsItemSelected(menu.findItem(item));
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Resolving the intent through the package manager gives a class name for both explicit
        // and implicit intents.
        return app.getPackageManager().resolveActivity(started, 0).activityInfo.name;
    }

    @Test
    public void menusOpenTheirScreens() throws Exception {
        // With checking on, starting an intent that matches no manifest activity throws, so every
        // menu target must be declared.
        shadowOf(app).checkActivities(true);
        Activity main = start().get();
        assertEquals(SecondWebPage.class.getName(), chooseFromMenu(main, R.id.action_new));
        assertEquals(Settings.class.getName(), chooseFromMenu(main, R.id.action_settings));
        Activity second = Robolectric.buildActivity(SecondWebPage.class).setup().get();
        assertEquals(Settings.class.getName(), chooseFromMenu(second, R.id.action_settings));
    }

    @Test
    public void secondPageOpensWithStoredZoom() {
        storeZoom(75);
        Activity second = Robolectric.buildActivity(SecondWebPage.class).setup().get();
        // Unlike MainActivity, the second page loads a remote URL and not an asset.
        assertEquals("http://pages.example", shadowOf(page(second)).getLastLoadedUrl());
        assertEquals("75%", label(second));
        assertEquals(75, page(second).getSettings().getTextZoom());
    }

    private int checkedStep() {
        Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
        return ((RadioGroup) settings.findViewById(R.id.rgZoom)).getCheckedRadioButtonId();
    }

    @Test
    public void settingsChecksStoredStep() {
        // With nothing stored, the 100% step is checked.
        assertEquals(R.id.rb100percent, checkedStep());
        storeZoom(60);
        assertEquals(R.id.rb400percent, checkedStep());
    }

    @Test
    public void savedZoomAppliesOnReturn() throws Exception {
        ActivityController<Activity> main = start();
        ActivityController<SecondWebPage> second = Robolectric.buildActivity(SecondWebPage.class).setup();
        // Both pages are paused before the save, so the assertions below show that resuming
        // re-reads the stored zoom.
        main.pause();
        second.pause();

        Activity settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((RadioGroup) settings.findViewById(R.id.rgZoom)).check(R.id.rb125percent);
        // Save stores the checked step (125), finishes Settings, and a new Settings instance
        // checks the matching button.
        settings.findViewById(R.id.btSave).performClick();
        assertEquals(125, app.getSharedPreferences("myPrefs", 0).getInt("zoom_value", 0));
        assertTrue(settings.isFinishing());
        assertEquals(R.id.rb125percent, checkedStep());

        // After resuming, both pages show the new value without being recreated.
        for (Activity page : new Activity[] {main.resume().get(), second.resume().get()}) {
            assertEquals("125%", label(page));
            assertEquals(125, page(page).getSettings().getTextZoom());
        }
    }
}
