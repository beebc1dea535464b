/*
 * Drives StartActivity on Robolectric's paused main looper. It checks the start screen's banner
 * and first-run record, the Start button opening Monitor, and the three ways a back press can go.
 * With rating on, back shows RateUsDialog and turns ExitPolicy off. With rating off, back shows an
 * AdFragment, or reports failure when no interstitial is loaded. Closing either dialog reveals a
 * native ad and a five-second countdown that moves the task back and finishes. The helpers are
 * static so RateUsDialogTest can reuse them for its own path to that countdown.
 */
package com.cydanex.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.securite.data.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdFragment;
import unnamed.ExitPolicy;
import unnamed.RateUsDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private StartActivity activity;

    static void idle() {
        // Runs only tasks already due; delayed ones, such as the next countdown tick, wait for
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the countdown to its end and returns each number it showed. */
    static List<String> runCountdown(StartActivity activity) {
        TextView count = activity.findViewById(R.id.txt_time_count);
        List<String> shown = new ArrayList<>();
        // Six reads cover 5 down to 0: each runs due tasks, reads the text, then advances one
        // second to reach the next tick, and the step after 0 closes the screen.
        for (int i = 0; i < 6; i++) {
            idle();
            shown.add(count.getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shown;
    }

    static void assertCountdownClosesScreen(StartActivity activity) {
        ViewGroup nativeLayout = activity.findViewById(R.id.rel_native);
        assertEquals(View.VISIBLE, nativeLayout.getVisibility());
        assertEquals(1, nativeLayout.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_time_count).getVisibility());
        assertEquals(Arrays.asList("5", "4", "3", "2", "1", "0"), runCountdown(activity));
        // The countdown's end both moves the task to the back and finishes the activity.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertTrue(activity.isFinishing());
    }

    @Before
    public void setUp() {
        // Reset because ExitPolicy's flag is static and the first back press turns it off for the
        // rest of the process.
        ExitPolicy.setRateEnabled(true);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void startScreenShowsBannerRecordsFirstRunAndOpensMonitor() {
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.rel_banner)).getChildCount());
        // Building the activity already records the first run and the 30 MB default, with no delay
        // as in SmallQActivity.
        assertFalse(activity.getSharedPreferences("small_setting", Context.MODE_PRIVATE).getBoolean("first", true));
        assertEquals(30, activity.getSharedPreferences("small_setting", Context.MODE_PRIVATE).getInt("usertraffic", 0));
        // The native ad and the countdown stay hidden until an exit path starts.
        assertEquals(View.GONE, activity.findViewById(R.id.rel_native).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.txt_time_count).getVisibility());

        activity.findViewById(R.id.imgStart).performClick();

        assertEquals(Monitor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Start opens Monitor without finishing this screen, unlike the exit paths.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstBackShowsRateDialogWhoseCloseStartsCountdown() {
        activity.onBackPressed();
        idle();
        RateUsDialog dialog = (RateUsDialog) activity.getFragmentManager().findFragmentByTag("RateUsDialog");
        assertTrue(dialog.isShowing());
        // Showing the dialog turns the flag off, so a later back press in this process goes to the
        // ad path instead.
        assertFalse(ExitPolicy.shouldShowRateDialog());

        // Closing with img_close leads to the same countdown as the other exit paths.
        dialog.getView().findViewById(R.id.img_close).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertCountdownClosesScreen(activity);
    }

    @Test
    public void backWithRateOffShowsInterstitialWhoseCloseStartsCountdown() {
        ExitPolicy.setRateEnabled(false);
        activity.onBackPressed();
        idle();
        AdFragment ad = (AdFragment) activity.getFragmentManager().findFragmentByTag("AdFragment");
        assertTrue(ad.isShowing());

        // A second back while the ad shows opens nothing more.
        activity.onBackPressed();
        idle();
        assertEquals(1, activity.getFragmentManager().getFragments().size());

        ((ViewGroup) ad.getView()).getChildAt(0).performClick();
        idle();

        assertFalse(ad.isShowing());
        TextView count = activity.findViewById(R.id.txt_time_count);
        // Right after close the countdown shows 5; the tick to 4 needs one second of looper time.
        assertEquals("5", count.getText().toString());
        // A back press during the countdown does nothing.
        activity.onBackPressed();
        idle();
        // The ad was removed on dismiss, and the back press during the countdown added none.
        assertNull(activity.getFragmentManager().findFragmentByTag("AdFragment"));
        assertCountdownClosesScreen(activity);
    }

    @Test
    public void failedInterstitialIsReloadedWithoutCountdown() {
        ExitPolicy.setRateEnabled(false);
        activity.onBackPressed();
        idle();
        // Dismissed without its Close control: the loaded interstitial has been used.
        ((AdFragment) activity.getFragmentManager().findFragmentByTag("AdFragment")).dismissAllowingStateLoss();
        idle();

        // The first show used the only loaded interstitial, so this show finds none and reports a
        // failure instead of opening a dialog.
        activity.onBackPressed();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("AdFragment"));
        // A failed ad leaves the countdown hidden, unlike a closed one.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_time_count).getVisibility());

        // onAdFailed loaded a new interstitial, so the next back shows it.
        activity.onBackPressed();
        idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AdFragment"));
    }
}
