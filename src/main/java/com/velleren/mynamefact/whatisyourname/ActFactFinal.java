/*
 * Shows a result card of six randomly picked sentences about a name passed in the launching
 * Intent, and lets the user share it, save it or rate the app from it. onCreate binds the views,
 * reads the "name" and "gender" extras, and then has fillFactLines pick one sentence per line from
 * a gender-specific pool, in which each of the six lines owns its own block of case numbers. The
 * share and save buttons both redraw the laid-out card into a bitmap on a new worker thread and
 * write it as a PNG in an app-named folder on external storage. Sharing reuses one file and sends
 * it through a chooser, while saving writes a new timestamped file and has it scanned. A save made
 * while ads are enabled and a network is reachable first shows a timed HUD and then requests an
 * interstitial.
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
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;

public class ActFactFinal extends AppCompatActivity {
    /**
     * The card view that share and save render into a bitmap. Its width and height size that
     * bitmap, so it is only usable after layout has given it a non-zero size.
     */
    CardView nameCard;
    LinearLayout nameLayout;
    /**
     * Header text: the name extra followed by one symbol built from a code point in onCreate.
     */
    TextView nameFact ;
    /**
     * The six line views that fillFactLines fills. Line N only receives sentences from the N-th
     * block of case numbers, in both the female and the male pool.
     */
    TextView textLine1 ;
    TextView textLine2;
    TextView textLine3;
    TextView textLine4;
    TextView textLine5;
    TextView textLine6;
    /**
     * Assigned from the "gender" extra before fillFactLines runs. Only the exact strings "Female"
     * and "Male" select a sentence pool.
     */
    String gender = null;
    /**
     * The launching Intent, kept so that fillFactLines can read the name extra again after
     * onCreate reads it for the header.
     */
    Intent intent;
    ImageView shareButton;
    /**
     * Written on the share worker thread and read right after on that same thread to build the
     * share Intent.
     */
    Uri shareUri;

    ImageView rateButton;
    ImageView saveButton;
    LinearLayout bannerLayout;
    /**
     * Kept as a field so that the delayed runnable in showAdThenDismissHud can dismiss the HUD
     * built just before it.
     */
    KProgressHUD progressHud;



    /**
     * Shows a spinning "Ads Showing" HUD, then after 2500 ms dismisses it and requests the
     * interstitial. new Handler() binds to the calling thread's looper, so this must run on a
     * thread that has one; the save click listener calls it on the main thread.
     */
    private void showAdThenDismissHud() {

        // A failure while building or showing the HUD is swallowed here, so the delayed dismissal
        // and ad request below are still scheduled.
        try {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel("Ads Showing")
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();
        } catch (Exception ex) {

        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressHud.dismiss();
                // The application context, not the activity, is handed to the interstitial call.
                FacebookAds.showFacebookInterstitial(getApplicationContext());
            }
        }, 2500L);
    }

    /**
     * Turns a Unicode code point into a String through Character.toChars. Code points above 0xFFFF
     * come back as a surrogate pair, so the result is then two chars long. An invalid code point
     * makes toChars throw IllegalArgumentException.
     */
    public String codePointToString (int code_point){
        char [] charArray = Character.toChars(code_point);
        return new String(charArray);
    }

    /**
     * Picks one sentence for each of the six line views. Both gender and intent must be set first,
     * as onCreate does. The name extra is joined into many sentences by plain concatenation, so a
     * missing extra shows up as the text "null". Line views are only written by matching cases, so
     * a gender other than the two handled strings leaves every line with its layout text.
     */
    public void fillFactLines(){
        String name = intent.getStringExtra("name");
        // equals is exact and case-sensitive, so a value such as "female" matches neither this
        // branch nor the male one.
        if(gender.equals("Female")) {

            // Slot i gets a number from the block of 20 that belongs to line i+1. Math.random()
            // lies in [0,1), so Math.random()*20+21 lies in [21,41), and the int cast truncates it
            // to 21 through 40. For example, 0.5 gives 31.0, so slot 1 becomes 31.
            final Integer [] arrLineTypes = new Integer[6];
            for(int i=0;i<6;i++)
                if (i== 0)arrLineTypes[i]=(int) (Math.random() * 20 + 1);
                else if (i== 1)arrLineTypes[i]=(int) (Math.random() * 20 + 21);
                else if (i== 2)arrLineTypes[i]=(int) (Math.random() * 20 + 41);
                else if (i== 3)arrLineTypes[i]=(int) (Math.random() * 20 + 61);
                else if (i== 4)arrLineTypes[i]=(int) (Math.random() * 20 + 81);
                else if (i== 5)arrLineTypes[i]=(int) (Math.random() * 20 + 101);
            // The six blocks do not overlap and each one covers all values its slot can hold. So
            // each slot's number hits exactly one case, every line view gets one sentence per
            // call, and the order of this loop does not change the result.
            for( int numGen=0;numGen<6;numGen++) {
                // The female cases run 1-20 for textLine1, 21-40 for textLine2, 41-60 for
                // textLine3, 61-80 for textLine4, 81-100 for textLine5 and 101-120 for textLine6.
                // Adding a sentence to a line means widening that slot's random range as well as
                // adding a case.
                switch (arrLineTypes[numGen]) {
        // 1-20

                    case 1: textLine1.setText( " is smart, funny and beautiful."); break;
                    case 2: textLine1.setText( " can do whatever she puts her mind to and she is not a quitter, she does not give up easily on anything or anyone. "); break;
                    case 3: textLine1.setText( " is an amazing friend and she will always be there for you. "); break;
                    case 4: textLine1.setText(" is a great listener and you can always trust her with anything. " ); break;
                    case 5: textLine1.setText( " is completely down to earth and sweet and kind. She is the best friend anybody could ever wish for!"); break;
                    case 6: textLine1.setText("She's the kind of girl who's so loveable that everyone likes her "); break;
                    // Sentences like this one splice the name into the middle of the text, so they
                    // read as written only when the extra holds the bare name.
                    case 7: textLine1.setText("She's beautiful, talented and intelligent af You can not ignore a " +name+ " , if you do, you have forgotten it till you die."); break;
                    case 8: textLine1.setText("She's such a good friend that when she says that she's going to be there for you, she will, till the very end she'll be there for you, if you ever have a " +name+ " in your life, be grateful." ); break;
                    case 9: textLine1.setText(name+" can't be wholly defined in few words because she's so close to perfection that any words for her just won't be good enough.");break;
                    case 10: textLine1.setText(name+" is the definition of compassion. " ); break;

                    case 11: textLine1.setText("An " +name+ " might come off as indifferent and impatient occasionally but it's only because they are working for greater good which takes a lot of effort. "); break;
                    case 12:textLine1.setText(name+" have a lot of talent in the arts and performance arts and have quite a lot of sports potential that they may/may not put to use. "); break;
                    case 13:textLine1.setText("An " +name+ " has a graceful and sophisticated yet simple charm and is naturally beautiful."); break;
                    case 14:textLine1.setText("a very sexy GIRL." ); break;
                    case 15:textLine1.setText("She is really nice, loud, and very sociable. She will be there for you no matter what." ); break;
                    case 16:textLine1.setText("She is unique in every way starting from her name to her looks and personality." ); break;
                    case 17:textLine1.setText("She has a rocken model body that makes other girls jealous, but she is very modest." ); break;
                    case 18:textLine1.setText("If you ever come across a " +name+ " never let her go because she'll be the best thing that you've ever had." ); break;
                    case 19:textLine1.setText("One of the most unique girl you'll ever meet." ); break;
                    case 20:textLine1.setText("She's funny as hell. " ); break;


       // 21-40

                    case 21: textLine2.setText( "Helps everyone great friend crazy about many things. " ); break;
                    case 22: textLine2.setText( "Always will have your back no matter who you are unless you get on her bad; once you on her bad side there's no coming back."); break;
                    case 23: textLine2.setText( "She'll leave you coming back for more; wanted by many."); break;
                    // Labels 24 and 31 share one body. Each of the 20 values in this block is
                    // about equally likely, so this sentence comes up with roughly 2 chances in 20
                    // instead of 1.
                    case 24: case 31: textLine2.setText( "The queen of real goon nation and one of a kind. Never less than awesome"); break;
                    case 25: textLine2.setText(  "The best person ever. She is one of a kind.") ; break;
                    case 26: textLine2.setText(  "Someone who loves and cares for everyone.") ; break;
                    case 27: textLine2.setText(  "Out of anyone any guy would be lucky to be with her or even have her as a friend.") ; break;
                    case 28: textLine2.setText(  "She's smart beuatiful kind and caring.") ; break;
                    case 29: textLine2.setText(  "The most beautiful eyes in the whole wide world. They look like stars and if you look to deep you'll get lost in them.") ; break;
                    case 30: textLine2.setText( "If you know her you wouldn't want to lose her in your life."); break;

                    case 32: textLine2.setText( name +" is a very smart, sweet, good looking and extremely intelligent girl."); break;
                    case 33: textLine2.setText(  "The best friend you'll ever meet.") ; break;
                    case 34: textLine2.setText(  "Hard exterior but if you tunnel through you'll find a sweet, sensitive, wondeful soul.") ; break;
                    case 35: textLine2.setText(  "She loves music.") ; break;
                    case 36: textLine2.setText(  "Black hair, brown eyes, falls in love hard and fast but won't admit it.") ; break;
                    case 37: textLine2.setText(  "Smart and out to prove the world wrong.") ; break;
                    case 38: textLine2.setText(  "She's the girl that will change the world .") ; break;
                    case 39: textLine2.setText( name + "'s have elegance, charm and good taste, are naturally kind, very gentle, and lovers of beauty."); break;
                    case 40: textLine2.setText( name + " is funny smart beautiful and the coolest and most amazing girl you'll ever meet."); break;

        // 41-60

                    case 41: textLine3.setText( "Diplomaitic and urbane."); break;
                    case 42: textLine3.setText( "Romantic and charming."); break;
                    case 43: textLine3.setText( "Easygoing and sociable."); break;
                    case 44: textLine3.setText( "Idealistic and peaceable."); break;
                    case 45: textLine3.setText( "Quiet with the ones she is unfamiliar with, and ecstatic with those she prizes."); break;
                    case 46: textLine3.setText( name + "'s are absolutely stunning, gorgeous, and alluring."); break;
                    case 47: textLine3.setText( "Their eyes, eyebrows, and overall facial structure are striking."); break;
                    case 48: textLine3.setText( name + "'s are extremely caring, affable, and they are very sensitive but tend to hide it."); break;
                    case 49: textLine3.setText( "They are logical, understanding, and see through any trick or gig you try to pull on them."); break;
                    case 50: textLine3.setText( "A " + name + " is a smart and sweet person"); break;

                    case 51: textLine3.setText( "They usually have trouble expressing their emotions in real life, but it takes the right person to see through this barrier and into their true hearts."); break;
                    case 52: textLine3.setText( "Time flies with a" + name + ", as they are simply mesmerizing."); break;
                    case 53: textLine3.setText( name + " is an amazing person."); break;
                    case 54: textLine3.setText( "Somone you can talk to and trust."); break;
                    case 55: textLine3.setText( "Really beautiful has an amazing body."); break;
                    case 56: textLine3.setText( "Loves to party and have fun, and can always make you smile."); break;
                    case 57: textLine3.setText( "She is loyal to people and won't back stab you."); break;
                    case 58: textLine3.setText( "She noticed when your down and always brings you back up."); break;
                    case 59: textLine3.setText( "She is overall funny, kind, a savage, intelligent and just overall an amazing person."); break;
                    case 60: textLine3.setText( name + " is a girl you will want to hold close forever."); break;

        // 61-80

                    case 61: textLine4.setText( "She is a kind and caring person."); break;
                    case 62: textLine4.setText( "She can talk to basically anything or anyone for hours."); break;
                    case 63: textLine4.setText( name + " has beautiful hairs."); break;
                    case 64: textLine4.setText( "She is into trends, but also stand out of the crowd. No matter where she is, she is noticed, and likes it that way."); break;
                    case 65: textLine4.setText( "Modest, but also speak her mind in a way that others can't."); break;
                    case 66: textLine4.setText( "She noticed when your down and always brings you back up."); break;
                    case 67: textLine4.setText( name + " too perfect to describe."); break;
                    case 68: textLine4.setText( "Cute and caring. One of the nicest people you'll meet."); break;
                    case 69: textLine4.setText( "Always genuine and will try and help out if you're in need."); break;
                    case 70: textLine4.setText( "She's beautiful, lovely body and lovely personality."); break;

                    case 71: textLine4.setText( "Loves to party and have fun, and can always make you smile."); break;
                    case 72: textLine4.setText( "You'll fall in love as soon as you meet " + name + ", but be careful because if you break her heart, she'll find it hard to forgive you."); break;
                    case 73: textLine4.setText( name + " is an amazing person."); break;
                    case 74: textLine4.setText( "Somone you can talk to and trust."); break;
                    case 75: textLine4.setText( "Really beautiful has an amazing body."); break;
                    case 76: textLine4.setText( name + " has an amazing personality. Also funny and fun to be around."); break;
                    case 77: textLine4.setText( "She is loyal to people and won't back stab you."); break;
                    case 78: textLine4.setText( "You are really lucky if you have an " + name + " in your life epically if you are dating her."); break;
                    case 79: textLine4.setText( "She is overall funny, kind, a savage, intelligent and just overall an amazing person."); break;
                    case 80: textLine4.setText( "A " + name + " is the best kind of person that you will ever meet."); break;

        // 81-100

                    case 81: textLine5.setText( "She is really funny and sarcastic but really sweet and kindhearted at the same time."); break;
                    case 82: textLine5.setText( "A " + name + " is worthy of being a friend for quite a long time."); break;
                    case 83: textLine5.setText( "You are really lucky if you have an " + name + " in your life epically if you are dating her."); break;
                    case 84: textLine5.setText( name + " is overall funny, kind, a savage, intelligent and just overall an amazing person."); break;
                    case 85: textLine5.setText( name + " is extremely smart, loving and knowledgeable person."); break;
                    case 86: textLine5.setText( "One of the most wonderful person you will ever meet in your life."); break;
                    case 87: textLine5.setText( "Very rare though, she is usually a very sweet person and is protective when it comes to her friends."); break;
                    case 88: textLine5.setText( "Will make you a laugh a lot."); break;
                    case 89: textLine5.setText( "Keep her in your life when she comes across you. You might regret leaving her."); break;
                    case 90: textLine5.setText( name + " is a very smart and caring person."); break;

                    case 91: textLine5.setText( "She cares about her family and her friends and is a person who is trustworthy."); break;
                    case 92: textLine5.setText( name + " is funny and she will make you laugh in the hardest times because she loves to see people smile."); break;
                    case 93: textLine5.setText( name + " is a very good listener and will give the best advices."); break;
                    case 94: textLine5.setText( "Sometimes you need to have patience with her because she has anger issues but she’ll get over it very fast."); break;
                    case 95: textLine5.setText( name + "'s are the model type, loved by guys, and hated by some girl who are jealous."); break;
                    case 96: textLine5.setText( "Most girls think of her as a very good friend, a support system, and a jokester."); break;
                    case 97: textLine5.setText( "She is very funny, smart, and good at even the new things she tries."); break;
                    case 98: textLine5.setText( "She is easily one of the most popular girls you will ever meet."); break;
                    case 99: textLine5.setText( "Stunning long legs, hazel eyes, perfect smile, dimples, freckles, and every guys dream."); break;
                    case 100: textLine5.setText( name + "'s Run the world, and always get what they desire."); break;

        // 101-120

                    case 101: textLine6.setText(  "The person who radiates happiness") ; break;
                    case 102: textLine6.setText(  "She makes you smile with all your heart and you love her and never want to loose her.") ; break;
                    case 103: textLine6.setText(  name + " is an achiever and the best person you turn to when you need a shoulder to cry on.") ; break;
                    case 104: textLine6.setText(  "If you ever find her just hold on tight and never let go cause she is a gem.") ; break;
                    case 105: textLine6.setText(  name + " doesn't know how valuable she really is so make her realise her worth.") ; break;
                    // Labels 106 and 113 share one body, which gives this sentence about 2 chances
                    // in 20 for textLine6.
                    case 106: case 113: textLine6.setText( "A beautiful girl who makes people laugh all the time."); break;
                    case 107: textLine6.setText( name + " always makes sure no one is left out and has the kindest heart."); break;
                    case 108: textLine6.setText( name+" thinks she’s unattractive but every boy she walks past just stops and stares."); break;
                    case 109: textLine6.setText( "Her smile is infectious and she laughs all the time which everyone loves about her."); break;
                    case 110: textLine6.setText( "Sometimes she may feel like she doesn’t fit in or no one likes her but she’s very popular "); break;

                    case 111: textLine6.setText( "and has amazing friends through it all she still helps out anyone who needs it listens "); break;
                    case 112: textLine6.setText( "when they need to talk and gives great advice to any and everyone."); break;
                    case 114: textLine6.setText( "Everything she does is so sexy and appealing, when you see her.." ); break;
                    case 115: textLine6.setText( "It's like a drug! Your heart races and you can't get enough of " + name+"'s gorgeousness."); break;
                    case 116: textLine6.setText( "You could get high off hearing her thoughts and actions." ); break;
                    case 117: textLine6.setText( "She is not only unique but one of a kind." ); break;
                    case 118: textLine6.setText( "Her beauty over powers all the other girls and not only is she smoking hot but her style is so cool." ); break;
                    case 119: textLine6.setText( "And she's nothing like any other girl. She's perfect." ); break;
                    case 120: textLine6.setText( "The most perfect girl in the universe." ); break;

                }
            }
        }
        // The male pool uses blocks of ten per line. Math.random()*10+1 truncates to 1 through 10,
        // and the last slot's Math.random()*10+51 truncates to 51 through 60. For example, 0.95 in
        // slot 5 gives 60.5, which becomes 60.
        if(gender.equals("Male")) {
            final Integer [] arrLineTypes = new Integer[6];
            for(int i=0;i<6;i++)
                if (i== 0)arrLineTypes[i]=(int) (Math.random() * 10 + 1);
                else if (i== 1)arrLineTypes[i]=(int) (Math.random() * 10 + 11);
                else if (i== 2)arrLineTypes[i]=(int) (Math.random() * 10 + 21);
                else if (i== 3)arrLineTypes[i]=(int) (Math.random() * 10 + 31);
                else if (i== 4)arrLineTypes[i]=(int) (Math.random() * 10 + 41);
                else if (i== 5)arrLineTypes[i]=(int) (Math.random() * 10 + 51);
            // The pairing is the same as in the female loop: values k*10+1 through k*10+10 write
            // textLine(k+1), so one value per slot again fills all six lines.
            for(int numGen=0;numGen<6;numGen++) {
                switch (arrLineTypes[numGen]) {

        // 0-10
                    case 0: textLine1.setText( name + " is handsome, he knows it, but he is always flattered when someone notices."); break;
                    case 1: textLine1.setText( name + " has a kind heart, and is family oriented."); break;
                    case 2: textLine1.setText( "He has big dreams, and he can make them come true."); break;
                    case 3: textLine1.setText(  "He is dutiful and will never put his own thoughts and feelings before his loved ones."); break;
                    case 4: textLine1.setText(  name + " is a great listener and you can always trust him with anything." ); break;
                    case 5: textLine1.setText(  name + " is completely down to earth and sweet and kind. He is the best friend anybody could ever wish for!"); break;
                    case 6: textLine1.setText( name+ "s are the best!"); break;
                    case 7: textLine1.setText(  "He is a great person who will be the best friend you ever had once you crack his hard outer shell."); break;
                    case 8: textLine1.setText( "He is fun and playful, but has a serious side."); break;
                    case 9: textLine1.setText( name + " likes to keep his circle tight and small, he is picky about who he trusts, and isnt fond of large circles."); break;
                    case 10: textLine1.setText(  "Very passionate and romantic and emotional too! "); break;

        //11-20
                    case 11: textLine2.setText( name+ " ,a fun energetic guy, this guy just oozes charisma."); break;
                    case 12:textLine2.setText( "Cuddly like a teddy bear but strong like a man, he is loveable, caring, but also tough and protective."); break;
                    case 13: textLine2.setText(  "He is good looking, polite, and just all round plain awesome."); break;
                    case 14: textLine2.setText( "Romantic and charming." ); break;
                    case 15: textLine2.setText( "You want to be like this guy, he's just too good to be true. A true legend." ); break;
                    case 16: textLine2.setText( "A smart, talented and humorous guy, who likes to take charge." ); break;
                    case 17: textLine2.setText( "Strong opinions but has an open mind." ); break;
                    case 18: textLine2.setText( "Will insist that he is a piece of hard candy, but if you dig deep enough he's got a soft chewy center." ); break;
                    case 19: textLine2.setText( "Not a fan of romantic commitments but deeply committed to his fail out and friends." ); break;
                    case 20: textLine2.setText( "You want to be like "+ name + ", he's just too good to be true. A true legend." ); break;


        // 21 - 30
                    case 21: textLine3.setText(  "A guy with a big heart."); break;
                    case 22: textLine3.setText(  "Usually loves hugs and respects people and girls a lot.") ; break;
                    case 23: textLine3.setText(  "Girls really dig a guy like him cuz he's got most of the skills... ") ; break;
                    case 24: textLine3.setText(  "Girls really wish to have a man who is protective enough and secure enough.") ; break;
                    case 25: textLine3.setText(  name + " is a guy who is not really insecure and is quite protective sometimes") ; break;
                    case 26: textLine3.setText(  "A nice guy,who respect the feelings of girls, good looking personality,charming,smart.") ; break;
                    case 27: textLine3.setText(  "Wise enough to overcome every situation.") ; break;
                    case 28: textLine3.setText(  "One of the sweetest Guys you will come across although") ; break;
                    case 29: textLine3.setText(  "He holds his emotions and true feelings back hes very protective of what he cares for.") ; break;
                    case 30: textLine3.setText(  "If u r his girl he'll take care of u like a little princess of his.") ; break;



        //31-40

                    case 31: textLine4.setText("He's adorable he's hot he's everything a girl craves for.") ; break;
                    case 32: textLine4.setText(  name + " extremely smart, loving and knowledgeable person.") ; break;
                    case 33: textLine4.setText(  "One of the most wonderful person you will ever meet in your life.") ; break;
                    case 34: textLine4.setText(  "Very rare though, he is usually a very sweet person and is protective when it comes to his friends.") ; break;
                    case 35: textLine4.setText(  "Will make you a laugh a lot.") ; break;
                    case 36: textLine4.setText(  "Keep him in your life when he comes across you. You might regret leaving him.") ; break;
                    case 37: textLine4.setText(  "The person who radiates happiness.") ; break;
                    case 38: textLine4.setText(  "He makes you smile with all your heart and you love him and never want to loose him.") ; break;
                    case 39: textLine4.setText( name+ " is an achiever and the best person you turn to when you need a shoulder to cry on.") ; break;
                    case 40: textLine4.setText(  "If you ever find "+ name +" just hold on tight and never let go cause he is a gem.") ; break;


        //41-50

                    case 41: textLine5.setText(  "He doesn't know how valuable he really is so make him realise his worth.") ; break;
                    case 42: textLine5.setText("" + name + " is a very unique and interesting person."); break;
                    case 43: textLine5.setText("He is liked by everyone and also has a great taste in fashion."); break;
                    case 44: textLine5.setText("This Person is always well dressed and very loved."); break;
                    case 45: textLine5.setText("The epitome of cool. Often used to denote someone whose very understanding."); break;
                    case 46: textLine5.setText("Will do anything for friends."); break;
                    case 47: textLine5.setText("A perfect blend of brains and strength."); break;
                    case 48: textLine5.setText("Many ppl find "+name+" rude and arrogant but he is the best and thus has many enemies."); break;
                    case 49: textLine5.setText("He thinks about only the lucky girl he loves and no one else."); break;
                    case 50: textLine5.setText("" + name + " is a healer of hearts."); break;



        //51-60

                    case 51: textLine6.setText( "A handsome, charming man,full of joy."); break;
                    case 52: textLine6.setText( "A handsome man with perfect smile."); break;
                    case 53: textLine6.setText( "He is a strong hearted charming person."); break;
                    case 54: textLine6.setText( "He is a perfectionist."); break;
                    case 55: textLine6.setText( "He falls in love very quick and sticks with one girl if he likes her."); break;
                    case 56: textLine6.setText( "Everyone likes him."); break;
                    case 57: textLine6.setText( "The kind of person who is one in million."); break;
                    case 58: textLine6.setText( "A very awesome personwho is well rounded and good at everythng."); break;
                    case 59: textLine6.setText( "Someone who has many dreams and desires."); break;
                    case 60: textLine6.setText( "Destined to become a person who does not have an average job." ); break;


        }
    }
}
    }
    /**
     * Renders the card to a PNG on a worker thread and then opens the share chooser for it. The
     * dialog is shown on the calling thread before the work starts and is dismissed once the file
     * and URI exist, or when the work fails.
     */
    public  void shareCard(){
    // The dialog is created and shown on the calling thread, the UI thread when the share button
    // calls this. setCancelable(true) lets the user back out of the dialog, which does not stop
    // the worker.
    final ProgressDialog progress = new ProgressDialog(this);
    progress.setMessage("Loading...");
        progress.setCancelable(true);
        progress.show();
        try{
        // Rendering, compression and file writing run on a new thread, so the UI thread is not
        // held up while the PNG is written.
        Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            try {
                // The bitmap takes the card's current width and height. A card with zero width or
                // height makes createBitmap throw, and the catch below logs that and closes the
                // dialog.
                Bitmap bitmap = Bitmap.createBitmap(nameCard.getWidth(),nameCard.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // Painting the background drawable, or plain white when there is none, before
                // drawing the card gives the PNG an opaque base under any see-through parts of the
                // card.
                Drawable bgDrawable = nameCard.getBackground();
                if (bgDrawable != null) {
                    bgDrawable.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                nameCard.draw(canvas);

                // Files go in a folder named after the app_name string at the root of external
                // storage. mkdirs creates it along with any missing parents, and returns false
                // without harm when the folder already exists.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getString(R.string.app_name));
                if (!file.isFile()){
                    file.mkdirs();
                }
                // Sharing always writes the same Card.png, so each share replaces the image left
                // on disk by the last one.
                File myFile = new File(file, "Card.png");
                FileOutputStream out = new FileOutputStream(myFile);
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
                out.close();
                // From API 23 the file is exposed as a content URI through FileProvider, whose
                // authority string must match a provider declared for the app. Older releases get
                // a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareUri = FileProvider.getUriForFile(ActFactFinal.this,
                            "com.velleren.mynamefact.whatisyourname.provider",myFile);
                }else{
                    shareUri = Uri.fromFile(myFile);
                }
                // The dialog is closed before the chooser starts. On failure the catch below
                // closes it instead, so both paths end with it gone.
                progress.dismiss();
                // The image travels as EXTRA_STREAM with a wildcard image type, so any app that
                // accepts images can be picked.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM,shareUri);
                // createChooser makes the system show the app picker, titled "Share Card...", each
                // time rather than going straight to a default app.
                startActivity(Intent.createChooser(shareIntent,"Share Card..."));
            }catch (Exception e){
                e.printStackTrace();
                progress.dismiss();
            }
        }
        });
        // start returns at once, so the dialog stays up until the worker finishes or fails.
        thread.start();
    }catch(NetworkOnMainThreadException e){
            e.printStackTrace();
        }

    }
    /**
     * Renders the card the same way shareCard does, but shows no dialog and writes a new file on
     * each call, so earlier saves are kept. The only feedback is a toast on success.
     */
    public void saveCard(){
        try{
           Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The bitmap takes the card's laid-out size. A zero width or height makes
                    // createBitmap throw, and the catch below only logs it.
                    Bitmap bitmap = Bitmap.createBitmap(nameCard.getWidth(),nameCard.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Drawable bgDrawable = nameCard.getBackground();
                    // A background, or white when there is none, is painted first so the saved PNG
                    // has no transparent gaps.
                    if (bgDrawable != null) {
                        bgDrawable.draw(canvas);
                    } else {
                        canvas.drawColor(Color.WHITE);
                    }
                    nameCard.draw(canvas);

                    // This is the same app-named folder that shareCard uses, so shared and saved
                    // cards sit side by side.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+getString(R.string.app_name));
                    if (!file.isFile()){
                        file.mkdirs();
                    }
                    // The millisecond timestamp gives each save its own name. Two saves in the
                    // same millisecond would produce the same name, and the later one would
                    // overwrite the earlier.
                    String cardName = "Card_"+System.currentTimeMillis()+".png";
                    File myFile = new File(file, cardName);
                    FileOutputStream out = new FileOutputStream(myFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG,100,out);
                    out.close();
                    // Asking the media scanner to index the new file lets gallery apps list it.
                    // The null callback means nothing waits for the scan to finish.
                    MediaScannerConnection.scanFile(getApplicationContext(),new String[]{myFile.getPath()},new String[]{"image/*"},null);
                    // A Toast needs a thread with a Looper, so the confirmation is posted to the
                    // main looper instead of being shown from this worker thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(),"Image Saved",Toast.LENGTH_SHORT).show();
                        }
                    });

                }catch (Exception e){
                    // Failures are only logged, so the user sees no message when a save does not
                    // happen.
                    e.printStackTrace();
                }
            }
        });
            thread.start();
    }
        catch(NetworkOnMainThreadException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, which this order keeps. The
        // fullscreen flag hides the status bar on this screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_fact_final);

        // Ad Banner Code Starts Here  //
        bannerLayout = findViewById(R.id.fb_banner);

        // The banner is loaded only when a network connection is reported. Otherwise its container
        // is set to GONE so that it takes no space in the layout.
        if(AdConfig.isNetworkConnected(this)) {
            FacebookAds.loadFacebookLargeBanner(bannerLayout, ActFactFinal.this);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }

        // All views are looked up after setContentView, since findViewById searches the layout set
        // on the window.
        nameCard= findViewById(R.id.nameCard);
        nameLayout=findViewById(R.id.nameLL);
        nameFact = findViewById(R.id.nameFact);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        saveButton = findViewById(R.id.save);
        textLine1=findViewById(R.id.line1);
        textLine2=findViewById(R.id.line2);
        textLine3=findViewById(R.id.line3);
        textLine4=findViewById(R.id.line4);
         textLine5=findViewById(R.id.line5);
         textLine6=findViewById(R.id.line6);
        // The Intent is stored before fillFactLines runs, because that method reads the name extra
        // from it.
        intent = this.getIntent();
        // A missing name extra makes the header read "null" followed by the symbol.
        nameFact.setText(intent.getStringExtra("name")+ " "+codePointToString(128536));
        // gender has to be assigned before fillFactLines is called, since that method picks its
        // sentence pool from this value.
        gender=intent.getStringExtra("gender");

        // Line Fiiling Generation Method //
        fillFactLines();

        // Each click starts its own loading dialog and worker thread through shareCard.
        shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareCard();
                }
            });
        // Opens this package's store listing through a market: URI. When no installed app handles
        // that scheme, startActivity throws ActivityNotFoundException and a toast is shown
        // instead.
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + getPackageName())));
                }catch(ActivityNotFoundException e){
                    Toast.makeText(ActFactFinal.this,"Unable to find application",Toast.LENGTH_SHORT).show();
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ad runs only when a network is reported and the shared AdConfig.adsEnabled
                // flag is true. Clearing the flag right after stops later saves from repeating the
                // ad for as long as it stays false.
                if (AdConfig.isNetworkConnected(ActFactFinal.this) && AdConfig.adsEnabled) {
                    showAdThenDismissHud();
                    AdConfig.adsEnabled = false;
                }
                // The save starts whether or not the ad was shown, so with an ad the file is
                // written on its worker thread while the HUD is still on screen.
                saveCard();
            }
        });
    }

    }
