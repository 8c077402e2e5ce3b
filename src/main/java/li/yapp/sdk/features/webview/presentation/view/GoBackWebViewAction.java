package li.yapp.sdk.features.webview.presentation.view;

/* Navigates the tab's detail web view one page back, if the detail fragment exists. */
public final class GoBackWebViewAction extends tl.m_2 implements sl.a_2 {
    public final TabWebViewFragment fragment;

    public GoBackWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Does nothing when the detail fragment is not yet set or has been cleared.
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        if (detailFragment != null) {
            detailFragment.goBackWebView();
        }
        return fl.o_2.a;
    }
}
