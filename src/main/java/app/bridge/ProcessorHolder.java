/*
 * Holds a fresh LockedCounter and a closed flag that starts as false.
 */
package app.bridge;

public final class ProcessorHolder {

    public final LockedCounter state=new LockedCounter();
    public boolean closed=false;

    public ProcessorHolder(CameraController processor){

    }
}
