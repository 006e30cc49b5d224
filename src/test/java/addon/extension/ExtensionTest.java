/*
 * Checks Extension against a Browser object. Before each test it builds the service, binds it,
 * connects the browser and takes the current tab's web view. Pressing the add-on bar button goes
 * through the listener Extension set on connect. The main looper is idled so that anything the
 * press posts, such as the toast, runs before the result is read. The toggle wraps the page URL
 * after the COMPACT prefix and a second press unwraps it. An empty URL leaves the page alone and
 * shows no toast.
 */
package addon.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import com.dolphin.browser.addons.AddonService;
import com.dolphin.browser.addons.Browser;
import com.dolphin.browser.addons.IWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

    private static final String COMPACT = "http://www.google.com/gwt/x?u=";

    private final Browser browser = new Browser();
    private AddonService.AddonBinder binder;
    private IWebView webView;

    @Before
    public void connect() throws RemoteException {
        Extension extension = Robolectric.buildService(Extension.class).create().get();
        binder = (AddonService.AddonBinder) extension.onBind(new Intent());
        binder.connect(browser);
        webView = browser.tabs.getCurrent().getWebView();
    }

    private String press() {
        browser.addonBarAction.press();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when no toast has been shown since the test began, which is what
        // emptyUrlChangesNothing expects.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void connectShowsBarButtonAndDisconnectIsLogged() {
        assertTrue(browser.addonBarAction.isShown());
        assertEquals("Compact pages", browser.addonBarAction.getTitle());
        assertNotNull(browser.addonBarAction.getIcon());

        binder.disconnect(browser);
        // Index 1 is checked, so one entry is logged under the Extension tag before the
        // disconnect.
        assertEquals("Browser disconnected.",
                ShadowLog.getLogsForTag("Extension").get(1).msg);
    }

    @Test
    public void pressTogglesBetweenCompactAndNormal() throws RemoteException {
        webView.loadUrl("http://example.com/a");

        assertEquals("Compact mode", press());
        assertEquals(COMPACT + "http://example.com/a", webView.getUrl());

        assertEquals("Normal mode", press());
        assertEquals("http://example.com/a", webView.getUrl());
    }

    @Test
    public void emptyUrlChangesNothing() throws RemoteException {
        webView.loadUrl("");

        assertNull(press());
        assertEquals("", webView.getUrl());
    }
}
