/*
 * Reloads the web view of the tab's detail fragment when invoked as a no-argument function.
 */
package li.yapp.sdk.features.webview.presentation.view;

/* Reloads the tab's detail web view, if the detail fragment exists. */
public final class ReloadWebViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final TabWebViewFragment fragment;

    public ReloadWebViewAction(TabWebViewFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        YLCustomDetailFragment detailFragment = fragment.detailFragment;
        // If there is no detail fragment yet, there is nothing to reload and the call is skipped.
        if (detailFragment != null) {
            detailFragment.reloadWebView();
        }
        return kotlin.Unit.INSTANCE;
    }
}
