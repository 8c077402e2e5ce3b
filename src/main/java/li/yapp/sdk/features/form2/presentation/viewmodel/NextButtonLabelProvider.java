/*
 * Chooses the next-button label. It uses the layout's input next-button text on every page but the
 * last. On the last page it uses the app's send string, but only when neither a list nor a confirm
 * step is shown.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import android.app.Application;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * 現在の設定に応じた次ボタンラベルを提供
 */
public final class NextButtonLabelProvider extends Lambda implements Function2<FormLayoutInfo, Integer, String> {
    /**
     * 文言取得操作を実装しているアプリケーションオブジェクト
     */
    public final Application application;

    public NextButtonLabelProvider(Application application) {
        super(2);
        this.application = application;
    }

    @Override
    public final String invoke(FormLayoutInfo formLayoutInfo, Integer currentPageIndex) {
        // Any true condition keeps the next-button text. With 3 pages and showList and showConfirm
        // both false, index 0 or 1 is below 2 and gets the layout text, while index 2 gets the
        // send string. A null layout short-circuits before any getter is called.
        if (
            formLayoutInfo == null
            || formLayoutInfo.getAppearance().getShowList()
            || formLayoutInfo.getAppearance().getShowConfirm()
            || currentPageIndex < formLayoutInfo.getPages().size() - 1
        ) {
            // Only a null layout reaches the empty string here.
            String formLayoutInputNextButtonString = formLayoutInfo != null
                    ? formLayoutInfo.getAppearance().getInput().getNextButtonString()
                    : "";

            return formLayoutInputNextButtonString;
        }
        String sendString = application.getString(R.string.send);
        return sendString;
    }
}
