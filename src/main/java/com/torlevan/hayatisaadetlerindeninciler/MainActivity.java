/*
 * Shows a page bundled in the app's assets in a WebView and applies a text zoom percentage read
 * from the "myPrefs" shared preferences under "zoom_value". Link clicks load inside the same
 * WebView, and the back button walks the WebView history before leaving the activity. Menu items
 * start other activities through implicit action strings. The zoom is read again in onPostResume,
 * so a value saved on another screen takes effect as soon as this activity returns to the
 * foreground.
 */
package com.torlevan.hayatisaadetlerindeninciler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {

    /**
     * Loads every requested URL in this same WebView, and returns true so the system does not pass
     * the link to another app.
     */
    private class ourBrowser extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    SharedPreferences getData;
    /**
     * Text zoom as a percentage of normal size, taken from preferences; 100 when nothing has been
     * stored yet.
     */
    private int zoomValue;
    TextView zoomValueText;

    WebView myWebView1;
    private static final String url = "file:///android_asset/a.html";

    /**
     * Goes back one page inside the WebView while it has history, and closes the activity only
     * when there is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (myWebView1.canGoBack()) {
            myWebView1.goBack();
        } else {
            super.onBackPressed();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before the zoom is applied at the end of onCreate, because it fills zoomValue.
        getSettings();

        zoomValueText = (TextView) findViewById(R.id.tvZoomValue);

        myWebView1 = (WebView) findViewById(R.id.wvPage1);
        myWebView1.getSettings()
                .setJavaScriptEnabled(true);
        WebSettings ws = myWebView1.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView1.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Together with the next line, pinch zoom is enabled while the on-screen zoom buttons stay
        // hidden.
        myWebView1.getSettings().setDisplayZoomControls(false);
        myWebView1.getSettings().setBuiltInZoomControls(true);
        myWebView1.getSettings().setLoadsImagesAutomatically(true);
        myWebView1.getSettings().setPluginState(WebSettings.PluginState.ON);
        myWebView1.setWebViewClient(new WebViewClient());
        myWebView1.setWebChromeClient(new WebChromeClient());
        // Allows media to start playing without the user tapping first.
        myWebView1.getSettings().setMediaPlaybackRequiresUserGesture(false);
        myWebView1.loadUrl("javascript:(function() { " +
                "document.getElementById('video').play(); " +
                "})()");
        myWebView1.loadUrl("javascript:(function() { " +
                "document.getElementById('video').pause(); " +
                "})()");
        // Replaces the plain WebViewClient set above, so from here on ourBrowser handles all
        // navigation.
        myWebView1.setWebViewClient(new ourBrowser());
        myWebView1.loadUrl(url);

        WebSettings mySettings = myWebView1.getSettings();
        // Example: a stored 150 draws the text at 150% size, and the label shows "150%".
        mySettings.setTextZoom(zoomValue);
        zoomValueText.setText(String.valueOf(zoomValue) + "%");
    }

    /**
     * Reads the same key that the Settings screen writes, falling back to 100 when the key is
     * absent.
     */
    private void getSettings(){
        getData = getSharedPreferences("myPrefs", MODE_PRIVATE);
        zoomValue = getData.getInt("zoom_value", 100);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_new:
                Intent iNew = new Intent("nbstutorials.com.zoomwebview.NEW");
                startActivity(iNew);
                break;
            case R.id.action_settings:
                Intent iSettings = new Intent("nbstutorials.com.zoomwebview.SETTINGS");
                startActivity(iSettings);
                break;
        }
        // The call to super still runs after either item starts its activity, and items with other
        // IDs are only passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostResume() {
        // Runs each time the activity comes back to the foreground, and also right after onCreate
        // on first start, so the current preference is always applied.
        getSettings();
        WebSettings mySettings = myWebView1.getSettings();
        mySettings.setTextZoom(zoomValue);
        zoomValueText.setText(String.valueOf(zoomValue) + "%");
        super.onPostResume();
    }
}
