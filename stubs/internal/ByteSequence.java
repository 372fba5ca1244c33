// Stand-in for the byte-sequence view of a library folded into SerializationHelper (not on the class
// path): a length and the byte at each index.
package internal;

public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
