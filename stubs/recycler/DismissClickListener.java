// Stand-in for RecyclerView's FastScroller (package-private), as its scroll callback uses it in
// app.dispatch.RecyclerScrollListener kind 5.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class DismissClickListener {
    public RecyclerView recyclerView;
    public int verticalViewLength;
    public int horizontalViewLength;
    public int scrollThreshold;
    public boolean verticalVisible;
    public boolean horizontalVisible;
    public int verticalThumbOffset;
    public int verticalThumbHeight;
    public int horizontalThumbOffset;
    public int horizontalThumbWidth;
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
