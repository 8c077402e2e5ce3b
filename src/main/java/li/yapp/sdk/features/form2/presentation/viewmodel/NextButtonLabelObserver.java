/*
 * Recomputes the next-button label whenever the form layout changes. invoke receives the new
 * layout, reads the current screen from the view model, and asks the label provider for the label
 * of that screen's page before storing it in liveData. Only an Input screen contributes its index;
 * any other screen state, including a screen that has no value yet, gives index 0.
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
 * {@link FormLayoutInfo}の変化に応じて次ボタンラベルを更新
 */
public final class NextButtonLabelObserver extends Lambda implements Function1<FormLayoutInfo, Unit> {
    /**
     * 更新対象の値
     */
    public final LiveData<String> liveData;
    /**
     * 次ボタンラベル計算処理
     */
    public final Function2<FormLayoutInfo, Integer, String> labelProvider;

    /**
     * 親{@link Form2ViewModel}
     */
    public final Form2ViewModel viewModel;

    /**
     * The provider is taken as a NextButtonLabelProvider but held as a Function2, so only its
     * two-argument call is used.
     */
    public NextButtonLabelObserver(
            LiveData<String> liveData,
            NextButtonLabelProvider labelProvider,
            Form2ViewModel viewModel
    ) {
        super(1);
        this.liveData = liveData;
        this.labelProvider = labelProvider;
        this.viewModel = viewModel;
    }

    /**
     * labelProviderの結果で値を更新
     *
     * @param formLayoutInfo 現在適用されているレイアウト情報
     */
    @Override
    public final Unit invoke(FormLayoutInfo formLayoutInfo) {
        // The screen is read as a plain Object so that the instanceof test below also covers a
        // missing value, which then falls through to index 0.
        Object screen = viewModel.getScreen().getValue();
        Form2ViewModel.Screen.Input inputScreen = screen instanceof Form2ViewModel.Screen.Input
                ? (Form2ViewModel.Screen.Input) screen
                : null;
        // Writing through the cast requires liveData to be a MutableLiveData, and setValue must
        // run on the main thread.
        String label = labelProvider.invoke(formLayoutInfo, inputScreen != null ? inputScreen.getIndex() : 0);
        ((MutableLiveData) liveData).setValue(label);
        return Unit.INSTANCE;
    }
}
