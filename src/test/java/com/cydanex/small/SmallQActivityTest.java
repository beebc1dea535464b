/*
 * Covers SmallQActivity's two launch paths. On a first run it shows a screen headed by the app
 * name and waits two seconds. It then writes the first-run flag, today's date, the restart day and
 * a 30 MB plan to small_setting, starts Monitor and finishes. On later runs it starts Monitor at
 * once and writes nothing.
 */
package com.cydanex.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.securite.data.R;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class SmallQActivityTest {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("small_setting", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsMainForTwoSecondsThenRecordsAndOpensMonitor() {
        SmallQActivity activity = Robolectric.buildActivity(SmallQActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The app name is the first child of the first child of the content view, so a layout
        // change that wraps it breaks this lookup.
        TextView name = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), name.getText().toString());
        assertTrue(prefs().getBoolean("first", true));
        // Nothing has started yet because the two-second delay sits on the main looper, which
        // Robolectric advances only when told.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The app reads Robolectric's clock, not the machine's.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(ShadowSystem.currentTimeMillis());
        assertFalse(prefs().getBoolean("first", true));
        assertEquals(now.get(Calendar.YEAR), prefs().getInt("year", 0));
        // Calendar months count from 0, so the stored mouth is one higher: January is stored as 1.
        assertEquals(now.get(Calendar.MONTH) + 1, prefs().getInt("mouth", 0));
        assertEquals(now.get(Calendar.DAY_OF_MONTH), prefs().getInt("day", 0));
        // The restart day begins as the first-run day of the month.
        assertEquals(now.get(Calendar.DAY_OF_MONTH), prefs().getInt("overday", 0));
        assertEquals(30, prefs().getInt("usertraffic", 0));
        assertEquals(Monitor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void laterLaunchOpensMonitorAtOnceWithoutWriting() {
        prefs().edit().putBoolean("first", false).commit();

        SmallQActivity activity = Robolectric.buildActivity(SmallQActivity.class).setup().get();

        assertEquals(Monitor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // usertraffic stays absent, so Monitor falls back to its own default of 30.
        assertFalse(prefs().contains("usertraffic"));
    }
}
