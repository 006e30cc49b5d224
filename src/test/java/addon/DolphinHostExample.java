/*
 * Drives the add-on end to end under Robolectric and prints what each step shows instead of
 * asserting it. First it launches InfoActivity with no Dolphin package installed and follows the
 * activity that InfoActivity starts. Then it installs a Dolphin package and launches again to read
 * the version text. Last it plays the browser's part with a Browser object: it binds Extension,
 * loads a page into the current tab, connects, and presses the add-on bar button twice. Before
 * each print it idles the main looper, so whatever the press posted, the toast and the URL change,
 * has already run.
 */
package addon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dolphin.browser.addons.AddonService;
import com.dolphin.browser.addons.Browser;
import com.dolphin.browser.addons.IWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import addon.client.InfoActivity;
import addon.extension.Extension;
import mobi.rentanix.compactpagetoggles.R;

/** The start: does the phone's and the browser's part and prints what each job gives. */
@RunWith(RobolectricTestRunner.class)
public class DolphinHostExample {

    @Test
    public void run() throws Exception {
        // The phone: launch the add-on with no Dolphin browser installed.
        Activity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        // getNextStartedActivity gives the Intent that InfoActivity started. Its component class
        // name is loaded by reflection so the started activity can be built with that same Intent.
        Intent next = shadowOf(info).getNextStartedActivity();
        Activity download = Robolectric.buildActivity(Class.forName(
                next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("No browser installed, opened: " + download.getClass().getSimpleName());
        System.out.println("Download text: "
                + ((TextView) download.findViewById(R.id.text_download)).getText());

        // Install the browser and launch again.
        PackageInfo dolphin = new PackageInfo();
        dolphin.packageName = "mobi.mgeek.TunnyBrowser";
        // Only packageName is set, which is enough for a lookup by that name to find the package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(dolphin);
        info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        System.out.println("Browser installed, info screen shows: "
                + ((TextView) info.findViewById(R.id.text_version)).getText());

        // The browser: bind the add-on's service and connect.
        Extension extension = Robolectric.buildService(Extension.class).create().get();
        AddonService.AddonBinder binder = (AddonService.AddonBinder) extension.onBind(new Intent());
        Browser browser = new Browser();
        IWebView webView = browser.tabs.getCurrent().getWebView();
        // The url system property lets a run choose the page. Without it example.com is used.
        webView.loadUrl(System.getProperty("url", "http://example.com/"));
        binder.connect(browser);
        System.out.println("Add-on bar: title \"" + browser.addonBarAction.getTitle()
                + "\", shown " + browser.addonBarAction.isShown());

        for (int press = 1; press <= 2; press++) {
            browser.addonBarAction.press();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Press " + press + ": page " + webView.getUrl()
                    + ", toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        binder.disconnect(browser);
    }
}
