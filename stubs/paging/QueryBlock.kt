// Stand-in for the paging-source factory lambda that androidx.paging.Pager wraps, under the
// made-up name paging.QueryBlock (ActivityAllMoviesOld): invoke() = factory() as a PagingSource.
package paging

import androidx.paging.PagingSource

@Suppress("UNCHECKED_CAST")
class QueryBlock(val factory: () -> Any?, val extra: Any?) : () -> PagingSource<Any, Any> {
    override fun invoke(): PagingSource<Any, Any> = factory() as PagingSource<Any, Any>
}
