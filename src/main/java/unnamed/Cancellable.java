/*
 * Declares two no-argument operations, cancel and dismiss, for implementers to act on.
 */
package unnamed;

public interface Cancellable {
    void cancel();

    void dismiss();
}
