/*
 * Singleton function that takes a weldetor list entry and returns a chained source over its links.
 * The JSON-type filter is applied as the first stage and the href filter as a second stage built
 * on top of it.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import a0.m0_2;
import a0.n0_2;

import li.yapp.sdk.features.weldetor.data.api.YLWeldetorListJSON;
import li.yapp.sdk.model.gson.YLCommonEntry;

import qk.f_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeldetorLinkPipeline extends Lambda implements Function1 {
    public static final WeldetorLinkPipeline INSTANCE = new WeldetorLinkPipeline();

    public WeldetorLinkPipeline() {
        super(1);
    }

    // Streams the entry's links, keeping only JSON links that carry an href.
    @Override
    public final Object invoke(Object obj) {
        YLCommonEntry entry = (YLWeldetorListJSON.Entry) obj;
        Intrinsics.f(entry, "entry");
        Iterable links = (Iterable) entry.link;
        // A missing link list is rejected here with a NullPointerException rather than producing
        // an empty result.
        if (links == null) {
            throw new NullPointerException("source is null");
        }
        f_2 source = new f_2<>(links);
        m0_2 jsonLinkPredicate = new m0_2(JsonLinkFilter.INSTANCE);
        qk.d_2 jsonLinks = new qk.d_2<>(source, jsonLinkPredicate);
        n0_2 hrefPredicate = new n0_2(HrefLinkFilter.INSTANCE);
        // The href stage wraps the JSON stage, not the raw source, so the two predicates are
        // applied as a chain.
        return new qk.d_2<>(jsonLinks, hrefPredicate);
    }
}
