/*
 * Lets the user pick a text zoom percentage from a radio group and stores it as an integer under
 * "zoom_value" in the "myPrefs" shared preferences, which the page screens read when they resume.
 * On opening, the button that matches the stored value is checked. Save turns the chosen button's
 * label into a number, writes it, and closes the screen.
 */
package com.torlevan.hayatisaadetlerindeninciler;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Settings extends AppCompatActivity {

    SharedPreferences zoomPrefs;
    RadioGroup radioGroupZoom;
    RadioButton radioButtonZoom;
    private int zoomValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        radioGroupZoom = (RadioGroup)findViewById(R.id.rgZoom);
        Button save = (Button)findViewById(R.id.btSave);
        zoomPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Must follow the assignments of radioGroupZoom and zoomPrefs, because it uses both.
        setRadioButton();

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int selectedId = radioGroupZoom.getCheckedRadioButtonId();
                radioButtonZoom = (RadioButton) findViewById(selectedId);
                // Drops the last character of the label and parses the rest: "150%" has length 4,
                // so substring(0, 3) gives "150", which becomes 150. A remainder that is not an
                // integer makes parseInt throw NumberFormatException.
                String zoomString = radioButtonZoom.getText().toString();
                int zoomStringLength = zoomString.length();
                int zoomValue = Integer.parseInt(zoomString.substring(0, zoomStringLength-1));
                SharedPreferences.Editor editor = zoomPrefs.edit();
                editor.putInt("zoom_value", zoomValue);
                // commit writes synchronously, so the value is stored before finish() brings back
                // the previous screen, which reads it on resume.
                editor.commit();
                finish();//go back to the previous Activity
            }
        });
    }

    private void setRadioButton(){
        // The value is 100 when nothing is stored, which checks the 100% button.
        zoomValue = zoomPrefs.getInt("zoom_value", 100);
        if(zoomValue == 25){
            radioGroupZoom.check(R.id.rb25percent);
        }else if(zoomValue == 50){
            radioGroupZoom.check(R.id.rb50percent);
        }else if(zoomValue == 75){
            radioGroupZoom.check(R.id.rb75percent);
        }else if(zoomValue == 100){
            radioGroupZoom.check(R.id.rb100percent);
        }else if(zoomValue == 125){
            radioGroupZoom.check(R.id.rb125percent);
        }else if(zoomValue == 150){
            radioGroupZoom.check(R.id.rb150percent);
        }else if(zoomValue == 175){
            radioGroupZoom.check(R.id.rb175percent);
        }else if(zoomValue == 200){
            radioGroupZoom.check(R.id.rb200percent);
        }else if(zoomValue == 300){
            radioGroupZoom.check(R.id.rb300percent);
        }else {
            // Any stored value not in the list above, e.g. 110, checks the 400% button.
            radioGroupZoom.check(R.id.rb400percent);
        }
    }
}
