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

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void storeZoom(int zoom) {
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
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity((Class<Activity>) type, launch).setup();
    }

    @Test
    public void startsFromLauncherWithStoredZoom() throws Exception {
        Activity main = start().get();
        assertTrue(main instanceof MainActivity);
        assertEquals("file:///android_asset/a.html", shadowOf(page(main)).getLastLoadedUrl());
        main.getAssets().open("a.html").close();
        assertEquals("100%", label(main));

        storeZoom(150);
        main = start().get();
        assertEquals("150%", label(main));
        assertEquals(150, page(main).getSettings().getTextZoom());
    }
}
