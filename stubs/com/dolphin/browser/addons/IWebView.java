// Stand-in for the Dolphin browser's add-on API, which can't be had here: what Extension calls.
package com.dolphin.browser.addons;

import android.os.RemoteException;

/** A tab's web view, as the browser shows it to an add-on. */
public interface IWebView {

    String getUrl() throws RemoteException;

    void loadUrl(String url) throws RemoteException;
}
