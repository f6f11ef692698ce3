/*
 * Drives the main menu under Robolectric through its Dexter permission flow. With both media
 * permissions granted, the two buttons create the ringtone and wallpaper folders under Downloads
 * and open the ringtone list and the wallpaper viewer. When both permissions are denied and no
 * rationale is shown, a dialog offers to open the app's settings page. A second request made while
 * one is open is reported as a toast, and back asks for confirmation before the menu finishes.
 */
package com.meltelin.audioapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * These are the two permissions the buttons request, and the denial below answers one result
     * for each, in this order.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO};

    @After
    public void resetDexter() throws Exception {
        // Dexter keeps a static instance that remembers an open request. Clearing it by reflection
        // after each test keeps a leftover request from reaching the next test as REQUEST_ONGOING.
        Field instance = Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static MainActivity mainMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers Dexter's request as the system does when the user denies and no rationale shows. */
    private static void denyAll(MainActivity main) {
        // Dexter asks for permissions through its own DexterActivity, so the test builds that
        // activity from the captured intent and answers its request itself.
        main.firstButton.performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).create().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        shadowOf(dexter).clearNextStartedActivities();
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Runs what the denial posted, so the listener's dialog is showing before the caller
        // inspects it.
        idle();
    }

    @Test
    public void grantedPermissionsMakeTheFoldersAndOpenEachCategory() {
        // With both permissions granted up front, Dexter starts no DexterActivity, and the next
        // started activity is the ringtone list itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        MainActivity main = mainMenu();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        main.firstButton.performClick();
        idle();
        assertEquals(ActivityShivRingtone.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(downloads, "shivringtone"), main.ringtoneDirectory);
        // wallpaperDirectory is static, so it outlives this menu; the wallpaper viewer's share
        // action writes into it.
        assertEquals(new File(downloads, "shivwallpaper"), MainActivity.wallpaperDirectory);
        assertTrue(main.ringtoneDirectory.isDirectory());
        assertTrue(MainActivity.wallpaperDirectory.isDirectory());

        main.secondButton.performClick();
        idle();
        assertEquals(ActivityShivWallpaper.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permanentDenialOffersTheAppSettings() {
        MainActivity main = mainMenu();
        denyAll(main);
        // The dialog is an AppCompat AlertDialog, so its title is looked up under AppCompat's id
        // rather than the platform's.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Need Permissions", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("This app needs permission to use this feature. You can grant them in app settings.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("GOTO SETTINGS", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        // The app's details page in the system settings is started for a result with request code
        // 101.
        assertEquals(101, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.meltelin.audioapps", settings.intent.getDataString());

        // A second denial shows the dialog again, and Cancel only closes it without starting
        // anything.
        denyAll(main);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aRequestWhileOneIsOpenIsReportedToTheUser() {
        MainActivity main = mainMenu();
        // The second click comes before the first request is answered, so Dexter refuses it with
        // REQUEST_ONGOING, which reaches the user as a toast.
        main.firstButton.performClick();
        main.secondButton.performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("REQUEST_ONGOING"));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = mainMenu();
        // Back shows a platform AlertDialog titled with the app's logo name: No closes it and
        // leaves the menu running, Yes finishes it.
        main.onBackPressed();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.logo_name), shadowOf(dialog).getTitle().toString());
        assertEquals("Are You Sure Want to Exit?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
