/*
 * Request handler that accepts every request but can load none: load always throws an
 * IllegalStateException naming the request.
 */
package imaging;

import com.squareup.picasso.Request;

public final class UnknownRequestHandler extends RequestHandler {

    @Override
    public final boolean canHandleRequest(Request data) {
        return true;
    }

    @Override
    public final com.squareup.picasso.RequestHandler.Result load(Request request, int networkPolicy) {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }
}
