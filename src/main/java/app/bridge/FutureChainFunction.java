/*
 * Waits for a camera result that matches a ResultCheck(0). It registers a ResultWaiter with the
 * torch step's camera control and returns that waiter's future; the Void input is not used.
 */
package app.bridge;

import java.util.Set;

import camerabase.ResultCheck;
import cameraimpl.CameraState;
import chain.AsyncStep;
import concurrent.FutureResult;

public final class FutureChainFunction implements AsyncStep{
    public final CaptureFlow.TorchStep owner;
    public FutureChainFunction(CaptureFlow.TorchStep owner) {
        this.owner=owner;
    }
    @Override
    public final FutureResult apply(Object obj) {
       Void input = (Void) obj;

        CaptureFlow.TorchStep step = this.owner;
        step.getClass();
        ResultCheck check = new ResultCheck(0);
        long timeout = CaptureFlow.TorchStep.RESULT_TIMEOUT;
        Set<CameraState> states = CaptureFlow.STATE_SET;
        CaptureFlow.ResultWaiter waiter = new CaptureFlow.ResultWaiter(timeout, check);
        // Each call registers a new waiter with the camera control.
        step.cameraControl.addResultListener(waiter);
        return waiter.future;
    }
}
