package li.yapp.sdk.features.ebook.presentation.view.composable

import l1.t4_2

internal object ComposableSingletons {
    internal object BookGridListContainerKt {
        /**
         * Content does nothing; the lambda only skips recomposition when its inputs are unchanged.
         */
        internal val lambda_1: (n1.j_2, Int) -> Unit = v1.a_2(
            1155892214,
            { composer: n1.j_2, changed: Int ->
                // Empty content; only skips when nothing changed
                if ((changed and 0xb) == 2 && composer.t()) {
                    composer.v()
                }
            },
            false,
        )
        /**
         * The content is a fixed 64-unit box with a background; it is skipped when nothing
         * changed.
         */
        internal val lambda_2: (n1.j_2, Int) -> Unit = v1.a_2(
            -1229034040,
            { composer: n1.j_2, changed: Int ->
                if ((changed and 0xb) == 2 && composer.t()) {
                    composer.v()
                } else {
                    a1.i_2.a(
                        androidx.compose.foundation.c_2.c(
                            androidx.compose.foundation.layout.i_2.n(a2.f_2.a_2.b, 64f),
                            g2.s_2.e,
                        ),
                        composer,
                        6,
                    )
                }
            },
            false,
        )
    }
    /**
     * The page index and both o3.f_2 arguments are ignored; the content always shows the literal
     * "test".
     */
    internal object BookReaderContainerKt {
        internal val lambda_1: (Int, o3.f_2, o3.f_2, n1.j_2, Int) -> Unit = v1.a_2(
            715470013,
            { _: Int, _: o3.f_2, _: o3.f_2, composer: n1.j_2, changed: Int ->
                if ((changed and 0x1401) == 1024 && composer.t()) {
                    composer.v()
                } else {
                    t4_2.b(
                        "test", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 6, 0, 131070,
                    )
                }
            },
            false,
        )
    }
}
