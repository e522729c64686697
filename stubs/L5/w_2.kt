// Stand-in for kotlinx.coroutines' coroutineScope under its R8 name: f(block) runs the block in a
// new scope (app.iptv.portal.PortalClient.runExclusive).
package L5

import kotlinx.coroutines.coroutineScope

object w_2 {
    suspend fun f(block: p1.Z0_2) {
        coroutineScope { block(this) }
    }
}
