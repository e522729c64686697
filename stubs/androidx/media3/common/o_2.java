// Stand-in for RecyclerView.ItemAnimator.ItemHolderInfo as the obfuscated name
// androidx.media3.common.o_2 (the package is the obfuscator's, not media3's).
package androidx.media3.common;

import androidx.recyclerview.widget.RecyclerView;

public class o_2 extends RecyclerView.ItemAnimator.ItemHolderInfo {
}
