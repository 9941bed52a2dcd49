/*
 * Takes a name, saves it in the private "lol" preferences under "myname", and opens ActMeanFinal
 * with the same text as the "name" extra. Ads are loaded on creation when a connection is
 * reported.
 */
package com.velleren.mynamefact.whatisyourname;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ActMean extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_mean);

        bannerLayout = findViewById(R.id.am_banner);

        if (AdConfig.isNetworkConnected(ActMean.this)) {
            FacebookAds.loadFacebookInterstitial(ActMean.this);
            AdMobAds.loadBanner(bannerLayout, ActMean.this);
        }

        nameInput = findViewById(R.id.etMean);
        meanButton = findViewById(R.id.btnFindMean);


        meanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Only a zero-length entry is stopped here; the text is not trimmed, so spaces
                    // count as a name.
                    if (nameInput.getText().toString().length() == 0) {

                        nameInput.setError("Enter Your Name!");
                    } else {

                        SharedPreferences.Editor editor = getSharedPreferences("lol", MODE_PRIVATE).edit();
                        editor.putString("myname", "" + nameInput.getText().toString());
                        // commit writes synchronously, so the name is stored before the next
                        // screen starts.
                        editor.commit();
                        Intent meanIntent = new Intent(ActMean.this, ActMeanFinal.class);
                        // The "name" extra is what ActMeanFinal reads to build its card.
                        meanIntent.putExtra("name", "" + nameInput.getText());
                        startActivity(meanIntent);
                    }

            }
        });


    }

    EditText nameInput;
    Button meanButton;
    LinearLayout bannerLayout;
}
