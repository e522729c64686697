package p1

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

/**
 * Stand-in for paging's PageFetcher under its short name: f = the PagingData flow of a Pager over
 * the given config, built from the wrapped factory.
 */
class S_2(source: r0_2, initialKey: Any?, config: PagingConfig) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val f: Flow<PagingData<Any>> = Pager(config, null) { source.factory.invoke() as PagingSource<Any, Any> }.flow
}
