// Stand-in for an R8-renamed internal interface of play-services-measurement: a phenotype-flag
// supplier whose zza() returns the flag's value. Implemented (with zza) by app.net.Dispatcher,
// NetworkHelper and TabIndicatorHelper; nothing calls it.
package o5;

public interface a_2 {
    Object zza();
}
