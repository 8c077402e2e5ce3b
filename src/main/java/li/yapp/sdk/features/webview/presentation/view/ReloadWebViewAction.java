package li.yapp.sdk.features.webview.presentation.view;

/* Reloads the tab's detail web view, if the detail fragment exists. */
public final class ReloadWebViewAction extends tl.m_2 implements sl.a_2 {
    public final TabWebViewFragment fragment;

    public ReloadWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // No reload happens while the detail fragment is null.
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        if (detailFragment != null) {
            detailFragment.reloadWebView();
        }
        return fl.o_2.a;
    }
}
