/*
 * Draws one blueprint inside the fragment's Crossfade. It fetches a builder from the fragment's
 * map, keyed by the blueprint's runtime class, and calls its Content at full size with the
 * fragment's ViewModel. If the class has no entry or the provider yields null, nothing is drawn.
 */
package li.yapp.sdk.features.atom.presentation.view;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import javax.inject.Provider;

import kotlin.Unit;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewContentLambda extends Lambda implements Function3 {
    public final AtomFragment fragment;

    public ViewContentLambda(AtomFragment atomFragment) {
        super(3);
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object blueprintArg, Object composerArg, Object changedArg) {
        ViewBlueprint viewBlueprint = (ViewBlueprint) blueprintArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int i;
        Intrinsics.checkNotNullParameter(viewBlueprint, "it");
        // When the caller passed no change bits for the blueprint, the composer is asked instead:
        // 4 is added if the blueprint changed and 2 if it did not.
        if ((changed & 14) == 0) {
            if (composer.changed(viewBlueprint)) {
                i = 4;
            } else {
                i = 2;
            }
            changed |= i;
        }
        // Example: flags of 16 with an unchanged blueprint become 18, and 18 & 91 = 18, so the
        // body is skipped when the composer allows it. Flags of 0 become 2, and 2 & 91 = 2, so the
        // body runs.
        if ((changed & 91) != 18 || !composer.getSkipping()) {
            // Render the blueprint with the builder registered for its type, if any
            Provider<ComposableBuilder> builderProvider = this.fragment.getBuilders().get(viewBlueprint.getClass());
            ComposableBuilder initializedBuilder = builderProvider != null ? builderProvider.get() : null;
            if (initializedBuilder != null) {
                initializedBuilder.Content(viewBlueprint, SizeKt.fillMaxSize(Modifier.Companion, 1f), AtomFragment._access$getViewModel(this.fragment), composer, (changed & 14) | 560);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
