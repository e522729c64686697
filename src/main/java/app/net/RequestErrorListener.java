package app.net;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import io.reactivex.functions.Consumer;
import links.LinkSelectionListener;

/**
 * Answer sink of the app's requests: a Volley error listener and an Rx consumer (the backend's
 * playlist registration answer, kinds 8/9, whose JSON is not read). The kind only tells the callers
 * apart (3 cast lookup, 8/9 backend playlist registration, 26 portal import, 27/28 series info);
 * every kind only logs and leaves the screen as it is. Kind 17 is the phone player's row-touch
 * listener, which holds no screen and so leaves clicks to the list's own listeners.
 */
public final class RequestErrorListener implements Response.ErrorListener, Consumer<Object>, LinkSelectionListener {
    public final int kind;

    public RequestErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("RequestError", "request " + kind + " failed", error);
    }

    @Override
    public void accept(Object error) {
        Log.w("RequestError", "request " + kind + ": " + error);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemLongClick(int position) {
    }
}
