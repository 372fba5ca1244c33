/*
 * Wraps a start-options object that lives on the Go side behind an integer handle (refnum), so
 * that Java code can read and write its four settings. The Go-side object holds all field values:
 * the getters and setters are native calls, and nothing is cached in Java. Seq tracks each
 * instance against its handle when it is constructed. equals, hashCode and toString all read
 * through the native getters, so they reflect the Go-side values at the time of the call.
 */
package clash;

import strings.StringUtils;

import go.Seq;

import java.util.Arrays;

public final class ClashStartOptions implements Seq.Proxy {
    static { Clash.touch(); }
    
    /**
     * Handle that names the Go-side object. It is set once in a constructor and registered with
     * Seq there.
     */
    private final int refnum;
    
    /**
     * Asks Seq to add a Go-side reference for this handle on behalf of this proxy, then returns
     * the same handle unchanged.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    /**
     * Adopts a handle that already exists instead of creating a new Go object, and registers this
     * proxy for it.
     */
    public ClashStartOptions(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /**
     * Gets a fresh handle from native __New before registering it, so the Go object exists before
     * any getter or setter runs.
     */
    public ClashStartOptions() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Two proxies count as equal when their four field values match, even if their handles differ.
     * Two null strings match each other, and a null string matches nothing else.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof ClashStartOptions)) {
            return false;
        }
        ClashStartOptions that = (ClashStartOptions)o;
        String thisHomeDir = this.getHomeDir();
        String thatHomeDir = that.getHomeDir();
        if (thisHomeDir == null) {
            if (thatHomeDir != null) {
                return false;
            }
        } else if (!thisHomeDir.equals(thatHomeDir)) {
            return false;
        }
        String thisSocksListener = this.getSocksListener();
        String thatSocksListener = that.getSocksListener();
        if (thisSocksListener == null) {
            if (thatSocksListener != null) {
                return false;
            }
        } else if (!thisSocksListener.equals(thatSocksListener)) {
            return false;
        }
        String thisTrojanProxyServer = this.getTrojanProxyServer();
        String thatTrojanProxyServer = that.getTrojanProxyServer();
        if (thisTrojanProxyServer == null) {
            if (thatTrojanProxyServer != null) {
                return false;
            }
        } else if (!thisTrojanProxyServer.equals(thatTrojanProxyServer)) {
            return false;
        }
        if (this.getTrojanProxyServerUdpEnabled() != that.getTrojanProxyServerUdpEnabled()) {
            return false;
        }
        return true;
    }
    
    /**
     * Hashes the same four values that equals compares, in a fixed order, so equal objects get
     * equal hashes. The boolean is boxed into the array.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[]{getHomeDir(), getSocksListener(), getTrojanProxyServer(), getTrojanProxyServerUdpEnabled()});
    }
    
    /**
     * A null field prints as "null", because StringBuilder.append(String) writes it that way. The
     * closing text is left to StringUtils.appendAndBuild.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ClashStartOptions").append("{");
        b.append("HomeDir:").append(getHomeDir()).append(",");
        b.append("SocksListener:").append(getSocksListener()).append(",");
        b.append("TrojanProxyServer:").append(getTrojanProxyServer()).append(",");
        b.append("TrojanProxyServerUdpEnabled:").append(getTrojanProxyServerUdpEnabled());
        return StringUtils.appendAndBuild(b, ",", "}");
    }
    
    private static native int __New();
    
    /**
     * Each accessor crosses into native code on every call, so repeated reads may cost more than a
     * field access.
     */
    public final native String getHomeDir();
    public final native String getSocksListener();
    public final native String getTrojanProxyServer();
    public final native boolean getTrojanProxyServerUdpEnabled();
    public final native void setHomeDir(String v);
    public final native void setSocksListener(String v);
    public final native void setTrojanProxyServer(String v);
    public final native void setTrojanProxyServerUdpEnabled(boolean v);
}
