// Stand-in for an R8-renamed internal interface of play-services-measurement: a phenotype-flag
// supplier whose zza() returns the flag's value (implemented by app.net.Dispatcher; nothing calls it).
package app.net;

public interface Callback {
    Object zza();
}
