package app.controls;

/**
 * Double-tap detection for a touch target (EpgTouchListener default kind): each release calls
 * handleTap, with recentTap telling whether the previous release came within 300 ms.
 */
public class TapController {
    public long lastTapTime;
    public boolean recentTap;
    /** Run when a release follows the previous one within 300 ms. */
    public Runnable onDoubleTap;

    public void handleTap() {
        if (this.recentTap && this.onDoubleTap != null) {
            this.onDoubleTap.run();
        }
    }
}
