// Stand-in for the private parts of media3's SimpleCache that app.media's copies use:
// initialize(cache) (run on the init thread), evictor, removeSpan(span).
package app.media;

import java.util.TreeSet;

public class SimpleCache implements Cache {
    public final CacheSpanListener evictor;
    public final TreeSet<CacheSpan> spans = new TreeSet<>();

    public SimpleCache(CacheSpanListener evictor) {
        this.evictor = evictor;
    }

    public static void initialize(SimpleCache cache) {
    }

    public void removeSpan(CacheSpan span) {
        if (spans.remove(span)) {
            evictor.onSpanRemoved(this, span);
        }
    }
}
