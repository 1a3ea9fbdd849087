/*
 * Robolectric tests of the incoming video-call screen, opened in setup with the exact intent the
 * chat's video icon starts, so the chat-to-video link is exercised on the way in. Each clip lasts
 * 1000 ms, so one wait ends the first ring and shows the loop replacing its player. The
 * VideoView's state, URI and completion listener are read through its shadow, and the test calls
 * the completion listener itself to end the clip. The lifecycle test builds the screen without the
 * chat's intent.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoWaitingTest {
    private Video_waiting_chucky video;

    @Before
    public void openFromTheChatsVideoIcon() {
        Device.knowsClips();
        Chat_Activity_chucky chat = Robolectric.buildActivity(Chat_Activity_chucky.class).setup().get();
        chat.findViewById(R.id.video_famous).performClick();
        Intent opened = shadowOf(chat).getNextStartedActivity();
        video = Robolectric.buildActivity(Video_waiting_chucky.class, opened).setup().get();
    }

    /**
     * Reads the shadow afresh on every call, so once setup has run again it refers to the new
     * screen's video view.
     */
    private ShadowVideoView clip() {
        return shadowOf((VideoView) video.findViewById(R.id.video_hero_3));
    }

    @Test
    public void acceptStopsTheRingPlaysTheClipAndClosesWhenItEnds() {
        MediaPlayer first = video.ringtone;
        Device.waitMillis(1000);
        assertEquals("the ended ring is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer ring = video.ringtone;
        assertTrue(ring.isPlaying());
        assertEquals(R.raw.ring, shadowOf(ring).getSourceResId());
        // The video view stays hidden until the call is accepted.
        assertEquals(View.GONE, video.findViewById(R.id.video_hero_3).getVisibility());

        video.findViewById(R.id.accept_button).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertEquals(View.VISIBLE, video.findViewById(R.id.video_hero_3).getVisibility());
        // After accept the clip is started from a URI ending in the raw clip's id, and the screen
        // is still open.
        assertEquals(ShadowVideoView.START, clip().getCurrentVideoState());
        assertTrue(clip().getVideoURIString().endsWith("/" + R.raw.clown_video));
        assertFalse(video.isFinishing());

        // Calling the listener ends the clip; only then must the screen finish.
        clip().getOnCompletionListener().onCompletion(null);
        assertTrue(video.isFinishing());
    }

    @Test
    public void denyToastsStopsTheRingAndCloses() {
        MediaPlayer ring = video.ringtone;
        video.findViewById(R.id.denied_button).performClick();
        assertEquals("Call denied ", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(video.isFinishing());
        // A second tap once the ring is null must not throw.
        video.findViewById(R.id.denied_button).performClick(); // a quick second tap before it closes
    }

    @Test
    public void homeSilencesTheRingUntilTheUserReturns() {
        // Built without the chat's intent, which shows that the screen needs no extras to ring.
        ActivityController<Video_waiting_chucky> ringing = Robolectric.buildActivity(Video_waiting_chucky.class).setup();
        ringing.pause().stop();
        assertFalse(ringing.get().ringtone.isPlaying());
        ringing.restart().start().resume();
        assertTrue(ringing.get().ringtone.isPlaying());
    }

    @Test
    public void backStopsWhatPlaysBeforeOrAfterAccept() {
        MediaPlayer ring = video.ringtone;
        video.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(video.isFinishing());

        // Runs setup again for a fresh screen because the first one has finished; this time back
        // comes after accept, when only the clip is left to stop.
        openFromTheChatsVideoIcon();
        video.findViewById(R.id.accept_button).performClick();
        video.onBackPressed();
        assertEquals(ShadowVideoView.STOP, clip().getCurrentVideoState());
        assertTrue(video.isFinishing());
    }
}
