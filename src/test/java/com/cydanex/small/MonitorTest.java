/*
 * Checks under Robolectric that Monitor turns stored plan settings and shadowed mobile byte counts
 * into its five text lines, and that its settings button starts Setting. Preferences and traffic
 * are set before the activity is built, because Monitor reads them in onResume, which setup()
 * runs.
 */
package com.cydanex.small;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.data.securite.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    private static String text(Monitor monitor, int id) {
        return ((TextView) monitor.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTrafficAgainstPlanAndOpensSetting() {
        RuntimeEnvironment.getApplication().getSharedPreferences("small_setting", Context.MODE_PRIVATE).edit()
                .putInt("usertraffic", 30).putInt("overday", 5)
                .putInt("year", 2026).putInt("mouth", 12).putInt("day", 5).commit();
        // 8 MiB received plus 4 MiB sent is 12 MB used; against a 30 MB plan, 18 MB is left.
        ShadowTrafficStats.setMobileRxBytes(8 * 1024 * 1024);
        ShadowTrafficStats.setMobileTxBytes(4 * 1024 * 1024);

        Monitor monitor = Robolectric.buildActivity(Monitor.class).setup().get();

        assertEquals("Used: 12 MB", text(monitor, R.id.txt_used));
        assertEquals("Plan: 30 MB", text(monitor, R.id.txt_plan));
        assertEquals("Left: 18 MB", text(monitor, R.id.txt_left));
        assertEquals("Plan restarts on day 5", text(monitor, R.id.txt_overday));
        // The stored year, mouth and day are printed as given, with no zero padding of the day.
        assertEquals("First run: 2026-12-5", text(monitor, R.id.txt_first_day));

        monitor.findViewById(R.id.btn_settings).performClick();
        // getNextStartedActivity reads the intent the click recorded; Robolectric does not launch
        // Setting itself.
        assertEquals(Setting.class.getName(), shadowOf(monitor).getNextStartedActivity().getComponent().getClassName());
    }
}
