// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (private inner class), used by
// dispatch3.TaskRunnable kind 11.
package sheet;

public class BottomSheetTask {
    public boolean posted;
    public Object sheet;
    public int targetState;

    public void settleTo(int state) {
        this.targetState = state;
    }
}
