// Stand-in for RxJava's SingleObserver as the obfuscated name G4.y_2 (its Disposable is I4.b_2).
package G4;

public interface y_2 {
    void onSubscribe(I4.b_2 disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
