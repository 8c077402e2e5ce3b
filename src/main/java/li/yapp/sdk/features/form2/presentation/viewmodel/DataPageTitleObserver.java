/*
 * Recomputes the page title whenever the screen state changes. invoke takes the new screen and
 * fetches the form layout from the view model's data. It hands both to the title provider and
 * stores the resulting title in liveData. Only an Input screen supplies its page index; every
 * other screen state, including null, falls back to index 0, so the first page's title is shown.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * 画面状態の変化に応じてページタイトルを更新
 */
public final class DataPageTitleObserver extends Lambda implements Function1<Form2ViewModel.Screen, Unit> {
    /**
     * 更新対象の値
     */
    public final LiveData<String> liveData;
    /**
     * ページタイトル計算処理
     */
    public final Function2<FormLayoutInfo, Integer, String> titleProvider;

    /**
     * 親{@link Form2ViewModel}
     */
    public final Form2ViewModel viewModel;

    /**
     * The provider parameter is typed as PageTitleProvider, but it is stored as a generic
     * Function2 and only ever called with a layout and an index.
     */
    public DataPageTitleObserver(
            LiveData<String> liveData,
            PageTitleProvider titleProvider,
            Form2ViewModel viewModel
    ) {
        super(1);
        this.liveData = liveData;
        this.titleProvider = titleProvider;
        this.viewModel = viewModel;
    }

    /**
     * titleProviderの結果で値を更新
     *
     * @param screen 現在の画面状態
     */
    @Override
    public final Unit invoke(Form2ViewModel.Screen screen) {
        // A null layout here is passed on unchanged; PageTitleProvider answers it with an empty
        // title.
        FormLayoutInfo formLayoutInfo = viewModel.getData().getValue();
        Form2ViewModel.Screen.Input inputScreen = screen instanceof Form2ViewModel.Screen.Input
                ? (Form2ViewModel.Screen.Input) screen
                : null;

        // For example, an Input screen with index 2 asks for the third page's title, while a
        // non-Input screen asks for page 0. liveData must be a MutableLiveData for the following
        // write, which must run on the main thread.
        String title = titleProvider.invoke(formLayoutInfo, inputScreen != null ? inputScreen.getIndex() : 0);
        ((MutableLiveData) liveData).setValue(title);
        return Unit.INSTANCE;
    }
}
