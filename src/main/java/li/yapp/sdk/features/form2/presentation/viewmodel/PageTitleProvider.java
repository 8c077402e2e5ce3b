/*
 * Returns the title of the page at the given index, or an empty string when the layout, its page
 * list, the page itself or its title is null.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import java.util.Optional;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * 現在の設定に応じたページタイトルを提供
 */
public final class PageTitleProvider extends Lambda implements Function2<FormLayoutInfo, Integer, String> {
    /**
     * Shared instance; the provider keeps no state, so one instance serves every caller.
     */
    public static final PageTitleProvider INSTANCE = new PageTitleProvider();

    public PageTitleProvider() {
        super(2);
    }

    @Override
    public final String invoke(FormLayoutInfo formLayoutInfo, Integer currentPageIndex) {
        // The index must lie within the page list, because List.get is called on it directly. For
        // example, index 0 with pages [A, B] returns A's title.
        String title = formLayoutInfo != null
                ? Optional.ofNullable(formLayoutInfo.getPages())
                .map(pages -> pages.get(currentPageIndex))
                .map(FormLayoutInfo.Page::getTitle)
                .orElse("")
                : "";

        return title;
    }
}
