/*
 * Home screen with two buttons leading to the fact form and the name-meaning form, a link that
 * opens a bundled privacy policy, and a custom exit dialog on back. When a connection is reported
 * it shows a short wait dialog while the interstitial is set up and the banner loads; offline it
 * shows an alert instead. Each button shows a one-second HUD, then opens its screen and, when
 * connected, requests an interstitial. loadingDialog is shared by showLoading, its delayed dismiss
 * and onDestroy.
 */
package com.velleren.mynamefact.whatisyourname;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ActStart extends AppCompatActivity {

    Button factButton;
    Button meaningButton;
    TextView policyButton;
    LinearLayout bannerLayout;
    KProgressHUD progressHud;
    ProgressDialog loadingDialog;

    /**
     * Shows a spinner that back and outside taps do not close; only the delayed task closes it,
     * 2500 ms later.
     */
    private void showLoading() {
        try {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setMessage("Please Wait...");
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            loadingDialog.setProgress(0);
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                loadingDialog.dismiss();
            }
        }, 2500);
    }

    // The wait dialog goes with the screen, so the delayed dismiss finds it already closed.
    @Override
    protected void onDestroy() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Shows the policy page from the app's assets inside an alert that only the Close button
     * dismisses. Any exception while building or showing it is swallowed.
     */
    private void showPolicy() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Privacy - Policy\n");
            builder.setCancelable(false);

            WebView webView = new WebView(this);
            webView.loadUrl("file:///android_asset/policy.html");
            // Loading the link in the same WebView and returning true keeps links inside the
            // dialog instead of handing them to an outside browser.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, String u) {
                    v.loadUrl(u);
                    return true;
                }
            });

            builder.setView(webView);

            builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                    dialogInterface.dismiss();

                }
            });

            builder.show();

        } catch (Exception e) {

        }
    }

    /**
     * Alert the user cannot cancel; "Try Again" only closes it and does not check the connection
     * again. The buttons still work offline, and each skips the interstitial when no connection is
     * reported.
     */
    public void showConnectionError() {
        try {

            AlertDialog myAlert = new AlertDialog.Builder(this).create();
            myAlert.setTitle("Alert");
            myAlert.setCancelable(false);
            myAlert.setMessage("Please, Check Your Internet Connection");
            myAlert.setButton(AlertDialog.BUTTON_NEUTRAL, "Try Again", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();

                }
            });

            myAlert.show();
        } catch (Exception e) {
        }
    }

    /**
     * super is not called, so back never closes this screen directly; the user must choose Exit or
     * Cancel in the dialog.
     */
    @Override
    public void onBackPressed() {

        View view = LayoutInflater.from(ActStart.this).inflate(R.layout.dg_exit, null);

        final Dialog exitDialog = new Dialog(ActStart.this);

        exitDialog.setContentView(view);
        exitDialog.setCancelable(false);

        final Button exitButton = exitDialog.findViewById(R.id.btnExit);
        Button cancelButton = exitDialog.findViewById(R.id.btnCancel);

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // finishAffinity closes this activity and the ones below it in the task, leaving
                // the app.
                finishAffinity();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_start);

        bannerLayout = findViewById(R.id.am_banner);

        // Ad setup happens only when a connection is reported at creation; otherwise the alert is
        // shown and neither ad call runs for this screen.
        if (AdConfig.isNetworkConnected(ActStart.this)) {
            showLoading();
            AdMobAds.initInterstitial(ActStart.this);
            AdMobAds.loadBanner(bannerLayout, this);

        } else {
            showConnectionError();
        }

        factButton = findViewById(R.id.btnFact);
        factButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // The user cannot cancel the HUD, so it stays for the full second before the
                    // delayed task dismisses it and starts ActFact.
                    progressHud = KProgressHUD.create(ActStart.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Loading").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            progressHud.dismiss();

                            Intent factIntent = new Intent(ActStart.this, ActFact.class);
                            startActivity(factIntent);

                            // The connection is checked again at this point, since it may have
                            // changed since onCreate.
                            if (AdConfig.isNetworkConnected(ActStart.this)) {
                                AdMobAds.showInterstitial(ActStart.this);
                            }

                        }
                    }, 1000);

            }
        });

        meaningButton = findViewById(R.id.btnMeaning);
        meaningButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // Same flow as the fact button but leading to ActMean; progressHud is
                    // reassigned on each tap of either button.
                    progressHud = KProgressHUD.create(ActStart.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Loading").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            progressHud.dismiss();

                            Intent meanIntent = new Intent(ActStart.this, ActMean.class);
                            startActivity(meanIntent);

                            if (AdConfig.isNetworkConnected(ActStart.this)) {
                                AdMobAds.showInterstitial(ActStart.this);
                            }

                        }
                    }, 1000);


            }
        });

        policyButton = findViewById(R.id.btnPolicy);
        policyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPolicy();

            }
        });


    }
}
