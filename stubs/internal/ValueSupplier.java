// Stand-in for the supplier type of a library folded into SerializationHelper (not on the class
// path): something that supplies a value.
package internal;

public interface ValueSupplier {
    Object get();
}
