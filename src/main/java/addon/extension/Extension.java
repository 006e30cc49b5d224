/*
 * Adds a button to the browser's addon bar that switches the current page between its plain URL
 * and the same URL placed after a fixed compact-mode prefix. On connection, the button's icon,
 * title and click listener are set and the button is shown. Each click reads the current tab's
 * URL, strips or prepends the prefix, and reloads the page. It also posts a message to a Handler,
 * which shows a matching toast. The Handler is created in onCreate, so it must exist before any
 * click arrives.
 */
package addon.extension;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dolphin.browser.addons.AddonService;
import com.dolphin.browser.addons.Browser;
import com.dolphin.browser.addons.IWebView;
import com.dolphin.browser.addons.OnClickListener;

import mobi.rentanix.compactpagetoggles.R;

public class Extension extends AddonService {
    
    private static final String TAG = Extension.class.getSimpleName();

    /**
     * A URL that starts with this prefix is treated as compact mode, with the page's own URL
     * following the prefix.
     */
    private static final String COMPACT_URL_PREFIX = "http://www.google.com/gwt/x?u=";

    /** Handler for normal/compact mode Toast **/
    private Handler mHandler;
    
    @Override
    public void onCreate() {
        super.onCreate();

        mHandler = new ToastHandler();
    }

    @Override
    protected void onBrowserConnected(Browser browser) {
        Log.d(TAG, "Browser connected.");

        try {
            browser.addonBarAction.setIcon(BitmapFactory.decodeResource(getResources(),
                    R.drawable.ic_addonbar));
            browser.addonBarAction.setTitle(getString(R.string.app_name));
            browser.addonBarAction.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(Browser browser) {
                    try {
                        // Get URL
                        IWebView webView = browser.tabs.getCurrent().getWebView();
                        String url = webView.getUrl();
                        // An empty or missing URL, such as on a blank tab, leaves nothing to
                        // toggle.
                        if (TextUtils.isEmpty(url)) {
                            return;
                        }
                        
                        // Compact or normal mode
                        if (url.startsWith(COMPACT_URL_PREFIX)) {
                            // Toasts go through mHandler so they are shown on the thread that
                            // created it, not on the thread running this callback.
                            mHandler.sendEmptyMessage(ToastHandler.MESSAGE_NORMAL_MODE);
                            webView.loadUrl(url.replace(COMPACT_URL_PREFIX, ""));
                            
                        } else {
                            mHandler.sendEmptyMessage(ToastHandler.MESSAGE_COMPACT_MODE);
                            // The URL is appended after the prefix exactly as read, without
                            // encoding.
                            webView.loadUrl(COMPACT_URL_PREFIX + url);
                        }
                        
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

            });
            browser.addonBarAction.show();

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBrowserDisconnected(Browser browser) {
        Log.d(TAG, "Browser disconnected.");
    }    
    
    private class ToastHandler extends Handler {
        /**
         * Codes carried in msg.what; any other value shows no toast.
         */
        public static final int MESSAGE_NORMAL_MODE = 0x001; 
        public static final int MESSAGE_COMPACT_MODE = 0x002;
        
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) { 
                case MESSAGE_NORMAL_MODE:
                    Toast.makeText(Extension.this, R.string.toast_normal_mode, Toast.LENGTH_LONG).show();
                    break;
                case MESSAGE_COMPACT_MODE:
                    Toast.makeText(Extension.this, R.string.toast_compact_mode, Toast.LENGTH_LONG).show();
                    break;
            }
            
            super.handleMessage(msg);
        }
    }
}
