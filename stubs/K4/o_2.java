// Stand-in for RxJava's io.reactivex.functions.Predicate under its R8 name: g(value) = test(value).
package K4;

public interface o_2 extends io.reactivex.functions.Predicate<Object> {
    boolean g(Object value);

    @Override
    default boolean test(Object value) {
        return g(value);
    }
}
