// Stand-in for the memoizing supplier of a library folded into SerializationHelper (not on the class
// path): asks its delegate once, on the first get, and keeps the value.
package internal;

public class SupplierWrapper implements ValueSupplier {
    private volatile ValueSupplier delegate;
    private Object value;

    public SupplierWrapper(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (delegate != null) {
            synchronized (this) {
                if (delegate != null) {
                    value = delegate.get();
                    delegate = null;
                }
            }
        }
        return value;
    }
}
