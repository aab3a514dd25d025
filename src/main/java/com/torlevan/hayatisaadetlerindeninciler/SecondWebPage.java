/*
 * Shows a remote web page in a WebView and sizes its text with the same "zoom_value" preference
 * from "myPrefs" that the main screen uses. Link clicks stay inside the WebView through
 * ourBrowser. The menu offers only the settings action. The zoom is applied once in onCreate and
 * again in every onResume, so a change saved on the settings screen shows on return.
 */
package com.torlevan.hayatisaadetlerindeninciler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

public class SecondWebPage extends AppCompatActivity {

    /**
     * Keeps every clicked link inside this WebView; returning true marks the load as handled here.
     */
    private class ourBrowser extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    WebView myWebView2;
    private static final String url = "http://pages.example";

    SharedPreferences getData;
    private int zoomValue;
    TextView zoomValueText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_web);
        getSettings();

        zoomValueText = (TextView) findViewById(R.id.tvZoomValue);

        // The ID is looked up in the activity_second_web layout set just above.
        myWebView2 = (WebView) findViewById(R.id.wvPage1);
        myWebView2.getSettings()
                .setLoadsImagesAutomatically(true);
        myWebView2.getSettings()
                .setJavaScriptEnabled(true);
        myWebView2.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        myWebView2.setWebViewClient(new ourBrowser());
        myWebView2.loadUrl(url);

        WebSettings mySettings = myWebView2.getSettings();
        // The stored percentage becomes the WebView text zoom, and the label repeats it, e.g.
        // "75%".
        mySettings.setTextZoom(zoomValue);
        zoomValueText.setText(String.valueOf(zoomValue) + "%");
    }

    /**
     * Default of 100 means normal text size until a value is saved.
     */
    private void getSettings(){
        getData = getSharedPreferences("myPrefs", MODE_PRIVATE);
        zoomValue = getData.getInt("zoom_value", 100);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_second, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Starts the settings screen through an implicit action string; any other item is only
            // passed to super.
            Intent iSettings = new Intent("nbstutorials.com.zoomwebview.SETTINGS");
            startActivity(iSettings);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reloads the preference before super.onResume, so returning from settings after saving
        // 125 shows the text at 125%.
        getSettings();
        WebSettings mySettings = myWebView2.getSettings();
        mySettings.setTextZoom(zoomValue);
        zoomValueText.setText(String.valueOf(zoomValue) + "%");
        super.onResume();
    }
}
