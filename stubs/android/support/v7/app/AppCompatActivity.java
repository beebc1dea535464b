package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

/**
 * Stand-in for appcompat-v7's AppCompatActivity, which is served only as an AAR: a plain Activity
 * whose support fragment manager is the activity's own android.app.FragmentManager.
 */
public class AppCompatActivity extends Activity {

    /**
     * Returns the platform FragmentManager here; appcompat's AppCompatActivity returns the support
     * library's own FragmentManager.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
