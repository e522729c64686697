// Stand-in for RxJava's BiConsumer as the obfuscated name K4.b_2 (accept without checked
// exceptions).
package K4;

public interface b_2 {
    void accept(Object first, Object second);
}
