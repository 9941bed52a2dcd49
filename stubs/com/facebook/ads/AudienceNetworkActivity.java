/*
 * Stand-in for the Facebook Audience Network SDK's full-screen ad (see Ad): a placeholder screen
 * saying it is an ad, closed by a tap, after which the interstitial's listener hears it was
 * dismissed.
 */
package com.facebook.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AudienceNetworkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        // A fixed placeholder, where the real screen renders the fetched ad.
        placeholder.setText("Ad\n\nTap to close");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(0xFFBBDEFB);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setContentView(placeholder);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing() && InterstitialAd.showing != null) {
            InterstitialAd.showing.dismissed();
            InterstitialAd.showing = null;
        }
    }
}
