// Stand-in for the ad SDK internals that app.ads2.BannerAdLoader calls (AdMob, not served): the client
// singleton and its flag values.
package adsclient;

import java.util.concurrent.ConcurrentHashMap;

public final class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();

    public final Flags flags = new Flags();

    public static final class Flags {
        private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

        /** Sets the value a flag has until it is set otherwise. */
        public void define(String key, Object defaultValue) {
            values.putIfAbsent(key, defaultValue);
        }

        public Object read(String key) {
            return values.get(key);
        }
    }
}
