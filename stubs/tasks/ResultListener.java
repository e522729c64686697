// Stand-in for Lottie's LottieListener (lottie 4.2.2). MultiTaskRunnable kind 14.
package tasks;

public interface ResultListener<T> {
    void onResult(T result);
}
