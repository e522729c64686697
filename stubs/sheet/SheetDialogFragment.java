// Stand-in for Material's BottomSheetDialogFragment internals (material 1.4.0): the private
// waitingForDismissAllowingStateLoss flag and dismissWithAnimation. MultiTaskRunnable kind 13.
package sheet;

import androidx.fragment.app.DialogFragment;

public class SheetDialogFragment extends DialogFragment {
    public boolean animateDismiss;

    public static void dismissWithAnimation(SheetDialogFragment fragment) {
        fragment.dismiss();
    }
}
