package app.dispatch;

/**
 * One callback object per screen, its role fixed by kind; the screen it acts on is target (for
 * example 3 LandingPageActivity, 6 ActivityUsers, 7 SettingsPageActivity, 21 ReplayPlayerActivity,
 * 22 SeriesPlayActivity). The lists that hold it reach the screen through target.
 */
public final class TaskDispatcher {
    public final Object target;
    public final int kind;

    public TaskDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
