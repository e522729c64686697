// Stand-in for play-services-basement's Preconditions under the name util.threads
// .NamedThreadFactory (a copy of GMS's NamedThreadFactory) uses.
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.android.gms.common.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
