/*
 * Two-argument function that calls WebViewTabBarKt._access$PreviewTabbar. It passes the composer
 * from its first argument and the stored changed value with bit 0 set, run through a.a_2.H. The
 * second argument is only unboxed, and the function returns Unit.
 */
package app.webview;

import kotlin.Unit;

import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBarKt;

import n1.j_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class WebViewTabBarPreview extends Lambda implements Function2 {
    public final int $$changed;

    public WebViewTabBarPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        WebViewTabBarKt._access$PreviewTabbar((j_2) p1, a.a_2.H(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
