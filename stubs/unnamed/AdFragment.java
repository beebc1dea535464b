package unnamed;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.data.securite.data.R;

/**
 * Stand-in for the ad service's interstitial: a plain placeholder with a Close control, shown
 * while AdManager holds a loaded interstitial.
 */
public class AdFragment extends BaseDialogFragment {
    private Listener listener;

    public interface Listener {
        void onAdClosed(View view);

        void onAdFailed(View view);
    }

    public static AdFragment newInstance(Bundle bundle) {
        AdFragment fragment = new AdFragment();
        fragment.setArguments(bundle);
        // Only the Close control closes the ad.
        fragment.setCancelable(false);
        return fragment;
    }

    public AdFragment setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show(FragmentManager manager) {
        if (AdManager.getInstance().takeInterstitial()) {
            super.show(manager);
        } else {
            // Nothing to show: the failure is reported and no dialog opens.
            listener.onAdFailed(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout ad = new FrameLayout(inflater.getContext());
        ad.setMinimumHeight(400);
        AdManager.getInstance().showPlaceholder(ad);
        TextView close = new TextView(inflater.getContext());
        close.setText(R.string.close);
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            listener.onAdClosed(v);
        });
        layout.addView(close);
        layout.addView(ad);
        return layout;
    }
}
