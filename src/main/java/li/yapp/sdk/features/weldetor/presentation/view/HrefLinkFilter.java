/*
 * Singleton predicate that accepts a link only when the link is non-null and its href is non-null
 * and non-empty.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class HrefLinkFilter extends Lambda<Boolean> implements Function1<YLLink, Boolean> {
    public static final HrefLinkFilter INSTANCE = new HrefLinkFilter();

    public HrefLinkFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(YLLink yLLink) {
        String str;
        boolean z = false;
        if (yLLink != null) {
            str = yLLink.getHref();
        } else {
            str = null;
        }
        // A null link and an empty href both give false, while a one-character href such as "a"
        // gives true.
        if (str != null && str.length() != 0) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
