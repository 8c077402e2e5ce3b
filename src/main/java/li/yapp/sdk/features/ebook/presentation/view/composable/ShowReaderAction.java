/*
 * No-argument callback that calls updateScreen with BookReaderScreenType.READER on the view model
 * passed at construction, and then returns Unit.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable;

import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShowReaderAction extends Lambda implements Function0 {
    public final BookReaderViewModel viewModel;

    public ShowReaderAction(BookReaderViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.updateScreen(BookReaderScreenType.READER);
        return Unit.INSTANCE;
    }
}
