/*
 * Handles both outcomes of a Volley request by calling CategoryFilter.filter with host, user and
 * password. On success it passes the response as a String with the error flag false; on error it
 * passes nulls with the flag true.
 */
package app.playlist3;

import filters.CategoryFilter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Обработчик ответа и ошибки запроса; в обоих случаях вызывает CategoryFilter.filter(...)
 */
public final class CredentialsCallback implements Response.ErrorListener, Response.Listener<Object> {

    /**
     * These fields are read when a callback fires, so they must be set before the request
     * completes.
     */
    public String host, user, password;

    @Override
    public void onErrorResponse(VolleyError errorInfo) {
        CategoryFilter.filter(host, user, password, null, null, true);
    }

    @Override
    public void onResponse(Object result) {
        String contentType = (String) result; // contentType
        CategoryFilter.filter(host, user, password, contentType, null, false);
    }
}
