// Stand-ins for androidx.paging's SingleRunner internals under their R8 names, as
// app.iptv.portal.PortalClient.runExclusive uses them: F_2 = LoadType, B0_2 = the block to run,
// Z0_2 = the isolated-run lambda (here: runs the block in the given scope).
package p1

import kotlinx.coroutines.CoroutineScope

typealias F_2 = androidx.paging.LoadType
typealias B0_2 = suspend () -> Unit

class Z0_2(val runner: Any?, val priority: Int, val block: B0_2, continuation: Any?) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
