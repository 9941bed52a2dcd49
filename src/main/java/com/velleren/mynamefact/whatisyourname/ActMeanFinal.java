/*
 * Builds a card that lists each letter of the "name" extra on its own line beside a word ending
 * picked at random for that letter, then lets the user share the card as an image, save it, or
 * open the store page. onCreate fills a table of 26 LetterWords rows, one per letter a to z, and
 * builds both texts in one pass over the name. shareCard and saveCard draw the card layout into a
 * bitmap on a worker thread and write it as a PNG into a folder named after the app. showAd runs
 * only while the shared AdConfig.facebookAdsEnabled flag is set.
 */
package com.velleren.mynamefact.whatisyourname;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class ActMeanFinal extends AppCompatActivity {

    /**
     * firstText holds the letters and secondText the matching endings, one line each, so the two
     * columns line up row for row.
     */
    TextView firstText, secondText;
    RelativeLayout cardLayout;
    ImageView shareView, rateView, saveView;
    KProgressHUD progressHud;
    Uri shareUri;
    /**
     * Filled in alphabet order in onCreate; lookups use the position in this list, not the letter
     * field, so the row at position n must belong to the nth letter.
     */
    public List<LetterWords> entries;
    LinearLayout bannerLayout;
    public String lowerName;

    /**
     * Shows a HUD the user cannot cancel and, 2500 ms later, dismisses it and asks FacebookAds to
     * show its interstitial with the application context.
     */
    private void showAd() {
        // If creating the HUD throws, the exception is ignored and the delayed task is still
        // posted.
        try {


            progressHud = KProgressHUD.create(ActMeanFinal.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Ads Showing").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
        } catch (Exception e) {
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                progressHud.dismiss();
                FacebookAds.showFacebookInterstitial(ActMeanFinal.this.getApplicationContext());
            }
        }, 2500);

    }

    /**
     * Writes the current card to a fixed file and opens the system chooser to send it. The user
     * may cancel the dialog; the worker dismisses it both on success and on any exception.
     */
    public void shareCard() {


        final ProgressDialog loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        try {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {

                        // The bitmap takes the layout's current size, so the card must already be
                        // laid out; a zero width or height makes createBitmap throw, and the catch
                        // below then closes the dialog.
                        Bitmap b = Bitmap.createBitmap(cardLayout.getWidth(), cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);
                        // The background is painted first, or plain white when there is none, so
                        // the PNG has no transparent areas behind the views drawn next.
                        Drawable bgDrawable = cardLayout.getBackground();
                        if (bgDrawable != null)
                            bgDrawable.draw(c);
                        else
                            c.drawColor(Color.WHITE);
                        cardLayout.draw(c);


                        // The folder sits at the root of external storage and is named by the
                        // app_name string; writing here needs the storage permission that
                        // ActSplash requests.
                        File mFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
                        // mkdirs runs unless a plain file holds that path; for a folder that
                        // already exists it does nothing.
                        if (!mFolder.isFile()) {
                            mFolder.mkdirs();
                        }

                        // The same name is used on every share, so each share overwrites the
                        // previous Card.png.
                        File file = new File(mFolder, "Card.png");

                        FileOutputStream fOut = new FileOutputStream(file);
                        // PNG is lossless, so the quality argument 100 does not change the output.
                        b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.close();
                        // From Android M on, the file is offered through the FileProvider with
                        // this authority, which must match the provider declared for the app;
                        // older versions pass a plain file URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            shareUri = FileProvider.getUriForFile(ActMeanFinal.this, "com.velleren.mynamefact.whatisyourname.provider", file);
                        else
                            shareUri = Uri.fromFile(file);


                        loadingDialog.dismiss();

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_STREAM, shareUri);
                        // EXTRA_STREAM carries the image URI, and the chooser lets the user pick
                        // the receiving app.
                        startActivity(Intent.createChooser(share, "Share Card..."));
                    } catch (Exception e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                }
            });
            thread.start();
        } catch (NetworkOnMainThreadException e) {
            e.printStackTrace();

        }
    }

    /**
     * Works like shareCard but keeps every card and shows no progress dialog; failures are only
     * printed.
     */
    public void saveCard() {

        try {
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    try {

                        Bitmap b = Bitmap.createBitmap(cardLayout.getWidth(), cardLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);
                        Drawable bgDrawable = cardLayout.getBackground();
                        if (bgDrawable != null)
                            bgDrawable.draw(c);
                        else
                            c.drawColor(Color.WHITE);
                        cardLayout.draw(c);


                        File mFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
                        if (!mFolder.isFile()) {
                            mFolder.mkdirs();
                        }

                        // The name is "Card_" followed by the current time in milliseconds, so
                        // each save gets its own file and earlier saves are kept.
                        String fileName = "Card_" + System.currentTimeMillis() + ".png";

                        File file = new File(mFolder, fileName);

                        FileOutputStream fOut = new FileOutputStream(file);
                        b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        fOut.close();

                        // Registering the file with the media scanner lets gallery apps list the
                        // new image.
                        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getPath()}, new String[]{"image/*"}, null);

                        // The toast is posted to the main looper because this code runs on the
                        // worker thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {

                                Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_SHORT).show();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
            thread.start();
        } catch (NetworkOnMainThreadException e) {
            e.printStackTrace();

        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_mean_final);
        // With a connection a banner is loaded; without one its container is set to GONE so it
        // takes no space.
        bannerLayout = findViewById(R.id.fb_banner);
        if (AdConfig.isNetworkConnected(ActMeanFinal.this)) {
            FacebookAds.loadFacebookBanner(bannerLayout, this);
            // Clearing the shared flag after the first call keeps later openings of this screen
            // from calling showAd again, as long as nothing sets it back.
            if (AdConfig.facebookAdsEnabled) {
                showAd();
                AdConfig.facebookAdsEnabled = false;
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }


        cardLayout = findViewById(R.id.rl_main);

        entries = new LinkedList<LetterWords>();

        firstText = findViewById(R.id.tvFirst);
        secondText = findViewById(R.id.tvSecond);

        // Lowercased so that only 'a' to 'z' match the table. Any other character, such as a digit
        // or space, adds a line to letters and an empty line to meanings, so the rows stay paired.
        lowerName = getIntent().getExtras().getString("name").toLowerCase();

        // Each row holds a letter and six endings; the shown word is the name's letter followed by
        // an ending, for example 'a' with "rtist" reads as artist. Rows must stay in alphabet
        // order with six words each, since getWord is called with 1 to 6.
        entries.add(new LetterWords('a', "rchitect", "gless", "mazing", "rtist", "thlete", "dventurous"));
        entries.add(new LetterWords('b', "eautiful", "rainy", "est", "eloved", "oundless", "alanced"));
        entries.add(new LetterWords('c', "alm", "lever", "apable", "hampion", "onfident", "harismatic"));
        entries.add(new LetterWords('d', "ecent", "ivine", "iverse", "isciplined", "ynamic", "azzling"));
        entries.add(new LetterWords('e', "nergetic", "ntertaining", "xpressive", "cstatic", "arthly", "nthusiastic"));
        entries.add(new LetterWords('f', "abulous", "unny", "ascinating", "aultless", "earless", "riendly"));
        entries.add(new LetterWords('g', "utsy", "reatest", "orgeous", "lamorous", "entle", "racious"));
        entries.add(new LetterWords('h', "appy", "andsome", "umble", "ealthy", "onest", "umorous"));
        entries.add(new LetterWords('i', "mpressive", "nspiring", "ncredible", "mmortal", "con", "nnovative"));
        entries.add(new LetterWords('j', "ewel", "olly", "ubilant", "ovial", "oy", "oyful"));
        entries.add(new LetterWords('k', "een", "ind", "nowledgeable", "ind", "nowledgeable", "een"));
        entries.add(new LetterWords('l', "eader", "egend", "oyal", "ovely", "ogicial", "uxorious"));
        entries.add(new LetterWords('m', "agical", "iracle", "ajestic", "aestro", "arvellous", "ature"));
        entries.add(new LetterWords('n', "oble", "ice", "atural", "otable", "oticeable", "eutral"));
        entries.add(new LetterWords('o', "bedient", "bservant", "ptimistic", "irginal", "ptimistic", "irginal"));
        entries.add(new LetterWords('p', "owerful", "eace", "ostive", "opular", "atriotic", "erfectionist"));
        entries.add(new LetterWords('q', "uick", "ualified", "uality", "uaint", "uick", "uality"));
        entries.add(new LetterWords('r', "oyal", "uler", "omantic", "eliable", "esponsible", "omantic"));
        entries.add(new LetterWords('s', "aint", "aviour", "eductive", "elf-confident", "imple", "ecure"));
        entries.add(new LetterWords('t', "ruthful", "ough", "rendy", "hankful", "ransparent", "hrilling"));
        entries.add(new LetterWords('u', "ndivided", "ltimate", "nbeaten", "nderstanding", "nique", "nbreakable"));
        entries.add(new LetterWords('v', "ogue", "ictorious", "aluable", "isonary", "ersatile", "ictorious"));
        entries.add(new LetterWords('w', "orthy", "hole", "ise", "onderful", "ealthy", "ell-behaved"));
        entries.add(new LetterWords('x', "factor", "enial", "factor", "factor", "tra", "factor"));
        entries.add(new LetterWords('y', "ield", "oung", "outhful", "ummy", "oung", "ummy"));
        entries.add(new LetterWords('z', "ealous", "ippy", "ingy", "ealous", "ealous", "ippy"));


        // For "Al" this loop gives letters "a\nl\n" and meanings such as "thlete\noyal\n", one
        // line per character, so the two TextViews line up.
        String letters = "";
        String meanings = "";
        for (int x = 0; x < lowerName.length(); x++) {

            letters = letters + lowerName.charAt(x) + "\n";
            // alpha and entries both hold 26 items in the same order, so an index found in alpha
            // picks the matching row.
            String alpha = "abcdefghijklmnopqrstuvwxyz";
            // indexOf gives -1 for a character outside alpha, and the range check gives it an empty line.
            int index = alpha.indexOf(lowerName.charAt(x));
            // nextInt(6) + 1 gives 1 to 6, any of the six words. For example, 'b' with a roll
            // of 2 shows "rainy" beside the b.
            if (index < entries.size() && index > -1) {
                meanings = meanings + entries.get(index).getWord(new Random().nextInt(6) + 1) + "\n";
            } else
                meanings = meanings + "\n";

        }
        firstText.setText(letters);
        secondText.setText(meanings);


        shareView = findViewById(R.id.share);
        rateView = findViewById(R.id.rate);
        saveView = findViewById(R.id.save);

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCard();
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market: URI opens the store page for this package; when no app can
                    // handle it, startActivity throws ActivityNotFoundException and a toast is
                    // shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ActMeanFinal.this, "Unable to find application", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    /**
     * One letter with six word endings. The letter field is stored but never read by the lookup in
     * onCreate, which goes by list position.
     */
    public static class LetterWords {
        public char letter = 'a';
        public String word1 = "";
        public String word2 = "";
        public String word3 = "";
        public String word4 = "";
        public String word5 = "";
        public String word6 = "";

        public LetterWords(char letter, String word1, String word2, String word3, String word4, String word5, String word6) {
            this.letter = letter;
            this.word1 = word1;
            this.word2 = word2;
            this.word3 = word3;
            this.word5 = word5;
            this.word6 = word6;
            this.word4 = word4;
        }

        /**
         * Maps 1 to 6 onto word1 to word6; any other value, such as 0 or 7, falls back to word1.
         */
        public String getWord(int i) {

            switch (i) {
                case 1:
                    return word1;
                case 2:
                    return word2;
                case 3:
                    return word3;
                case 4:
                    return word4;
                case 5:
                    return word5;
                case 6:
                    return word6;
                default:
                    return word1;
            }
        }
    }
}
