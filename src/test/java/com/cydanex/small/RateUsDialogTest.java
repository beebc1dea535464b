/*
 * Opens RateUsDialog with a back press on StartActivity and checks its two outcomes. A score under
 * five lights that many stars and, on submit, shows RateDialog, whose OK closes both dialogs and
 * starts the exit countdown. Five stars on submit starts a view intent for the web listing page.
 */
package com.cydanex.small;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.data.securite.data.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ExitPolicy;
import unnamed.RateDialog;
import unnamed.RateUsDialog;

@RunWith(RobolectricTestRunner.class)
public class RateUsDialogTest {
    /**
     * Star views in score order, so index i holds star i+1.
     */
    private static final int[] STARS = {R.id.img_score_1, R.id.img_score_2, R.id.img_score_3, R.id.img_score_4, R.id.img_score_5};

    private StartActivity activity;
    private RateUsDialog dialog;

    @Before
    public void openFromBack() {
        // The flag is static and outlives each test, so it is reset before the activity is built;
        // left off by an earlier test, back would open an ad instead.
        ExitPolicy.setRateEnabled(true);
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.onBackPressed();
        // Runs the posted fragment transaction so that findFragmentByTag can see the dialog.
        StartActivityTest.idle();
        dialog = (RateUsDialog) activity.getFragmentManager().findFragmentByTag("RateUsDialog");
    }

    private View view(int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void fewerThanFiveStarsShowsRateDialogWhoseOkDismissesBoth() {
        view(R.id.img_score_3).performClick();
        for (int i = 0; i < STARS.length; i++) {
            // After clicking star 3, stars 1 to 3 show the img_score_s image and stars 4 and 5
            // show img_score_n.
            int expected = i < 3 ? R.mipmap.img_score_s : R.mipmap.img_score_n;
            assertEquals(expected, shadowOf(((ImageView) view(STARS[i])).getDrawable()).getCreatedFromResId());
        }

        view(R.id.txt_submit).performClick();
        StartActivityTest.idle();
        RateDialog rate = (RateDialog) activity.getFragmentManager().findFragmentByTag("RateDialog");
        assertTrue(rate.isShowing());

        rate.getView().findViewById(R.id.txt_ok).performClick();
        StartActivityTest.idle();

        assertFalse(rate.isShowing());
        assertFalse(dialog.isShowing());
        StartActivityTest.assertCountdownClosesScreen(activity);
    }

    @Test
    public void fiveStarsOpensWebListingWithoutStoreApp() {
        view(R.id.img_score_5).performClick();
        view(R.id.txt_submit).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.data.securite.data", intent.getDataString());
    }
}
