/*
 * Stand-in for DSBridge (wendu.dsbridge, not served): hands a native method's result back to the
 * JavaScript caller.
 */
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();
}
