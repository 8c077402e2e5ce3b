/*
 * Singleton predicate over weldetor entries that accepts an entry only when its image stamp has a
 * type starting with image/ and a non-empty source.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import kotlin.text.StringsKt;

import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StampImageFilter extends Lambda<Boolean> implements Function1<YLWeldetorJSON.Entry, Boolean> {
    public static final StampImageFilter INSTANCE = new StampImageFilter();

    public StampImageFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(YLWeldetorJSON.Entry entry) {
        boolean z;
        // A null entry returns false without the image being read.
        Boolean bool = Boolean.FALSE;
        if (entry != null) {
            // Both parts must hold: a stamp typed image/png with an empty src gives false.
            // ignoreCase is false, so the prefix test is case-sensitive.
            if (StringsKt.startsWith(entry.getImage().getStamp().getType(), "image/", false) && entry.getImage().getStamp().getSrc().length() > 0) {
                z = true;
            } else {
                z = false;
            }
            bool = Boolean.valueOf(z);
        }
        return bool;
    }
}
