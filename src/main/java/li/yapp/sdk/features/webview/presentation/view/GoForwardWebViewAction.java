package li.yapp.sdk.features.webview.presentation.view;

/* Navigates the tab's detail web view one page forward, if the detail fragment exists. */
public final class GoForwardWebViewAction extends tl.m_2 implements sl.a_2 {
    public final TabWebViewFragment fragment;

    public GoForwardWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Does nothing when no detail fragment is present.
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        if (detailFragment != null) {
            detailFragment.goForwardWebView();
        }
        return fl.o_2.a;
    }
}
