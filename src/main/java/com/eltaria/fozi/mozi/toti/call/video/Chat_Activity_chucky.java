/*
 * Runs a scripted chat screen in which each of fifteen message buttons reveals its paired
 * maleDiscussion layout at once, then after half a second the paired femaleDiscussion layout,
 * scrolls to the bottom and plays a short sound. onCreate binds every view through the bind
 * helpers before any click can arrive, loads a banner and two separate interstitial ads, and wires
 * the header icons to the call and video screens, an about dialog and a replay dialog. Replay
 * restores every button frame and hides every discussion layout so the script can run again. The
 * delayed second interstitial is shown on load only while isRunning, which onStart and onStop keep
 * in step with visibility.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Chat_Activity_chucky extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds only the player from the latest playRingtone call; each new call replaces the
     * reference to the previous one.
     */
    MediaPlayer mediaPlayer;
    /**
     * Reassigned with a freshly built dialog on every showAboutDialog call.
     */
    AlertDialog aboutDialog;

    /**
     * Interstitial shown on demand by showInterstitial; onCreate reloads it each time it closes so
     * a later call can find it loaded again.
     */
    InterstitialAd interstitial;

    /**
     * Button n is matched by id in onClick, where it hides frame n and reveals discussion pair n.
     */
    Button msgButton1, msgButton2, msgButton3, msgButton4, msgButton5, msgButton6, msgButton7, msgButton8, msgButton9, msgButton10,
            msgButton11, msgButton12, msgButton13, msgButton14, msgButton15;

    /**
     * Index n pairs one maleDiscussion and one femaleDiscussion layout; onClick reveals a pair and
     * hideDiscussions sets all thirty to GONE.
     */
    LinearLayout maleDiscussion1, maleDiscussion2, maleDiscussion3, maleDiscussion4, maleDiscussion5, maleDiscussion6, maleDiscussion7, maleDiscussion8,
            maleDiscussion9, maleDiscussion10, maleDiscussion11, maleDiscussion12, maleDiscussion13, maleDiscussion14, maleDiscussion15,
            femaleDiscussion1, femaleDiscussion2, femaleDiscussion3, femaleDiscussion4, femaleDiscussion5, femaleDiscussion6, femaleDiscussion7, femaleDiscussion8,
            femaleDiscussion9, femaleDiscussion10, femaleDiscussion11, femaleDiscussion12, femaleDiscussion13, femaleDiscussion14, femaleDiscussion15;

    /**
     * Frame n is set to GONE when button n is tapped; showFrames makes all fifteen visible again
     * for a replay.
     */
    FrameLayout frame1, frame2, frame3, frame4, frame5, frame6, frame7, frame8, frame9, frame10,
            frame11, frame12, frame13, frame14, frame15;

    /**
     * One animation instance loaded in onCreate and shared by all callers; onClick applies it only
     * to the first three femaleDiscussion layouts.
     */
    Animation slideAnimation;
    ImageView startChatAgainView, callFamousView, videoFamousView, aboutFamousView;
    ScrollView chatScroll;
    AdView adView;
    /**
     * Second interstitial, created six seconds after onCreate with the application context and
     * shown through displayinterstitial; it is independent of the interstitial field.
     */
    InterstitialAd interstitialAd;
    /**
     * True between onStart and onStop, so it tells displayinterstitial whether the screen is
     * currently visible.
     */
    private boolean isRunning;
    String title;

    /**
     * MATCH_DEFAULT_ONLY limits the query to activities that accept an implicit startActivity, so
     * a true result means at least one handler exists and callers can start the intent instead of
     * showing a toast.
     */
    public boolean hasActivityFor(Intent myIntent) {
        return getPackageManager().queryIntentActivities(myIntent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Must run after setContentView, because findViewById returns null before the layout is set
     * and the setOnClickListener calls would then throw. The activity itself is the shared
     * listener, so every tap lands in onClick and is told apart by view id.
     */
    public void bindMessageButtons() {
        msgButton1 = findViewById(R.id.mesg1);
        msgButton2 = findViewById(R.id.mesg2);
        msgButton3 = findViewById(R.id.mesg3);
        msgButton4 = findViewById(R.id.mesg4);
        msgButton5 = findViewById(R.id.mesg5);
        msgButton6 = findViewById(R.id.mesg6);
        msgButton7 = findViewById(R.id.mesg7);
        msgButton8 = findViewById(R.id.mesg8);
        msgButton9 = findViewById(R.id.mesg9);
        msgButton10 = findViewById(R.id.mesg10);
        msgButton11 = findViewById(R.id.mesg11);
        msgButton12 = findViewById(R.id.mesg12);
        msgButton13 = findViewById(R.id.mesg13);
        msgButton14 = findViewById(R.id.mesg14);
        msgButton15 = findViewById(R.id.mesg15);

        //set onClickListeners
        msgButton1.setOnClickListener(this);
        msgButton2.setOnClickListener(this);
        msgButton3.setOnClickListener(this);
        msgButton4.setOnClickListener(this);
        msgButton5.setOnClickListener(this);
        msgButton6.setOnClickListener(this);
        msgButton7.setOnClickListener(this);
        msgButton8.setOnClickListener(this);
        msgButton9.setOnClickListener(this);
        msgButton10.setOnClickListener(this);
        msgButton11.setOnClickListener(this);
        msgButton12.setOnClickListener(this);
        msgButton13.setOnClickListener(this);
        msgButton14.setOnClickListener(this);
        msgButton15.setOnClickListener(this);
    }

    /**
     * Fills the paired fields that onClick and hideDiscussions dereference, so it has to run in
     * onCreate before either can be reached.
     */
    public void bindDiscussionLayouts() {
        femaleDiscussion1 = findViewById(R.id.fdiscussion1);
        maleDiscussion1 = findViewById(R.id.mdiscussion1);

        femaleDiscussion2 = findViewById(R.id.fdiscussion2);
        maleDiscussion2 = findViewById(R.id.mdiscussion2);

        femaleDiscussion3 = findViewById(R.id.fdiscussion3);
        maleDiscussion3 = findViewById(R.id.mdiscussion3);

        femaleDiscussion4 = findViewById(R.id.fdiscussion4);
        maleDiscussion4 = findViewById(R.id.mdiscussion4);

        femaleDiscussion5 = findViewById(R.id.fdiscussion5);
        maleDiscussion5 = findViewById(R.id.mdiscussion5);

        femaleDiscussion6 = findViewById(R.id.fdiscussion6);
        maleDiscussion6 = findViewById(R.id.mdiscussion6);

        femaleDiscussion7 = findViewById(R.id.fdiscussion7);
        maleDiscussion7 = findViewById(R.id.mdiscussion7);

        femaleDiscussion8 = findViewById(R.id.fdiscussion8);
        maleDiscussion8 = findViewById(R.id.mdiscussion8);

        femaleDiscussion9 = findViewById(R.id.fdiscussion9);
        maleDiscussion9 = findViewById(R.id.mdiscussion9);

        femaleDiscussion10 = findViewById(R.id.fdiscussion10);
        maleDiscussion10 = findViewById(R.id.mdiscussion10);

        femaleDiscussion11 = findViewById(R.id.fdiscussion11);
        maleDiscussion11 = findViewById(R.id.mdiscussion11);

        femaleDiscussion12 = findViewById(R.id.fdiscussion12);
        maleDiscussion12 = findViewById(R.id.mdiscussion12);

        femaleDiscussion13 = findViewById(R.id.fdiscussion13);
        maleDiscussion13 = findViewById(R.id.mdiscussion13);

        femaleDiscussion14 = findViewById(R.id.fdiscussion14);
        maleDiscussion14 = findViewById(R.id.mdiscussion14);

        femaleDiscussion15 = findViewById(R.id.fdiscussion15);
        maleDiscussion15 = findViewById(R.id.mdiscussion15);
    }

    /**
     * Fills the frame fields used by onClick and showFrames; like the other bind helpers it
     * depends on setContentView having run first.
     */
    public void bindFrames() {
        frame1 = findViewById(R.id.Frame1);
        frame2 = findViewById(R.id.Frame2);
        frame3 = findViewById(R.id.Frame3);
        frame4 = findViewById(R.id.Frame4);
        frame5 = findViewById(R.id.Frame5);
        frame6 = findViewById(R.id.Frame6);
        frame7 = findViewById(R.id.Frame7);
        frame8 = findViewById(R.id.Frame8);
        frame9 = findViewById(R.id.Frame9);
        frame10 = findViewById(R.id.Frame10);
        frame11 = findViewById(R.id.Frame11);
        frame12 = findViewById(R.id.Frame12);
        frame13 = findViewById(R.id.Frame13);
        frame14 = findViewById(R.id.Frame14);
        frame15 = findViewById(R.id.Frame15);
    }

    /**
     * Undoes the GONE that onClick puts on each tapped frame, so all fifteen buttons become
     * tappable again after a replay.
     */
    public void showFrames() {
        frame1.setVisibility(View.VISIBLE);
        frame2.setVisibility(View.VISIBLE);
        frame3.setVisibility(View.VISIBLE);
        frame4.setVisibility(View.VISIBLE);
        frame5.setVisibility(View.VISIBLE);
        frame6.setVisibility(View.VISIBLE);
        frame7.setVisibility(View.VISIBLE);
        frame8.setVisibility(View.VISIBLE);
        frame9.setVisibility(View.VISIBLE);
        frame10.setVisibility(View.VISIBLE);
        frame11.setVisibility(View.VISIBLE);
        frame12.setVisibility(View.VISIBLE);
        frame13.setVisibility(View.VISIBLE);
        frame14.setVisibility(View.VISIBLE);
        frame15.setVisibility(View.VISIBLE);
    }

    /**
     * Called right after showFrames by the replay dialog; a reply runnable that onClick posted
     * less than 500 ms earlier can still make its femaleDiscussion layout visible after this
     * reset.
     */
    public void hideDiscussions() {
        // hide all discussion boxes
        maleDiscussion1.setVisibility(View.GONE);
        femaleDiscussion1.setVisibility(View.GONE);

        maleDiscussion2.setVisibility(View.GONE);
        femaleDiscussion2.setVisibility(View.GONE);

        maleDiscussion3.setVisibility(View.GONE);
        femaleDiscussion3.setVisibility(View.GONE);

        maleDiscussion4.setVisibility(View.GONE);
        femaleDiscussion4.setVisibility(View.GONE);

        maleDiscussion5.setVisibility(View.GONE);
        femaleDiscussion5.setVisibility(View.GONE);

        maleDiscussion6.setVisibility(View.GONE);
        femaleDiscussion6.setVisibility(View.GONE);

        maleDiscussion7.setVisibility(View.GONE);
        femaleDiscussion7.setVisibility(View.GONE);

        maleDiscussion8.setVisibility(View.GONE);
        femaleDiscussion8.setVisibility(View.GONE);

        maleDiscussion9.setVisibility(View.GONE);
        femaleDiscussion9.setVisibility(View.GONE);

        maleDiscussion10.setVisibility(View.GONE);
        femaleDiscussion10.setVisibility(View.GONE);

        maleDiscussion11.setVisibility(View.GONE);
        femaleDiscussion11.setVisibility(View.GONE);

        maleDiscussion12.setVisibility(View.GONE);
        femaleDiscussion12.setVisibility(View.GONE);

        maleDiscussion13.setVisibility(View.GONE);
        femaleDiscussion13.setVisibility(View.GONE);

        maleDiscussion14.setVisibility(View.GONE);
        femaleDiscussion14.setVisibility(View.GONE);

        maleDiscussion15.setVisibility(View.GONE);
        femaleDiscussion15.setVisibility(View.GONE);
    }

    /**
     * Shows the ad only when it has finished loading; otherwise the call does nothing and is not
     * retried, and the onAdClosed listener set in onCreate reloads it after each showing.
     */
    public void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Each call makes a new MediaPlayer and overwrites the field; each player releases itself when
     * its sound ends.
     */
    public void playRingtone() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.ring_msg);

        try {
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mediaPlayer.start();
        // The listener is attached after start; on completion it releases the player, after which
        // the mediaPlayer field still refers to that released instance and must not be reused.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }

    /**
     * Builds a new dialog on every call from the about_us layout with the custom style; the view
     * is inflated with a null parent because the dialog supplies the container.
     */
    public void showAboutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.about_us, null);
        builder.setView(view).setCancelable(true);

        aboutDialog = builder.create();
        aboutDialog.show();

        // These views belong to the dialog's inflated layout, so they are looked up on that view
        // rather than on the activity.
        final Button aboutPrivacy = view.findViewById(R.id.about_privacy_poilicy);
        final TextView feedBackEmail = view.findViewById(R.id.feedback_email);

        aboutPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address comes from a string resource; checking hasActivityFor first keeps
                // startActivity from throwing ActivityNotFoundException and shows a toast instead.
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));

                if (hasActivityFor(privacyIntent)) {
                    startActivity(privacyIntent);
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });

        feedBackEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("plain/text");
                // EXTRA_EMAIL expects an array of recipient addresses, here holding the single
                // address from the string resource.
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.Email)});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "mail body");

                // The chooser opens only when some app can send the mail; with none, the toast shows.
                if (hasActivityFor(emailIntent)) {
                    startActivity(Intent.createChooser(emailIntent, ""));
                } else {
                    Toast.makeText(getApplicationContext(), "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so it closes only through Yes or
     * No.
     */
    public void showReplayDialog() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Do you want to Replay Chat ?");
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Resets the screen before showing the ad so the restored chat is in place
                        // once the ad is closed; the ad appears only if it is already loaded.
                        dialog.dismiss();
                        showFrames();
                        hideDiscussions();
                        showInterstitial();
                    }
                });
        builder1.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Closes the dialog and leaves the chat exactly as it was.
                        dialog.cancel();
                    }
                });

        builder1.show();
    }

    /**
     * Looks the scroll view up again on each call. The 10 ms post lets the layout pass measure the
     * layout just made visible before fullScroll runs, since an immediate scroll would use the old
     * content height.
     */
    public void scrollToBottom() {
        chatScroll = findViewById(R.id.ScrollRoom);
        chatScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                chatScroll.fullScroll(View.FOCUS_DOWN);
            }
        }, 10L);
    }

    /**
     * Dispatches on the tapped view's id. For mesg3, for example, maleDiscussion3 appears and
     * frame3 disappears at once, then 500 ms later femaleDiscussion3 slides in, the view scrolls
     * down and the sound plays. Cases 1 to 3 animate the reply, cases 4 to 15 show it without
     * animation, and an id matching no case does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mesg1:
                maleDiscussion1.setVisibility(View.VISIBLE);
                frame1.setVisibility(View.GONE);
                // postDelayed on the tapped view runs the runnable on the main thread, so views
                // can be changed directly inside it.
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion1.setVisibility(View.VISIBLE);
                        femaleDiscussion1.startAnimation(slideAnimation);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg2:
                maleDiscussion2.setVisibility(View.VISIBLE);
                frame2.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion2.setVisibility(View.VISIBLE);
                        femaleDiscussion2.startAnimation(slideAnimation);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg3:
                maleDiscussion3.setVisibility(View.VISIBLE);
                frame3.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion3.setVisibility(View.VISIBLE);
                        femaleDiscussion3.startAnimation(slideAnimation);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            // From this case onward the reply is shown without startAnimation.
            case R.id.mesg4:
                maleDiscussion4.setVisibility(View.VISIBLE);
                frame4.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion4.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg5:
                maleDiscussion5.setVisibility(View.VISIBLE);
                frame5.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion5.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg6:
                maleDiscussion6.setVisibility(View.VISIBLE);
                frame6.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion6.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg7:
                maleDiscussion7.setVisibility(View.VISIBLE);
                frame7.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion7.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg8:
                maleDiscussion8.setVisibility(View.VISIBLE);
                frame8.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion8.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg9:
                maleDiscussion9.setVisibility(View.VISIBLE);
                frame9.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion9.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg10:
                maleDiscussion10.setVisibility(View.VISIBLE);
                frame10.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion10.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg11:
                maleDiscussion11.setVisibility(View.VISIBLE);
                frame11.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion11.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg12:
                maleDiscussion12.setVisibility(View.VISIBLE);
                frame12.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion12.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg13:
                maleDiscussion13.setVisibility(View.VISIBLE);
                frame13.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion13.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            case R.id.mesg14:
                maleDiscussion14.setVisibility(View.VISIBLE);
                frame14.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion14.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
                break;

            // The last label needs no break because nothing follows it in the switch.
            case R.id.mesg15:
                maleDiscussion15.setVisibility(View.VISIBLE);
                frame15.setVisibility(View.GONE);
                v.postDelayed(new Runnable() {
                    public void run() {
                        femaleDiscussion15.setVisibility(View.VISIBLE);
                        scrollToBottom();
                        playRingtone();
                    }
                }, 500L);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate runs before any click handler can fire, so every field bound here is set before
        // onClick or the dialogs use it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room);

        // The Handler is tied to the main thread's looper; six seconds later it creates the second
        // interstitial, and its onAdLoaded hands off to displayinterstitial, which checks that the
        // screen is still visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //initialize interstitial
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.Interstitial_Ad_Unit_id));

                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequest);

                // Attaching the listener after loadAd still catches the load, because loading
                // finishes asynchronously after this runnable returns.
                interstitialAd.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        displayinterstitial();
                    }
                });
            }
        }, 6000);


        // All three bind helpers must finish before the listeners below touch femaleDiscussion10
        // and before any message tap can reach onClick.
        bindMessageButtons();
        bindDiscussionLayouts();
        bindFrames();

        //load banner
        adView = findViewById(R.id.adView);

        AdRequest mRequest = new AdRequest.Builder().build();
        adView.loadAd(mRequest);

        //initiate the interstitial
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.Interstitial_Ad_Unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);

        //set interstitial listener
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requesting a fresh ad on close keeps one ready for the next showInterstitial
                // call, since a shown ad is not shown again.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
            }
        });

        //find image views

        callFamousView = findViewById(R.id.call_famous);
        videoFamousView = findViewById(R.id.video_famous);
        aboutFamousView = findViewById(R.id.about_famous);
        startChatAgainView = findViewById(R.id.StartChatAgain);

        //animation
        slideAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.animation);
        // A zero start offset makes the slide begin as soon as startAnimation is called in
        // onClick.
        slideAnimation.setStartOffset(0);

        //set onClicklisteners
        callFamousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call screen is opened on top of this one, so back from it returns here; the
                // video handler below finishes this activity instead.
                Intent callIntent = new Intent(getApplicationContext(), Calling_waiting_chucky.class);
                startActivity(callIntent);
                showInterstitial();
            }
        });

        videoFamousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent videoIntent = new Intent(getApplicationContext(), Video_waiting_chucky.class);
                startActivity(videoIntent);
                showInterstitial();
                // Finishing removes this activity from the back stack, so leaving the video screen
                // does not return to the chat.
                finish();
            }
        });

        aboutFamousView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });

        startChatAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplayDialog();
            }
        });

        // Tapping this reply opens this app's store page through the market scheme; when no app
        // handles that scheme, ActivityNotFoundException triggers the web address built from
        // storeUrl and the package name.
        femaleDiscussion10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse("market://details?id="
                                    + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri
                            .parse(storeUrl + getPackageName())));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Shows the ad only when the activity is visible and the ad has loaded; if it loads while the
     * activity is stopped, the only caller, onAdLoaded, does not fire again for that load, so the
     * ad is not shown.
     */
    public void displayinterstitial() {

        if (isRunning && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(getBaseContext(), MainActivity_chucky.class));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Marks the screen visible so a delayed interstitial may now be shown.
        isRunning = true;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cleared when the screen stops so an interstitial that loads later does not appear over
        // another screen.
        isRunning = false;
    }

    /**
     * Prefix joined with getPackageName in the store fallback; as a field initializer it is set at
     * construction, before onCreate registers the listener that uses it.
     */
    String storeUrl = "http://play.google.com/store/apps/details?id=";
}
