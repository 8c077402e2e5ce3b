/*
 * Tests whether an object is a JSON link. invoke casts its argument to YLLink, so other types
 * throw. It then compares the link's type with "application/json", giving false for a null link or
 * a null type.
 */
package app.weldetor;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.model.gson.YLLink;

public final class JsonLinkTypeCheck extends Lambda implements Function1 {
    public static final JsonLinkTypeCheck INSTANCE = new JsonLinkTypeCheck();

    public JsonLinkTypeCheck() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        YLLink jsonLink = (YLLink) obj;
        return Intrinsics.areEqual(jsonLink != null ? jsonLink.getType() : null, "application/json");
    }
}
