// Stand-in (Kotlin alias) for the R8 name O5.P_2 = kotlinx.coroutines Flow
// (app.iptv.portal.PortalClient.getHints).
package O5

typealias P_2 = kotlinx.coroutines.flow.Flow<*>
