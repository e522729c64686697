// Stand-in for leanback's SinglePresenterSelector (final, so not extended) as the obfuscated name
// androidx.leanback.widget.N0_2 (SearchActivity, LandingPageActivity): every item gets the one presenter.
package androidx.leanback.widget;

public class N0_2 extends PresenterSelector {
    private final Presenter presenter;

    public N0_2(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Presenter getPresenter(Object item) {
        return this.presenter;
    }

    @Override
    public Presenter[] getPresenters() {
        return new Presenter[]{this.presenter};
    }
}
