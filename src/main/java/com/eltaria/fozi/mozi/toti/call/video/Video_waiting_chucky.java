/*
 * Incoming video-call screen: onCreate fills in the caller's name, number and avatar and starts a
 * ring that restarts itself each time it ends. Accept stops the ring, swaps the buttons for the
 * VideoView and plays the bundled clip, finishing the activity when the clip completes; deny shows
 * a toast and finishes. The ring player sits in the ringtone field, which the loop, stopRingtone
 * and the pause and resume hooks all share. The field is null once the ring is stopped, so every
 * later stop or resume call finds nothing to act on.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

/**
 * Incoming video-call screen that loops a ring tone until the call is accepted, then plays the
 * caller's clip and closes when it ends; deny closes it at once.
 */
public class Video_waiting_chucky extends AppCompatActivity {
    /**
     * The player now ringing, or null before onCreate and after stopRingtone; each new loop round
     * replaces it.
     */
    MediaPlayer ringtone;
    ImageView deniedButton, acceptButton;
    ImageView avatarImage;
    TextView nameText, numberText;
    VideoView callerVideo;

    /**
     * Builds a new player for every round instead of seeking back, because the completion listener
     * releases the finished one; storing it in the field lets stopRingtone reach the player that
     * is sounding now.
     */
    public void playRingtone() {
        ringtone = MediaPlayer.create(getBaseContext(), R.raw.ring);
        ringtone.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the ended player before the next one is created, so the loop holds one
                // player at a time.
                mp.release();
                playRingtone();
            }
        });
        ringtone.start();
    }

    /**
     * Checking for null and then clearing the field means the method can run more than once, as on
     * a second tap of deny or a back press after accept, without touching a released player.
     */
    public void stopRingtone() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone.release();
            ringtone = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        stopRingtone();
        // After accept the ring is already null, so this line is what stops the clip; before
        // accept, stopRingtone does the work.
        callerVideo.stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null once the call is answered or denied, so coming back to the screen resumes the ring
        // only while it is still ringing.
        if (ringtone != null)
            ringtone.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than releases, keeping the player so onResume can continue it with start.
        if (ringtone != null)
            ringtone.pause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waiting_video);
        avatarImage = findViewById(R.id.img_hero_3);
        nameText = findViewById(R.id.name_hero_3);
        numberText = findViewById(R.id.num_hero_3);
        callerVideo = findViewById(R.id.video_hero_3);
        avatarImage.setBackgroundResource(R.drawable.img_chat);
        nameText.setText(this.getString(R.string.Chat_name));
        numberText.setText(this.getString(R.string.NumberPhone));

        playRingtone();
        acceptButton = findViewById(R.id.accept_button);
        deniedButton = findViewById(R.id.denied_button);
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRingtone();
                // The call is answered: its buttons give way to the caller's clip.
                acceptButton.setVisibility(View.GONE);
                deniedButton.setVisibility(View.GONE);
                callerVideo.setVisibility(View.VISIBLE);
                // Addresses the raw clip by package and resource id; the tests check that the URI
                // ends with "/" followed by that id.
                callerVideo.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.clown_video));
                // Unlike the ring, the clip does not loop: its end closes the screen.
                callerVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        finish();
                    }
                });
                callerVideo.start();
            }
        });
        deniedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The denial path releases the ring before finishing, so nothing keeps sounding
                // after the screen closes.
                Toast.makeText(getApplicationContext(), "Call denied ", Toast.LENGTH_SHORT).show();
                stopRingtone();
                finish();
            }
        });
    }
}
