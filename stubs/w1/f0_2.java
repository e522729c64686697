// Stand-in for RecyclerView.ViewHolder as the obfuscated name w1.f0_2 (PlaylistWorker kind 18,
// ViewInfoStore keys).
package w1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class f0_2 extends RecyclerView.ViewHolder {
    public f0_2(View itemView) {
        super(itemView);
    }
}
