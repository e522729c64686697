// Stand-in for androidx.customview ViewDragHelper's package-private setDragState, as used by
// dispatch3.TaskRunnable kind 12.
package drag;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        this.dragState = state;
    }
}
