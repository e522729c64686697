// Stand-ins (Kotlin aliases) for two R8 names that only app.iptv.portal.PortalClient uses:
// T0_2 = the response-delivery Executor, d0_2 = Volley's Response.
package I3

typealias T0_2 = java.util.concurrent.Executor
typealias d0_2 = com.android.volley.Response<*>
