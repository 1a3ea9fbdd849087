/*
 * Robolectric tests of the voice-call screens, Calling_waiting_chucky for the incoming call and
 * Calling_accept_chucky for the call in progress, which read their player, timer and ad fields
 * directly. Before each test every clip gets a length of 1000 ms, so idling the main looper for
 * 1000 ms ends a clip and fires its completion listener. That is how the ring and voice loops are
 * checked, by comparing the player before and after the wait. Clicks run on the real views, and
 * started activities, toasts and player states are read back through Robolectric shadows. Several
 * tests tap a button a second time to show that a late tap does not throw.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The voice call: the incoming screen and the in-call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CallingTest {

    /**
     * Gives every clip a length of 1000 ms of looper time, which each wait of 1000 ms below relies
     * on.
     */
    @Before
    public void knowClips() {
        Device.knowsClips();
    }

    /**
     * Checks both that the player is running and which raw resource it was built from, so a player
     * created by a loop round is still shown to be the right clip.
     */
    private static void assertPlays(MediaPlayer player, int clip) {
        assertTrue(player.isPlaying());
        assertEquals(clip, shadowOf(player).getSourceResId());
    }

    @Test
    public void incomingCallRingsInALoopAndAcceptOpensTheCall() {
        Calling_waiting_chucky waiting = Robolectric.buildActivity(Calling_waiting_chucky.class).setup().get();
        assertEquals(waiting.getString(R.string.Chat_name), ((TextView) waiting.findViewById(R.id.name_hero_1)).getText().toString());
        assertEquals(waiting.getString(R.string.NumberPhone), ((TextView) waiting.findViewById(R.id.num_hero_1)).getText().toString());
        MediaPlayer first = waiting.ringtone;
        assertPlays(first, R.raw.ring);
        // One clip length: the first ring ends and is released, and its completion listener puts a
        // new player into the same field.
        Device.waitMillis(1000);
        assertNotSame("the ring starts again when it ends", first, waiting.ringtone);
        assertEquals("the ended ring is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlays(waiting.ringtone, R.raw.ring);

        MediaPlayer ring = waiting.ringtone;
        // A single click on accept has to stop and release the ring, open the in-call screen and
        // finish this one.
        waiting.findViewById(R.id.accept_button).performClick();
        assertEquals(Calling_accept_chucky.class.getName(),
                shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(waiting.isFinishing());
        // Passes as long as a tap on an already finishing screen, whose ring is released, does not
        // throw.
        waiting.findViewById(R.id.accept_button).performClick(); // a quick second tap before it closes
    }

    @Test
    public void denyToastsStopsTheRingAndCloses() {
        Calling_waiting_chucky waiting = Robolectric.buildActivity(Calling_waiting_chucky.class).setup().get();
        MediaPlayer ring = waiting.ringtone;
        waiting.findViewById(R.id.denied_button).performClick();
        assertEquals("Call denied ", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(waiting.isFinishing());
        assertNull(shadowOf(waiting).getNextStartedActivity());
        // A second tap on deny must also pass without error once the ring is null.
        waiting.findViewById(R.id.denied_button).performClick();
    }

    @Test
    public void homeSilencesTheCallScreensUntilTheUserReturns() {
        ActivityController<Calling_waiting_chucky> waiting = Robolectric.buildActivity(Calling_waiting_chucky.class).setup();
        // Pause followed by stop is how the controller models leaving with Home. The ring must be
        // paused and kept rather than released, since resume restarts the same field.
        waiting.pause().stop();
        assertFalse(waiting.get().ringtone.isPlaying());
        waiting.restart().start().resume();
        assertPlays(waiting.get().ringtone, R.raw.ring);

        // The in-call screen follows the same pause-and-resume rule for its voice clip.
        ActivityController<Calling_accept_chucky> call = inCall();
        call.pause().stop();
        assertFalse(call.get().mediaPlayer.isPlaying());
        call.restart().start().resume();
        assertPlays(call.get().mediaPlayer, R.raw.clown_voice);

        // Mute stops the voice, and the later resume must not restart it; the STOPPED state after
        // the full cycle shows that.
        call.get().findViewById(R.id.muet).performClick();
        call.pause().stop().restart().start().resume();
        assertEquals("muted stays muted", ShadowMediaPlayer.State.STOPPED, shadowOf(call.get().mediaPlayer).getState());
    }

    private ActivityController<Calling_accept_chucky> inCall() {
        return Robolectric.buildActivity(Calling_accept_chucky.class).setup();
    }

    @Test
    public void inCallPlaysTheVoiceAndEndCallReturnsToTheMainScreen() {
        Calling_accept_chucky call = inCall().get();
        MediaPlayer first = call.mediaPlayer;
        assertPlays(first, R.raw.clown_voice);
        // Sends the window-visible event a device sends when the screen appears, before the clock
        // is advanced by one second.
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE); // as a device shows it
        Device.waitMillis(1000);
        assertEquals("the ended clip is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertPlays(call.mediaPlayer, R.raw.clown_voice);
        // One second of looper time shows "00:01", so the timer prints minutes and seconds with
        // two digits each.
        assertEquals("the timer runs", "00:01", call.callTimer.getText().toString());

        MediaPlayer voice = call.mediaPlayer;
        // End call has to open the main screen, toast "Call Finish" and release the voice player,
        // all in one click.
        call.findViewById(R.id.finish_call).performClick();
        assertEquals(MainActivity_chucky.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Call Finish", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
        assertTrue(call.isFinishing());
        call.findViewById(R.id.finish_call).performClick(); // a quick second tap before it closes
    }

    @Test
    public void muteStopsTheVoiceAndBackThenClosesWithoutCrash() {
        Calling_accept_chucky call = inCall().get();
        call.findViewById(R.id.muet).performClick();
        assertEquals("Call Mute", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.mediaPlayer).getState());
        call.onBackPressed();
        assertTrue(call.isFinishing());
    }

    @Test
    public void addCallStopsTheVoiceAndOpensThePromotedApps() {
        Calling_accept_chucky call = inCall().get();
        call.findViewById(R.id.add_call).performClick();
        // isPlaying false covers both a paused and a stopped voice; the click also opens the
        // promoted-apps screen.
        assertFalse(call.mediaPlayer.isPlaying());
        assertEquals(Contact_ads_chucky.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheStoreLinkOrToastsWithoutAnApp() {
        Calling_accept_chucky call = inCall().get();
        // With no app registered for ACTION_SEND, the click must show the no-app toast, whose text
        // is kept exactly as the screen spells it, and start nothing.
        call.findViewById(R.id.send_app).performClick();
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(call).getNextStartedActivity());

        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // Once a handler is registered for plain-text sends, the same click starts the share,
        // whose text ends with the store URL plus the package name.
        Device.installAppFor(send);
        call.findViewById(R.id.send_app).performClick();
        Intent sent = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(call.appStoreUrl + call.getPackageName()));
    }

    @Test
    public void delayedInterstitialShowsOnlyWhileTheCallIsVisible() {
        Calling_accept_chucky call = inCall().get();
        // 4000 ms of looper time lets the delayed interstitial fire; isLoaded turning false means
        // it was shown and used up.
        Device.waitMillis(4000);
        assertFalse("shown, and so used up", call.interstitialAd.isLoaded());

        ActivityController<Calling_accept_chucky> stopped = inCall();
        // When the screen is stopped before the delay ends, the show is skipped and the ad stays
        // loaded.
        stopped.pause().stop();
        Device.waitMillis(4000);
        assertTrue("loaded but not shown", stopped.get().interstitialAd.isLoaded());
    }
}
