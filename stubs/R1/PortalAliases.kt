// Stand-in (Kotlin alias) for the R8 name R1.u_2 = Runnable (app.iptv.portal.PortalClient).
package R1

typealias u_2 = java.lang.Runnable
