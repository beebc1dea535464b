/*
 * Dialog fragment built by newInstance from an arguments bundle and shown through
 * BaseDialogFragment; the OK view in its layout closes it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.data.securite.data.R;

/**
 * Thanks the user for a rating under five stars; OK dismisses it.
 */
public class RateDialog extends BaseDialogFragment {

    public static RateDialog newInstance(Bundle bundle) {
        RateDialog dialog = new RateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rate, container, false);
        // Allowing state loss lets the click still dismiss after the activity has saved its state,
        // where plain dismiss would throw.
        view.findViewById(R.id.txt_ok).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }
}
