package app.m3u.query;

import B5.a_2;

/**
 * The paging source factory of PlaylistViewModel under its other name: the same kinds as
 * M3UQueryFactory, which builds the source.
 */
public final class QueryFactory implements a_2 {
    public final M3UQueryFactory factory;

    public QueryFactory(Object owner, int kind) {
        this.factory = new M3UQueryFactory(owner, kind);
    }

    @Override
    public final Object invoke() {
        return this.factory.invoke();
    }
}
