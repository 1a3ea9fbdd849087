/*
 * Robolectric tests of the promoted-apps screen, Contact_ads_chucky, built afresh before each
 * test. A row whose package-name string is empty is hidden. Each row's call button opens a dialog
 * filled from that row's name, number and icon resources. The dialog's install button opens the
 * store page for that package, or shows a toast when no app handles it, and closes the dialog
 * either way.
 */
package com.eltaria.fozi.mozi.toti.call.video;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactAdsTest {
    private Contact_ads_chucky ads;

    @Before
    public void openPromotedApps() {
        ads = Robolectric.buildActivity(Contact_ads_chucky.class).setup().get();
    }

    /**
     * Clicks a row's call button and returns the dialog it showed, failing the test if that dialog
     * is not showing.
     */
    private Dialog openDialog(int callButton) {
        ads.findViewById(callButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsWithoutPackageAreHiddenAndFilledOnesShow() {
        // Depends on the resource values: row 1 has a package name and shows, while row 10's is
        // empty and its layout is gone.
        assertFalse(ads.getString(R.string.package_name_app_1).isEmpty());
        assertEquals(View.VISIBLE, ads.findViewById(R.id.linearLayout).getVisibility());
        assertTrue(ads.getString(R.string.package_name_app_10).isEmpty());
        assertEquals(View.GONE, ads.findViewById(R.id.linearLayout10).getVisibility());
    }

    @Test
    public void callOpensTheAppsDialogAndInstallOpensItsStorePage() {
        Dialog dialog = openDialog(R.id.call_2);
        assertEquals("Install Calling " + ads.getString(R.string.name_app_ads_2), text(dialog, R.id.name_ads));
        assertEquals(ads.getString(R.string.name_app_ads_2_number), text(dialog, R.id.number_phone));
        // Compares the resource the icon drawable was created from, since two drawables cannot be
        // compared directly.
        assertEquals(R.drawable.icon_ads_2,
                shadowOf(dialog.findViewById(R.id.img_ads).getBackground()).getCreatedFromResId());

        // Registered with the same store address plus package name that the dialog builds, so the
        // install click resolves to this handler.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ads.getString(R.string.package_name_app_2)));
        Device.installAppFor(store);
        dialog.findViewById(R.id.installCall).performClick();
        assertEquals(store.getData(), shadowOf(ads).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void installWithoutStoreToastsAndCloseClosesTheDialog() {
        Dialog dialog = openDialog(R.id.call_10);
        assertEquals("Install Calling " + ads.getString(R.string.name_app_ads_10), text(dialog, R.id.name_ads));
        // Row 10 has no registered handler, so install toasts, starts nothing and still closes the
        // dialog.
        dialog.findViewById(R.id.installCall).performClick();
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ads).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        dialog = openDialog(R.id.call_1);
        // The close button only dismisses the dialog; no activity is started.
        dialog.findViewById(R.id.close_unlocked).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(ads).getNextStartedActivity());
    }

    @Test
    public void backArrowCloses() {
        // The back arrow finishes the screen.
        ads.findViewById(R.id.back_to_home).performClick();
        assertTrue(ads.isFinishing());
    }
}
