// Stand-in for the runnable of leanback's SearchSupportFragment that hands the search result
// provider over (mSetSearchResultProvider), as the obfuscated name androidx.leanback.app.O_2.
package androidx.leanback.app;

public final class O_2 implements Runnable {
    public final S_2 fragment;

    public O_2(S_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.p instanceof SearchSupportFragment.SearchResultProvider) {
            this.fragment.setSearchResultProvider((SearchSupportFragment.SearchResultProvider) this.fragment.p);
        }
    }
}
