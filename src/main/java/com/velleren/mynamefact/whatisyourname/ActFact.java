/*
 * Collects a name and a gender choice, checks both, and after a one-second loading spinner opens
 * ActFactFinal with them as the "name" and "gender" extras. When a connection is reported, ads
 * load on creation and an interstitial is requested right after the next screen starts. The reset
 * button empties the field and the gender choice so the form starts over.
 */
package com.velleren.mynamefact.whatisyourname;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ActFact extends AppCompatActivity {

    KProgressHUD progressHud;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_fact);

        bannerLayout = findViewById(R.id.am_banner);

        // Ads are requested only when AdConfig.isNetworkConnected reports a connection; offline
        // neither call is made.
        if (AdConfig.isNetworkConnected(ActFact.this)) {
            FacebookAds.loadFacebookInterstitial(ActFact.this);
            AdMobAds.loadSmartBanner(bannerLayout, ActFact.this);
        }

        factButton = findViewById(R.id.btnFact);
        resetButton = findViewById(R.id.btnReset);

        nameInput = findViewById(R.id.etName);
        maleButton = findViewById(R.id.rbMale);
        femaleButton = findViewById(R.id.rbFemale);

        genderGroup = findViewById(R.id.radioGP);

        //Show and fact find action defined
        factButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both checks run before flag is read, so a missing name and a missing gender are
                // reported on the same tap; flag stays 0 only when both pass.
                int flag = 0;
                // The name is trimmed first, so an entry of only spaces counts as empty.
                if (nameInput.getText().toString().trim().isEmpty()) {
                    flag = 1;
                    nameInput.setError("Enter Your Name!");
                }

                if (!maleButton.isChecked() && !femaleButton.isChecked()) {
                    flag = 1;

                    Toast.makeText(ActFact.this, "Please, Select Gender", Toast.LENGTH_SHORT).show();
                }



                if (flag == 0) {

                    // The user cannot cancel the HUD; it closes only when the delayed task below
                    // runs 1000 ms later.
                    progressHud = KProgressHUD.create(ActFact.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Loading").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            progressHud.dismiss();

                            Intent factIntent = new Intent(ActFact.this, ActFactFinal.class);
                            // Name and gender are read when the delay ends, not at the tap, so
                            // they reflect the form as it is one second later.
                            factIntent.putExtra("name", nameInput.getText().toString().trim());
                            // Male is only the starting value; the branch below always overwrites
                            // it, and whenever the male button is not checked the extra is
                            // "Female".
                            String gender = "Male";
                            if (maleButton.isChecked())
                                gender = "Male";
                            else
                                gender = "Female";

                            factIntent.putExtra("gender", gender);
                            startActivity(factIntent);

                            // The interstitial is requested only after the next screen has been
                            // started, and the connection is checked again at that moment.
                            if (AdConfig.isNetworkConnected(ActFact.this)) {
                                AdMobAds.showInterstitial(ActFact.this);
                            }

                        }
                    }, 1000);
                }
            }
        });

        // Clears both the name and the gender so the form returns to its starting state.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                nameInput.setText(null);

                if (maleButton.isChecked())
                    maleButton.setChecked(false);
                if (femaleButton.isChecked())
                    femaleButton.setChecked(false);

                maleButton.setChecked(false);
                femaleButton.setChecked(false);
                // Unchecking a button alone leaves the group holding its id, so the group is cleared
                // too, or the next click on that button would be undone.
                genderGroup.clearCheck();
            }
        });

    }

    /**
     * Views found once in onCreate and shared by both click listeners.
     */
    EditText nameInput;
    RadioButton maleButton;
    RadioButton femaleButton;
    RadioGroup genderGroup;
    Button factButton;
    Button resetButton;
    LinearLayout bannerLayout;
}
