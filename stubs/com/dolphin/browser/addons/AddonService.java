// Stand-in for the Dolphin browser's add-on API, which can't be had here: what Extension calls.
package com.dolphin.browser.addons;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/** A service that the browser binds; through its binder the browser connects and disconnects. */
public abstract class AddonService extends Service {

    protected abstract void onBrowserConnected(Browser browser);

    protected abstract void onBrowserDisconnected(Browser browser);

    @Override
    public IBinder onBind(Intent intent) {
        return new AddonBinder();
    }

    /** What the browser gets on binding. */
    public class AddonBinder extends Binder {

        public void connect(Browser browser) {
            onBrowserConnected(browser);
        }

        public void disconnect(Browser browser) {
            onBrowserDisconnected(browser);
        }
    }
}
