/*
 * Adds three things to DialogFragment: a tag taken from the runtime class's simple name, a check
 * for whether the dialog is showing, and one dismiss listener that runs after the framework's own
 * dismiss handling.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;

/**
 * Base of the app's dialogs: shown under its class name, and tells a listener set after show()
 * when its dialog is dismissed.
 */
public class BaseDialogFragment extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    public void show(FragmentManager manager) {
        // The tag is the subclass's simple name, so findFragmentByTag("RateDialog") finds a
        // RateDialog; two open dialogs of one class share a tag.
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
