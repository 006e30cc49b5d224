// Stand-in for the Dolphin browser's add-on API, which can't be had here: what Extension calls.
package com.dolphin.browser.addons;

import android.graphics.Bitmap;
import android.os.RemoteException;

/** The browser as an add-on sees it: its add-on bar button and its tabs. */
public class Browser {

    public final AddonBarAction addonBarAction = new AddonBarAction();

    public final Tabs tabs = new Tabs();

    /** The add-on's button on the browser's add-on bar. */
    public class AddonBarAction {
        private Bitmap mIcon;
        private String mTitle;
        private OnClickListener mListener;
        private boolean mShown;

        public void setIcon(Bitmap icon) throws RemoteException {
            mIcon = icon;
        }

        public void setTitle(String title) throws RemoteException {
            mTitle = title;
        }

        public void setOnClickListener(OnClickListener listener) throws RemoteException {
            mListener = listener;
        }

        public void show() throws RemoteException {
            mShown = true;
        }

        public Bitmap getIcon() {
            return mIcon;
        }

        public String getTitle() {
            return mTitle;
        }

        public boolean isShown() {
            return mShown;
        }

        /** The user presses the button. */
        public void press() {
            if (mListener != null) {
                mListener.onClick(Browser.this);
            }
        }
    }

    public static class Tabs {
        private final Tab mCurrent = new Tab();

        public Tab getCurrent() throws RemoteException {
            return mCurrent;
        }
    }

    public static class Tab {
        private final WebView mWebView = new WebView();

        public IWebView getWebView() throws RemoteException {
            return mWebView;
        }
    }

    /** Keeps the URL last loaded; it renders nothing. */
    private static class WebView implements IWebView {
        private String mUrl;

        @Override
        public String getUrl() {
            return mUrl;
        }

        @Override
        public void loadUrl(String url) {
            mUrl = url;
        }
    }
}
