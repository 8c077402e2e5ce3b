package li.yapp.sdk.features.webview.presentation.view;

/* Navigates the tab's detail web view one page back, if the detail fragment exists. */
public final class GoBackWebViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TabWebViewFragment fragment;

    public GoBackWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Does nothing when the detail fragment is not yet set or has been cleared.
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        if (detailFragment != null) {
            detailFragment.goBackWebView();
        }
        return kotlin.Unit.INSTANCE;
    }
}
