/*
 * Shows a screen whose text contains a link to a download page, and logs a launch event on
 * creation and a click event on that link. All instances and the inner span share one analytics
 * tracker, which is started lazily on first use and kept in a static field. onCreate logs and
 * dispatches the launch event, then builds the view. The activity finishes itself as soon as its
 * state is about to be saved.
 */
package addon.client;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import mobi.rentanix.compactpagetoggles.R;

public class DownloadActivity extends Activity {
    
    private static final String TAG = DownloadActivity.class.getSimpleName();
    
    /** Key for the google analytics **/
    public static final String TRACK_KEY = "UA-00000000-0"; 
    public static final String TRACK_CATEGORY = "CompactPageTogglesAddon"; 
    
    /**
     * Set on the first getTracker call and reused after that by every instance and by
     * TrackedClickableSpan.
     */
    private static GoogleAnalyticsTracker sTracker; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getTracker().trackEvent(TRACK_CATEGORY, "Download", "launch", 0);
        getTracker().dispatch();
        
        setupViews();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
        // Finishing when state is saved closes the screen instead of letting it be restored when
        // the user returns.
        finish();
    }
    
    private void setupViews() {
        setContentView(R.layout.activity_download);
        TextView textView = (TextView) findViewById(R.id.text_download);
        
        String downloadText = getResources().getString(R.string.text_download);
        String downloadTextLink = getResources().getString(R.string.text_download_link);
        // Only the part of text_download that matches text_download_link becomes clickable; for
        // "Get it here" with link "here", start is 7 and end is 11.
        int start = downloadText.indexOf(downloadTextLink);
        int end = start + downloadTextLink.length();

        Spannable span = new SpannableStringBuilder(downloadText);
        span.setSpan(new TrackedClickableSpan(), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
        // Without LinkMovementMethod, touches on the span would not reach its onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    private GoogleAnalyticsTracker getTracker() {
        try {
            if (sTracker == null) {
                sTracker = GoogleAnalyticsTracker.getInstance();
                sTracker.start(TRACK_KEY, this); 
                Log.d(TAG, "Google Analytics Tracker started.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sTracker;
    }
    
    private class TrackedClickableSpan extends ClickableSpan{

        @Override
        public void onClick(View widget) {

            // Value 1 marks the link click, against 0 for the launch event logged in onCreate.
            getTracker().trackEvent(TRACK_CATEGORY, "Download", "market", 1);
            getTracker().dispatch();
             
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getResources().getString(R.string.download_url)));
            startActivity(intent);
        }
        
    }

}
