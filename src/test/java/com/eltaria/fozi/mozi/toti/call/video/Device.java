package com.eltaria.fozi.mozi.toti.call.video;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part that Robolectric leaves to the tests: the length of each clip, the apps
 * installed beside this one, and the passing of time on the main looper.
 */
final class Device {

    /**
     * This class has only static helpers and is never instantiated.
     */
    private Device() {
    }

    static void knowsClips() {
        // Every source gets a 1000 ms duration and no preparation delay, so players can start at
        // once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * This registers one made-up handler for exactly this intent, so resolving or starting it
     * succeeds.
     */
    static void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.other";
        info.activityInfo.name = "com.example.other.Handler";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    static void waitMillis(long millis) {
        // idleFor runs every task due within the span. A span of 0 runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
