/*
 * Tests the first-run guide opened from menu "1". It has three pages with one dot each, and it
 * leaves the content text size preference at "16". A leftward drag on the last page starts
 * PhoneNumLoginActivity, passes "1-4" on as next_activity_id, and finishes the guide. The first
 * test also checks that the web home pages are unpacked under files/src. The second test feeds
 * touches through the ViewPager and checks that one continuous swipe starts registration only
 * once.
 */
package com.wellebex.winner.application.hsactivity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * The first-run guide (menu "1"): its three pages, the swipe past the last one to registration, and
 * the pages of the local web home that it unpacks from the asset cpsc.zip.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void pagesSwipeOnToRegistrationAndUnpackedHomePages() throws Exception {
        h.behindLicence();
        assertTrue(h.connect());
        GuideActivity guide = (GuideActivity) h.open("1");
        assertEquals(3, guide.viewPager.getAdapter().getCount());
        assertEquals(3, guide.dotIndicator.getChildCount());
        assertEquals("16", PreferenceManager.getDefaultSharedPreferences(guide).getString("pref_content_text_size_key", null));

        guide.viewPager.setCurrentItem(2);
        // Index 2 is the third and last page, and currentPage is expected to follow the pager's
        // selection.
        assertEquals(2, guide.currentPage);
        long t = SystemClock.uptimeMillis();
        // The guide's touch listener is called directly with a press at x=400 and a move to x=100,
        // a 300 px drag to the left on the last page.
        guide.onTouch(guide.viewPager, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 100, 0));
        guide.onTouch(guide.viewPager, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        // Robolectric's queue of started intents is read here, and reading it removes the intent.
        Intent next = shadowOf(h.app).getNextStartedActivity();
        assertEquals(PhoneNumLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1-4", next.getStringExtra("next_activity_id"));
        assertTrue(guide.isFinishing());

        // the pages of the local web home (HomeHybridViewPage: files/src/index01.html ...)
        for (String page : new String[] { "index01.html", "index02.html", "index03.html" }) {
            File file = new File(guide.getFilesDir(), "src/" + page);
            // A missing file makes readAllBytes throw and fail the test, and the page name becomes
            // the message of a failed assertion.
            assertTrue(page, new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("<html>"));
        }
    }

    @Test
    public void aLongSwipeOnTheLastPageOpensRegistrationOnce() {
        h.behindLicence();
        assertTrue(h.connect());
        GuideActivity guide = (GuideActivity) h.open("1");
        guide.viewPager.setCurrentItem(2);
        long t = SystemClock.uptimeMillis();
        // Dispatching through the pager, the drag from x=300 to x=180 is 120 px to the left.
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 180, 100, 0));
        assertEquals(PhoneNumLoginActivity.class.getName(), shadowOf(h.app).getNextStartedActivity().getComponent().getClassName());
        // the finger is still on the glass and moves on, once the navigator would take a new start
        h.awaitNavigator("1-3");
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 120, 100, 0));
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 120, 100, 0));
        // The start read at 228 was already taken off the queue, so null means the moves to x=120
        // and the release started nothing more.
        assertNull(shadowOf(h.app).getNextStartedActivity());
    }
}
