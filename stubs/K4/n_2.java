// Stand-in for RxJava's Function as the obfuscated name K4.n_2 (apply without checked exceptions).
package K4;

public interface n_2 {
    Object apply(Object value);
}
