package mapping

import androidx.paging.PagingData
import androidx.paging.filter
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry

/**
 * The per-section step applied to each PagingData of PlaylistViewModel, picked by kind. Kind 8
 * (the live section, which pages every row) keeps only the rows that are neither movies nor
 * series; every other kind passes the rows through unchanged.
 */
class EntryTransform(val kind: Int) : (PagingData<MyM3UEntry>) -> PagingData<MyM3UEntry> {
    override fun invoke(data: PagingData<MyM3UEntry>): PagingData<MyM3UEntry> = when (kind) {
        8 -> data.filter { !it.isMovies && !it.isSeries }
        else -> data
    }
}
