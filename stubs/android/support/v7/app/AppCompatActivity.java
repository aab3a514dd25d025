/*
 * Stand-in for the support library's AppCompatActivity, whose dependencies no registry here serves.
 * The activities call only android.app.Activity's own members, so it adds nothing to Activity.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
