/*
 * Function applied to runtime parameters to build a point card block's data source. It calls the
 * block's own data flow builder with those parameters, wraps the result in FetchPageUseCase's
 * inlined map class and returns the wrapper.
 */
package app.pointcard;

import fl.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.domain.util.Cacheable;
import li.yapp.sdk.features.atom.domain.entity.block.Block;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase$disablePointCardDataIfCache$1$1$1$1$invoke$$inlined$map$1;

import oo.f_2;

public final class PointCardDataFlow extends Lambda implements Function1<f_2, f_2> {
    public final Block block;

    public PointCardDataFlow(Block block) {
        super(1);
        this.block = block;
    }

    @Override
    public f_2 invoke(f_2 runtimeParameters) {
        Intrinsics.checkNotNullParameter(runtimeParameters, "runtimeParameters");
        // block must be a PointCardBlock; any other Block fails this cast with ClassCastException
        // on each call.
        final f_2<i_2<Cacheable<PointCardBlock.Data>>> repositoryPublisher = (f_2) ((PointCardBlock) block).getDataFlowBuilder().invoke(runtimeParameters);
        return new FetchPageUseCase$disablePointCardDataIfCache$1$1$1$1$invoke$$inlined$map$1(repositoryPublisher);
    }
}
