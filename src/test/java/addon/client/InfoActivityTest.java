/*
 * Checks how InfoActivity reacts to the packages the shadow package manager holds. With no Dolphin
 * package it starts DownloadActivity and finishes. With one it shows the version and stays open
 * until the back button is pressed. The third test shows the check runs again on resume, not only
 * at creation, so a browser removed while the activity was stopped still leads to the download
 * screen.
 */
package addon.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import mobi.rentanix.compactpagetoggles.R;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packageManager().installPackage(info);
    }

    /**
     * Takes the next started Intent and throws on its null component access when nothing was
     * started. It checks by class name because Robolectric records the Intent, not a running
     * activity.
     */
    private static void assertOpenedDownload(InfoActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutDolphinOpensDownloadScreenAndCloses() {
        // A package that is not Dolphin's counts as none.
        install("com.example.otherbrowser");

        assertOpenedDownload(Robolectric.buildActivity(InfoActivity.class).setup().get());
    }

    @Test
    public void withDolphinShowsVersionAndBackCloses() {
        install("mobi.mgeek.TunnyBrowser");
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();

        TextView version = (TextView) activity.findViewById(R.id.text_version);
        assertEquals("Version 1.0", version.getText().toString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.button_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dolphinRemovedWhileAwayOpensDownloadScreenOnResume() {
        install("mobi.mgeek.TunnyBrowser");
        ActivityController<InfoActivity> controller =
                Robolectric.buildActivity(InfoActivity.class).setup().pause().stop();
        // Nothing may be started while Dolphin is installed, so the Intent checked later can only
        // come from the restart and resume.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        packageManager().deletePackage("mobi.mgeek.TunnyBrowser");
        controller.restart().start().resume();

        assertOpenedDownload(controller.get());
    }
}
