package li.yapp.sdk.features.webview.presentation.view;

/* Navigates the tab's detail web view one page forward, if the detail fragment exists. */
public final class GoForwardWebViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TabWebViewFragment fragment;

    public GoForwardWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Does nothing when no detail fragment is present.
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        if (detailFragment != null) {
            detailFragment.goForwardWebView();
        }
        return kotlin.Unit.INSTANCE;
    }
}
