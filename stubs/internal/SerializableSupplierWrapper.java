// Stand-in for the serializable memoizing supplier of a library folded into SerializationHelper (not
// on the class path): asks its delegate once, on the first get, and keeps the value.
package internal;

import java.io.Serializable;

public class SerializableSupplierWrapper implements ValueSupplier, Serializable {
    private final ValueSupplier delegate;
    private transient volatile boolean initialized;
    private transient Object value;

    public SerializableSupplierWrapper(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.get();
                    initialized = true;
                }
            }
        }
        return value;
    }
}
