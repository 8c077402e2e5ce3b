/*
 * Singleton predicate that is true only when a link's type equals application/json; a null link
 * counts as a null type and gives false.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonLinkFilter extends Lambda<Boolean> implements Function1<YLLink, Boolean> {
    public static final JsonLinkFilter INSTANCE = new JsonLinkFilter();

    public JsonLinkFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(YLLink yLLink) {
        // The comparison uses equality, so it is case-sensitive and a type that differs only in
        // letter case is rejected.
        return Boolean.valueOf(Intrinsics.areEqual(yLLink != null ? yLLink.getType() : null, "application/json"));
    }
}
