// Stand-in for glide-transformations' BlurTransformation(radius, sampling) as the obfuscated name
// b6.a_2 (SeriesDetailActivity).
package b6;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class a_2 extends BlurTransformation {
    public a_2(int radius, int sampling) {
        super(radius, sampling);
    }
}
