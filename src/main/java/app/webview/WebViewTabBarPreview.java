package app.webview;

import fl.o_2;

import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBarKt;

import n1.j_2;

import sl.p_2;

import tl.m_2;

public final class WebViewTabBarPreview extends m_2 implements p_2 {
    public final int $$changed;

    public WebViewTabBarPreview(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override // sl.p_2
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // Bit 0 of the stored changed flags is set before they pass through a.a_2.H. The second
        // argument is read and ignored.
        WebViewTabBarKt._access$PreviewTabbar((j_2) p1, a.a_2.H(this.$$changed | 1));
        return o_2.a;
    }
}
