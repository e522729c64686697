package app.transition;

import android.view.ViewGroup;

import androidx.leanback.transition.TransitionHelper;

/**
 * Stand-in for leanback's TransitionHelper under a made-up name: createScene.
 */
public final class CategoryFilter {
    private CategoryFilter() {
    }

    public static Object createScene(ViewGroup sceneRoot, Runnable enterAction) {
        return TransitionHelper.createScene(sceneRoot, enterAction);
    }
}
