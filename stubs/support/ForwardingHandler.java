// Stands in for AndroidX's CallbackWithHandler: forwards a font request failure to its callback.
package support;

public final class ForwardingHandler {
    public final Delegate delegate;

    public ForwardingHandler(Delegate delegate) {
        this.delegate = delegate;
    }

    /** FontRequestCallback: handle = onTypefaceRequestFailed. */
    public interface Delegate {
        void handle(int reason);
    }
}
