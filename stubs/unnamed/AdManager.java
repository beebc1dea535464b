package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.securite.data.R;

/**
 * Stand-in for the ad service, which is not rebuilt: banner and native ads are a plain coloured
 * block with the word Ad, and an interstitial is only marked as loaded for AdFragment to show.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private boolean interstitialLoaded;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadInterstitial(Object listener) {
        interstitialLoaded = true;
    }

    /**
     * Takes the loaded interstitial, if any, so that each load is shown once.
     */
    boolean takeInterstitial() {
        boolean loaded = interstitialLoaded;
        interstitialLoaded = false;
        return loaded;
    }

    public void loadBanner(ViewGroup container) {
        showPlaceholder(container);
    }

    public void loadNative(ViewGroup container) {
        showPlaceholder(container);
    }

    void showPlaceholder(ViewGroup container) {
        TextView ad = new TextView(container.getContext());
        ad.setText(R.string.ad);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundResource(R.color.ad);
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
