package app.m3u.query

/**
 * The paging source of PlaylistViewModel's searches under its other name: an M3uEntryPagingSource.
 */
class EntryPagingSource(
    query: app.invalidation.q,
    database: app.invalidation.n_2,
    tables: Array<String>,
    variant: Int
) : M3uEntryPagingSource(query, database, tables, variant)
