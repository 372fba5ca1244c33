// Stand-in for the flag source of a library folded into SerializationHelper (not on the class path):
// the current flag values, read through one shared instance.
package internal;

public final class FlagSource {
    public static final FlagSource instance = new FlagSource();

    private final Flags flags = new Flags();

    public Flags get() {
        return flags;
    }

    public static final class Flags {
        private volatile Object value;

        public Object readValue() {
            return value;
        }
    }
}
