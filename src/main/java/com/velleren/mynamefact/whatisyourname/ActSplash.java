/*
 * Shows a splash layout for one second, then makes sure the app may write to external storage
 * before moving on to ActStart. Below Android M, or when the permission is already granted, it
 * goes straight on; otherwise it asks the user and waits for the answer in
 * onRequestPermissionsResult. A denial closes the app.
 */
package com.velleren.mynamefact.whatisyourname;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public class ActSplash extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_splash);

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // Back during the delay finishes the splash, and then nothing more opens.
                if (!isFinishing())
                    checkStoragePermission();
            }
        }, 1000);
    }

    //Storage Permission
    public boolean checkStoragePermission() {
        // Before Android M, permissions listed in the manifest are granted at install time, so no
        // runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openStartScreen();
            return true;

        } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            openStartScreen();
            return true;
        } else {

            // The answer arrives later in onRequestPermissionsResult; the false returned here only
            // means the start screen has not been opened yet. Request code 1 is not checked there.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A cancelled or interrupted request answers with empty arrays, and then nothing happens.
        if (grantResults.length == 0)
            return;

        // Only the first result is read, since exactly one permission was requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            openStartScreen();
        } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {

            Toast.makeText(ActSplash.this, "Please, Accept the Permission to Save Image", Toast.LENGTH_SHORT).show();
            // finishAffinity closes this activity and those below it in the same task, so the app
            // exits instead of staying on the splash.
            finishAffinity();
        }
    }

    //Open Start Activity
    public void openStartScreen() {
        startActivity(new Intent(ActSplash.this, ActStart.class));
        // finish removes the splash, so pressing back on the start screen does not return here.
        finish();
    }
}
