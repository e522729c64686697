package imaging;

import E4.B_2;

/**
 * Claims every request, but load always throws IllegalStateException.
 */
public final class UnknownRequestHandler extends RequestHandler {

    @Override
    public final boolean canHandleRequest(B_2 data) {
        return true;
    }

    @Override
    public final A0.n_2 load(B_2 request, int networkPolicy) {
        throw new IllegalStateException("Unrecognized type of request: " + request);
    }
}
