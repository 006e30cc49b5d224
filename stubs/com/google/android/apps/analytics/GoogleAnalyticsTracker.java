/*
 * Stand-in for the Google Analytics tracker of the old analytics SDK for Android, which no
 * registry here serves. It keeps the events tracked since the last dispatch and writes them to
 * the log on dispatch; it sends nothing anywhere.
 */
package com.google.android.apps.analytics;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.Log;

public class GoogleAnalyticsTracker {

    private static final String TAG = "GoogleAnalyticsTracker";

    private static GoogleAnalyticsTracker sInstance;

    private final List<String> mEvents = new ArrayList<String>();

    public static synchronized GoogleAnalyticsTracker getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleAnalyticsTracker();
        }
        return sInstance;
    }

    public void start(String accountId, Context context) {
        // Nothing to set up: events are only logged.
    }

    public synchronized void trackEvent(String category, String action, String label, int value) {
        mEvents.add(category + "/" + action + "/" + label + "/" + value);
    }

    public synchronized void dispatch() {
        for (String event : mEvents) {
            Log.i(TAG, event);
        }
        mEvents.clear();
    }
}
