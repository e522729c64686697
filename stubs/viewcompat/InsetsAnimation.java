// Stand-in for androidx.core WindowInsetsAnimationCompat as app.dispatch2.DispatchTask kind 12
// receives it.
package viewcompat;

public class InsetsAnimation {
}
