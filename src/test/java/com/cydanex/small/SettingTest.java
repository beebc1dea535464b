/*
 * Builds Setting under Robolectric and checks that its top layout's background has alpha 100 out
 * of 255 and that the set_back view finishes the activity.
 */
package com.cydanex.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.data.securite.data.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void backgroundIsSemiTransparentAndBackIconCloses() {
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

        assertEquals(100, setting.findViewById(R.id.linearLayout1).getBackground().getAlpha());
        setting.findViewById(R.id.set_back).performClick();
        assertTrue(setting.isFinishing());
    }
}
