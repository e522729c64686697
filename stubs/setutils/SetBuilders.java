// Stand-in for Kotlin's internal SetsKt.build(SetBuilder) (kotlin.collections). MultiTaskRunnable
// kind 26.
package setutils;

import setbuilder.IntSetBuilder;

public final class SetBuilders {
    private SetBuilders() {
    }

    public static IntSetBuilder build(IntSetBuilder builder) {
        return builder;
    }
}
