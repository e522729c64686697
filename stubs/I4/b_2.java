// Stand-in for RxJava's Disposable as the obfuscated name I4.b_2.
package I4;

import io.reactivex.disposables.Disposable;

public interface b_2 extends Disposable {
}
