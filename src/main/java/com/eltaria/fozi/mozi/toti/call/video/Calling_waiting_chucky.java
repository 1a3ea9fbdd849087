/*
 * Shows an incoming fake call with an avatar, a name and a number from resources, while a ringtone
 * loops until the user accepts or denies. An interstitial ad is requested at creation and
 * requested again each time one is closed. Accept opens the answered-call screen and leaves
 * through onBackPressed; deny stops the ringtone and finishes directly. onResume and onPause pause
 * and restart whichever ringtone player is current.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Calling_waiting_chucky extends AppCompatActivity{
        /**
         * Current ringtone player; only this instance is paused, resumed or stopped, and it is
         * null after accept or deny.
         */
        MediaPlayer ringtone;
        InterstitialAd interstitialAd;
        ImageView deniedButton , acceptButton ;
        ImageView avatarImage;
        TextView nameText, numberText;
    public void playRingtone() {
        // Each loop releases the ended player and creates a new one through recursion, so only the
        // latest player is stopped on exit.
        ringtone = MediaPlayer.create(getBaseContext(), R.raw.ring);
        ringtone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                playRingtone();
            }
        });
        try {
            ringtone.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ringtone.start();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        if (ringtone != null) {
            ringtone.stop();
            ringtone.release();
            ringtone = null;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_call);
        // Loaded as soon as the screen is created; the listener below starts a fresh request after
        // each close so another ad is ready.
        interstitialAd = new InterstitialAd(this);
        // Set the ad unit id from the string resources
        interstitialAd.setAdUnitId(this.getString(R.string.Interstitial_Ad_Unit_id));
        // Create ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

            }
        });
        avatarImage = findViewById(R.id.img_hero_1);
        nameText = findViewById(R.id.name_hero_1);
        numberText = findViewById(R.id.num_hero_1);
        avatarImage.setBackgroundResource(R.drawable.img_chat);
        nameText.setText(this.getString(R.string.Chat_name));
        numberText.setText(this.getString(R.string.NumberPhone));

        // onResume runs after onCreate and calls start again on this same player.
        playRingtone();
        acceptButton = findViewById(R.id.accept_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), Calling_accept_chucky.class));
                // onBackPressed stops and releases the ringtone and nulls it; the deny button
                // repeats these same steps, and both skip them once it is null.
                onBackPressed();
            }
        });

        // Unlike accept, deny calls finish directly without going through onBackPressed, and opens
        // no other screen.
        deniedButton= findViewById(R.id.denied_button);
        deniedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "Call denied ", Toast.LENGTH_SHORT).show();
                if (ringtone != null) {
                    ringtone.stop();
                    ringtone.release();
                    ringtone = null;
                }
                finish();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarts the ringtone each time the screen returns to the foreground. Once accept or
        // deny has nulled the player, nothing plays.
        if (ringtone != null)
            ringtone.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so onResume can continue the same player from where it left
        // off.
        if (ringtone != null)
            ringtone.pause();
    }
}
