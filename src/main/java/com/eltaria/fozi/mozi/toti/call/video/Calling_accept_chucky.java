/*
 * Shows an answered fake call: a looping voice clip, a running call timer, and a caller avatar,
 * name and number taken from resources. onCreate starts the voice, wires the four buttons and
 * schedules an interstitial ad load four seconds later. When the ad loads it is shown only if the
 * screen is visible at that moment. onStart and onStop keep the isRunning and pausedOnStop flags
 * in step with visibility, and these flags decide whether the ad shows and whether the voice
 * resumes. Ending the call goes through onBackPressed, which stops, releases and nulls the held
 * player.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Calling_accept_chucky extends AppCompatActivity {
    /**
     * Holds the player for the looping voice. It is replaced on each loop, nulled by
     * onBackPressed, and checked for null in onStop.
     */
    MediaPlayer mediaPlayer;
    InterstitialAd interstitialAd;
    ImageView endCallButton, addCallButton, shareButton, muteButton;
    ImageView avatarImage;
    Chronometer callTimer;
    TextView nameText, numberText;
    /**
     * Store link prefix; the share text appends this app's package name to it.
     */
    String appStoreUrl = "https://play.google.com/store/apps/details?id=";
    /**
     * True between onStart and onStop; gates whether a loaded interstitial is shown.
     */
    private boolean isRunning;
    /**
     * Set in onStop only when the voice was actually playing, so onStart resumes exactly that
     * case.
     */
    private boolean pausedOnStop;

    /**
     * True when at least one activity accepts the intent as a default-category match, so
     * startActivity is only tried when a target exists.
     */
    public boolean canHandleIntent(Intent i) {
        return getPackageManager().queryIntentActivities(i, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

    }

    /**
     * Loops by recursion: each completion releases the ended player, creates a fresh one and
     * replaces the field.
     */
    public void playVoice() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.clown_voice);
        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                playVoice();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Only the player currently held in the field is stopped and released; a second call here
        // finds it nulled and skips this.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accept_call);
        playVoice();
        // The ad is created 4000 ms after onCreate. If the activity has stopped by the time the ad
        // finishes loading, displayinterstitial skips showing it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.Interstitial_Ad_Unit_id));
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        displayinterstitial();
                    }
                });
            }
        }, 4000);
        addCallButton = findViewById(R.id.add_call);
        shareButton = findViewById(R.id.send_app);
        muteButton = findViewById(R.id.muet);
        avatarImage = findViewById(R.id.img_hero_2);
        nameText = findViewById(R.id.name_hero_2);
        numberText = findViewById(R.id.num_hero_2);
        callTimer = findViewById(R.id.second_cal);
        // Counts up from the moment the views are set up, and stops when either the end-call or
        // the add-call button is pressed.
        callTimer.start();
        avatarImage.setBackgroundResource(R.drawable.img_chat);
        nameText.setText(this.getString(R.string.Chat_name));
        numberText.setText(this.getString(R.string.NumberPhone));
        endCallButton = findViewById(R.id.finish_call);
        // Opens the main screen, then onBackPressed finishes this one and releases the voice
        // player.
        endCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity_chucky.class));
                Toast.makeText(getApplicationContext(), "Call Finish", Toast.LENGTH_SHORT).show();
                onBackPressed();
                callTimer.stop();
            }
        });
        // Stops the voice but does not release it, and does not finish this activity before the
        // contact screen opens.
        addCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.stop();
                startActivity(new Intent(getApplicationContext(), Contact_ads_chucky.class));
                Toast.makeText(getApplicationContext(), "Call Finish", Toast.LENGTH_SHORT).show();
                callTimer.stop();
            }
        });
        // Mute stops the player rather than pausing it. Because it is no longer playing, onStop
        // records no pause.
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mediaPlayer.stop();
                Toast.makeText(getApplicationContext(), "Call Mute", Toast.LENGTH_SHORT).show();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // For example, with package name a.b the text is the app name, then " ** Install
                // from this link : ", then the store prefix followed by a.b.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " ** Install from this link : " + appStoreUrl + getPackageName());
                intent.setType("text/plain");
                if (canHandleIntent(intent))
                    startActivity(intent);
                else
                    Toast.makeText(Calling_accept_chucky.this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called from the ad listener once loading finishes. The isLoaded check also guards a call
     * made before any ad is ready.
     */
    public void displayinterstitial() {

        /** Show the ad only while the activity is visible and the ad is loaded */
        if (isRunning && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isRunning = true;
        // The voice paused in onStop goes on; a muted or stopped one stays silent.
        if (pausedOnStop) {
            pausedOnStop = false;
            mediaPlayer.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isRunning = false;
        // A player that was stopped by mute or add-call, or nulled by onBackPressed, reports not
        // playing, so it is neither paused here nor restarted later.
        pausedOnStop = mediaPlayer != null && mediaPlayer.isPlaying();
        if (pausedOnStop)
            mediaPlayer.pause();
    }
}
