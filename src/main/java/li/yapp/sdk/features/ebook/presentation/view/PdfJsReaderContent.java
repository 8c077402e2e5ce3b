package li.yapp.sdk.features.ebook.presentation.view;

import app.analytics.v0_2;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.d_2$a;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;
import li.yapp.sdk.core.presentation.view.model.ErrorType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n1.r2_2;
import n1.t1_2;

import t2.c0_2;
import t2.r_2;


import v2.e_2$a_2$a;

public final class PdfJsReaderContent extends Lambda implements Function2<Composer, Integer, Unit> {
    public final State<? extends ErrorType> $errorState;
    public final YLPdfJsReaderActivity this$0;

    public PdfJsReaderContent(State<? extends ErrorType> errorState, YLPdfJsReaderActivity yLPdfJsReaderActivity) {
        super(2);
        this.$errorState = errorState;
        this.this$0 = yLPdfJsReaderActivity;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // Same skip rule as the other content lambdas: the changed bits masked by 11 equal 2 means
        // nothing changed.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            a2.f_2.a_2 modifier = a2.f_2.a_2.b;
            FillElement fillElement = androidx.compose.foundation.layout.i_2.c;
            // Group starts and ends must stay balanced; the four F calls and one G call at the end
            // close what is opened here.
            composer.e(733328855);
            c0_2 measurePolicy = a1.i_2.c(a2.a_2.a_3.a, false, composer);
            composer.e(-1323940314);
            int compositeKey = composer.C();
            t1_2 localMap = composer.y();
            v2.e_2.w.getClass();
            d_2$a nodeFactory = v2.e_2.a_2.b_5;
            v1.a_2 materializer = r_2.b(fillElement);
            // Node insertion requires the expected applier; any other applier aborts by throwing.
            if (!(composer.u() instanceof n1.d_2)) {
                ad.a_2.m();
                throw null;
            }
            composer.s();
            // Creates the node when inserting, otherwise reuses the existing one.
            if (composer.m()) {
                composer.l(nodeFactory);
            } else {
                composer.z();
            }
            v0_2.f(composer, measurePolicy, v2.e_2.a_2.e);
            v0_2.f(composer, localMap, v2.e_2.a_2.d_4);
            e_2$a_2$a keyUpdater = v2.e_2.a_2.f;
            // Updates the composite key only on insert or when the stored key differs.
            if (composer.m() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.g(), compositeKey)) {
                qd.h_2.b(compositeKey, composer, compositeKey, keyUpdater);
            }
            d0.g_2.d(0, materializer, new r2_2<>(composer), composer, 2058660585);
            androidx.compose.foundation.layout.d_2 boxScope = androidx.compose.foundation.layout.d_2.a;
            ErrorType errorTypeValue = this.$errorState.getValue();
            YLPdfJsReaderActivity yLPdfJsReaderActivity = this.this$0;
            // A non-null error shows the error screen with retry and finish actions; null shows
            // the fullscreen close button at the top end with padding of 22 on top and end.
            if (errorTypeValue != null) {
                composer.e(-650898423);
                ErrorScreenKt.ErrorScreen(fillElement, errorTypeValue, ErrorActionType.Companion.fromErrorType(errorTypeValue, new PdfJsLoadDataAction(yLPdfJsReaderActivity), new PdfJsErrorFinishAction(yLPdfJsReaderActivity)), composer, 6);
                CloseButtonKt.ErrorScreenCloseButton(boxScope, null, new PdfJsCloseFinishAction(yLPdfJsReaderActivity), composer, 6, 1);
                composer.F();
            } else {
                composer.e(-650897715);
                CloseButtonKt.FullscreenCloseButton(androidx.compose.foundation.e_2.c(boxScope.i(androidx.compose.foundation.layout.g_2.h(modifier, 0.0f, 22, 22, 0.0f, 9), a2.a_2.a_3.c), false, new PdfJsFullscreenCloseAction(yLPdfJsReaderActivity), 7), null, composer, 0, 2);
                composer.F();
            }
            composer.F();
            composer.G();
            composer.F();
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
