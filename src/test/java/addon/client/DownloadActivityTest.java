/*
 * Checks DownloadActivity under Robolectric: its download text carries exactly one clickable span
 * covering the link string, and clicking that span starts a VIEW intent for the download URL. It
 * also checks that saving instance state finishes the activity. Tracked analytics events are read
 * back from the log under the tracker's tag, where GoogleAnalyticsTracker.dispatch writes them.
 */
package addon.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import mobi.rentanix.compactpagetoggles.R;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {

    /**
     * Index counts log entries under the tracker's tag from the start of the test, so 0 is the
     * launch event and 1 is the market event. Only events already dispatched can be seen.
     */
    private static String trackedEvent(int index) {
        return ShadowLog.getLogsForTag("GoogleAnalyticsTracker").get(index).msg;
    }

    @Test
    public void linkPartOpensDownloadUrlAndEventsAreTracked() {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        assertEquals("CompactPageTogglesAddon/Download/launch/0", trackedEvent(0));

        TextView text = (TextView) activity.findViewById(R.id.text_download);
        Spanned shown = (Spanned) text.getText();
        ClickableSpan[] spans = shown.getSpans(0, shown.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        String link = activity.getString(R.string.text_download_link);
        // Span start and end mark the clickable part, which must equal the link string exactly,
        // not the whole text.
        assertEquals(link, shown.subSequence(shown.getSpanStart(spans[0]),
                shown.getSpanEnd(spans[0])).toString());

        spans[0].onClick(text);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.download_url), opened.getDataString());
        assertEquals("CompactPageTogglesAddon/Download/market/1", trackedEvent(1));
    }

    @Test
    public void savingStateCloses() {
        ActivityController<DownloadActivity> controller =
                Robolectric.buildActivity(DownloadActivity.class).setup();

        controller.saveInstanceState(new Bundle());

        assertTrue(controller.get().isFinishing());
    }
}
