/*
 * Suspension frame for BillingClientMapper.getPurchasedProductIds. It keeps the mapper, a state
 * label and the latest result, and resuming it re-enters that method through its accessor, passing
 * this frame.
 */
package billing;

import jl.d_2;

import li.yapp.sdk.core.support.BillingClientMapper;

import ll.c_2;
import ll.e_2;

@e_2(c = "li.yapp.sdk.core.support.BillingClientMapper", f = "BillingClientMapper.kt", l = 793, m = "getPurchasedProductIds")
public final class PurchasedProductIdsContinuation extends c_2 {
    public final BillingClientMapper mapper;
    public int label;
    public Object result;

    public PurchasedProductIdsContinuation(BillingClientMapper billingClientMapper, d_2<? super PurchasedProductIdsContinuation> continuation) {
        super((d_2) continuation);
        this.mapper = billingClientMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so any value already held in the lower
        // bits of label is kept.
        this.label |= Integer.MIN_VALUE;
        return BillingClientMapper.access$getPurchasedProductIds(this.mapper, this);
    }
}
