// Stand-in for androidx.core WindowInsetsAnimationCompat.BoundsCompat as R8 passed it on
// (app.dispatch2.DispatchTask kind 12).
package shared;

public class AnimationBounds {
}
