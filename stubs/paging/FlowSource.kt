// Stand-in for androidx.paging's Pager (its PageFetcher) under the made-up name paging.FlowSource
// (ActivityAllMoviesOld): flow = Pager(config, initialKey, factory).flow.
package paging

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

class FlowSource(factory: QueryBlock, initialKey: Any?, config: PagingConfig) {
    val flow: Flow<PagingData<Any>> = Pager(config, initialKey, factory).flow
}
