// Stand-in for Material's ShapeAppearanceModel under its R8 name: k_2.a(context, shapeRes,
// overlayRes) = ShapeAppearanceModel.builder(...), and a() on it = build().
package m4;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class k_2 {
    public final ShapeAppearanceModel.Builder builder;
    public ShapeAppearanceModel model;

    private k_2(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public static k_2 a(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        return new k_2(ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId));
    }

    public k_2 a() {
        this.model = builder.build();
        return this;
    }
}
