// Stand-in for the dismiss runnable of Material's BottomSheetDialogFragment (material 1.4.0).
// MultiTaskRunnable kind 13.
package sheet;

public class SheetDismissAction {
    public SheetDialogFragment fragment;
}
