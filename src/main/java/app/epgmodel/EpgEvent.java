package app.epgmodel;

/**
 * One programme cell of the old EPG grid: its channel, title and time span (epoch milliseconds).
 */
public final class EpgEvent {
    public final EpgChannel channel;
    public final long start;
    public final long end;
    public final String title;

    public EpgEvent(EpgChannel channel, long start, long end, String title) {
        this.channel = channel;
        this.start = start;
        this.end = end;
        this.title = title;
    }

    /** True while the programme is on air. */
    public boolean isCurrent() {
        long now = System.currentTimeMillis();
        return now >= this.start && now <= this.end;
    }
}
