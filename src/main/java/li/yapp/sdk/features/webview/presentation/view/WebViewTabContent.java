/*
 * Captures a TabWebViewFragment and change flags. When invoked with a composer, it passes both to
 * the fragment's WebViewTab accessor.
 */
package li.yapp.sdk.features.webview.presentation.view;

/* Recomposes the web view tab with the captured change flags. */
public final class WebViewTabContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final TabWebViewFragment fragment;
    public final int changed;

    public WebViewTabContent(TabWebViewFragment fragment, int changed) {
        super(2);
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n1.j_2 composer = (n1.j_2) composerArg;
        ((Number) changedArg).intValue();
        // The captured flags, with the lowest bit set, go through a.a_2.H first.
        int updatedChanged = a.a_2.H(this.changed | 1);
        TabWebViewFragment._access$WebViewTab(this.fragment, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
