/*
 * Checked exception that carries only a detail message.
 */
package app.device;

public final class ContainerException extends Exception
{
    public ContainerException(String detailMessage)
    {
    	super(detailMessage);
    }
}
