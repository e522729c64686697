// Stand-in for a GMS/Dagger-style provider interface (R8-renamed, internal to Play services):
// zza() hands back the provided object. Implemented by app.iptv.portal.PortalClient.
package u4;

public interface c_2 {
    Object zza();
}
