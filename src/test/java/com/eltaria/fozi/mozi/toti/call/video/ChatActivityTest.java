/*
 * Robolectric tests of the chat screen, Chat_Activity_chucky, which is built afresh before each
 * test with every clip set to 1000 ms, along with the launch path from the main screen. Tapping a
 * message button shows the user's line at once. The reply appears after a 500 ms looper wait with
 * a slide animation and a tone, and the scroll view moves down. Other tests cover the replay
 * dialog, the about dialog's privacy and feedback links, the call and video icons, reply ten's
 * store link, the back button and the interstitial timing. Where an outside app is needed,
 * Device.installAppFor registers one for that exact intent, so a test can see both the no-app
 * result and the started intent.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Toast text shown when no installed app handles an intent, kept exactly as the screen spells
     * it.
     */
    private static final String NO_APP = "There is no app availalbe for this task";
    /**
     * Kept so that tests can drive lifecycle steps, such as pause and stop, on the same activity.
     */
    private ActivityController<Chat_Activity_chucky> controller;
    private Chat_Activity_chucky chat;

    @Before
    public void openChat() {
        Device.knowsClips();
        controller = Robolectric.buildActivity(Chat_Activity_chucky.class).setup();
        chat = controller.get();
    }

    private void tap(int id) {
        chat.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return chat.findViewById(id).getVisibility();
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call returns the one after
     * it, or null when there is none.
     */
    private Intent nextStarted() {
        return shadowOf(chat).getNextStartedActivity();
    }

    @Test
    public void launcherOpensMainScreenWhoseButtonOpensChat() {
        // Checks the manifest through the package manager's launch intent, which must name the
        // main screen.
        Intent launch = chat.getPackageManager().getLaunchIntentForPackage(chat.getPackageName());
        assertEquals(MainActivity_chucky.class.getName(), launch.getComponent().getClassName());
        MainActivity_chucky main = Robolectric.buildActivity(MainActivity_chucky.class, launch).setup().get();
        main.findViewById(R.id.start_chat).performClick();
        assertEquals(Chat_Activity_chucky.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * True when the activity's own slideAnimation instance is among the animations started on that
     * view.
     */
    private boolean slidesIn(int id) {
        return shadowOf((View) chat.findViewById(id)).getAnimations().contains(chat.slideAnimation);
    }

    @Test
    public void messageShowsLineAtOnceAndReplyAfterHalfASecond() {
        tap(R.id.mesg1);
        assertEquals(View.VISIBLE, visibility(R.id.mdiscussion1));
        assertEquals(View.GONE, visibility(R.id.Frame1));
        assertEquals(View.GONE, visibility(R.id.fdiscussion1));

        // 500 ms is the reply delay; after it the reply line, its slide animation and the message
        // tone all appear.
        Device.waitMillis(500);
        assertEquals(View.VISIBLE, visibility(R.id.fdiscussion1));
        assertTrue(slidesIn(R.id.fdiscussion1));
        assertTrue(chat.mediaPlayer.isPlaying());
        assertEquals(R.raw.ring_msg, shadowOf(chat.mediaPlayer).getSourceResId());
        // A further 1000 ms, the clip length set in openChat, ends the tone, and the chat then
        // releases it.
        Device.waitMillis(1000);
        assertEquals("the tone is released once it ends", ShadowMediaPlayer.State.END, shadowOf(chat.mediaPlayer).getState());
        // computeScroll finishes the smooth scroll, so a scrollY above zero shows the chat moved
        // down to the new reply.
        chat.chatScroll.computeScroll(); // the frame that a device draws once the smooth scroll ends
        assertTrue(chat.chatScroll.getScrollY() > 0);
    }

    @Test
    public void onlyTheFirstThreeRepliesSlideIn() {
        tap(R.id.mesg3);
        tap(R.id.mesg4);
        Device.waitMillis(500);
        assertTrue(slidesIn(R.id.fdiscussion3));
        assertEquals(View.VISIBLE, visibility(R.id.fdiscussion4));
        assertFalse(slidesIn(R.id.fdiscussion4));
    }

    /**
     * Shows messages one and fifteen, waits for their replies, taps the replay control and returns
     * the confirmation dialog after checking its text.
     */
    private AlertDialog openReplay() {
        tap(R.id.mesg1);
        tap(R.id.mesg15);
        Device.waitMillis(500);
        tap(R.id.StartChatAgain);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Replay Chat ?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void replayYesShowsEveryFrameAndHidesEveryLine() {
        AlertDialog dialog = openReplay();
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] adShown = {false};
        chat.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adShown[0] = true;
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wait of zero runs the tasks already queued on the main looper, such as those the click
        // posted, without moving the clock forward.
        Device.waitMillis(0);
        // Yes resets all fifteen rows: each message frame shows again and both of its lines are
        // hidden.
        for (int n = 1; n <= 15; n++) {
            assertEquals(View.VISIBLE, chat.findViewById(id("Frame" + n)).getVisibility());
            assertEquals(View.GONE, chat.findViewById(id("mdiscussion" + n)).getVisibility());
            assertEquals(View.GONE, chat.findViewById(id("fdiscussion" + n)).getVisibility());
        }
        assertFalse(dialog.isShowing());
        // The interstitial was shown and then closed as part of the replay.
        assertTrue(adShown[0]);
    }

    @Test
    public void replayNoLeavesTheChatAsItWas() {
        AlertDialog dialog = openReplay();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.waitMillis(0);
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, visibility(R.id.Frame15));
        assertEquals(View.VISIBLE, visibility(R.id.mdiscussion15));
        assertEquals(View.VISIBLE, visibility(R.id.fdiscussion15));
        // No leaves the fifteenth exchange on screen and the interstitial still loaded, so no ad
        // was shown.
        assertTrue(chat.interstitial.isLoaded());
    }

    /**
     * Looks up ids such as Frame7 by name, which lets the loops cover rows 1 to 15.
     */
    private int id(String name) {
        return chat.getResources().getIdentifier(name, "id", chat.getPackageName());
    }

    private View openAbout() {
        tap(R.id.about_famous);
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        // Returns the dialog's root view so that later lookups find both the privacy button and
        // the feedback button.
        return about.findViewById(R.id.about_privacy_poilicy).getRootView();
    }

    @Test
    public void aboutPrivacyOpensTheBrowserOrToastsWithoutOne() {
        View about = openAbout();
        about.findViewById(R.id.about_privacy_poilicy).performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Built from the same privacy_policy string as the screen's intent, so the handler
        // registered for it resolves the click.
        Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse(chat.getString(R.string.privacy_policy)));
        Device.installAppFor(privacy);
        about.findViewById(R.id.about_privacy_poilicy).performClick();
        assertEquals(privacy.getData(), nextStarted().getData());
    }

    @Test
    public void aboutFeedbackOpensOneChooserForTheMailAppOrToasts() {
        View about = openAbout();
        about.findViewById(R.id.feedback_email).performClick();
        assertNull(nextStarted());
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // The type "plain/text" has to match the screen's mail intent exactly, or the registered
        // app would not resolve it.
        Intent mail = new Intent(Intent.ACTION_SEND).setType("plain/text");
        Device.installAppFor(mail);
        ShadowToast.reset();
        about.findViewById(R.id.feedback_email).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(chat.getString(R.string.Email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Only one start happens, the chooser that wraps the mail intent, and no toast follows it.
        assertNull("only the chooser opens", nextStarted());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void callIconOpensIncomingCallAndShowsLoadedInterstitial() {
        // The interstitial is loaded at setup. The call icon shows it, so isLoaded turns false,
        // and it starts the incoming-call screen; once the looper runs, a new ad loads.
        assertTrue(chat.interstitial.isLoaded());
        tap(R.id.call_famous);
        assertEquals(Calling_waiting_chucky.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(chat.interstitial.isLoaded());
        Device.waitMillis(0);
        assertTrue("a new interstitial is loaded after the shown one closes", chat.interstitial.isLoaded());
        // Unlike the video icon, the call icon leaves the chat open.
        assertFalse(chat.isFinishing());
    }

    @Test
    public void videoIconOpensVideoCallAndClosesChat() {
        tap(R.id.video_famous);
        assertEquals(Video_waiting_chucky.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    /**
     * Taps all fifteen message buttons before a single 500 ms wait, so every reply, reply ten
     * included, is visible and can be tapped.
     */
    private void showEveryReply() {
        for (int n = 1; n <= 15; n++) {
            tap(id("mesg" + n));
        }
        Device.waitMillis(500);
    }

    @Test
    public void replyTenOpensTheStoreApp() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + chat.getPackageName()));
        Device.installAppFor(market);
        // With activity checking on, starting an intent that no app resolves fails; here the store
        // app is registered, and in the next test its absence forces the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        showEveryReply();
        tap(R.id.fdiscussion10);
        assertEquals(market.getData(), nextStarted().getData());
    }

    @Test
    public void replyTenFallsBackToTheWebPageWithoutStoreApp() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(chat.storeUrl + chat.getPackageName()));
        Device.installAppFor(web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        showEveryReply();
        tap(R.id.fdiscussion10);
        assertEquals(web.getData(), nextStarted().getData());
        // Nothing else is started after the web page.
        assertNull(nextStarted());
    }

    @Test
    public void backOpensFreshMainScreenAndClosesChat() {
        // Back has to start the main screen and also finish the chat.
        chat.onBackPressed();
        Intent main = nextStarted();
        assertEquals(MainActivity_chucky.class.getName(), main.getComponent().getClassName());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void adsLoadAndTheDelayedInterstitialShowsWhileVisible() {
        // At setup the banner has a colour background and the first interstitial is loaded, while
        // the delayed interstitialAd field stays null until its timer fires.
        assertTrue(chat.adView.getBackground() instanceof ColorDrawable);
        assertTrue(chat.interstitial.isLoaded());
        assertNull(chat.interstitialAd);
        // 6000 ms of looper time passes the delay, after which the chat has created the second
        // interstitial and shown it, so it is no longer loaded.
        Device.waitMillis(6000);
        assertNotNull(chat.interstitialAd);
        assertFalse("shown, and so used up", chat.interstitialAd.isLoaded());
    }

    @Test
    public void delayedInterstitialIsNotShownOnceTheChatIsStopped() {
        // When the chat is stopped before the delay ends, the ad is still created and loaded but
        // not shown.
        controller.pause().stop();
        Device.waitMillis(6000);
        assertTrue("loaded but not shown", chat.interstitialAd.isLoaded());
    }
}
