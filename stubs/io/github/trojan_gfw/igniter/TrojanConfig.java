// Stand-in for the Trojan client library's TrojanConfig (not served): one server's connection settings,
// written from this project's callers. It goes through a Parcel (intents, fragment arguments) and JSON
// (the stored server list, the config saved by id).
package io.github.trojan_gfw.igniter;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a server's settings, with empty strings, port 443, certificate check on and IPv6 off as
 * defaults. It is carried two ways that must stay in step. The Parcel constructor reads the eleven
 * fields in exactly the order writeToParcel writes them, with booleans as 1 or 0. fromJSON reads
 * the keys that toJSON writes. ProxyService starts only with a config that passes
 * isValidRunningConfig.
 */
public class TrojanConfig implements Parcelable {
    private String id = "";
    private String type = "";
    private String hostName = "";
    private String flag = "";
    private String remoteServerRemark = "";
    private String remoteAddr = "";
    private int remotePort = 443;
    private String password = "";
    private String sni = "";
    private boolean verifyCert = true;
    private boolean enableIpv6 = false;

    public TrojanConfig() {
    }

    protected TrojanConfig(Parcel in) {
        id = in.readString();
        type = in.readString();
        hostName = in.readString();
        flag = in.readString();
        remoteServerRemark = in.readString();
        remoteAddr = in.readString();
        remotePort = in.readInt();
        password = in.readString();
        sni = in.readString();
        verifyCert = in.readInt() != 0;
        enableIpv6 = in.readInt() != 0;
    }

    public static final Creator<TrojanConfig> CREATOR = new Creator<TrojanConfig>() {
        @Override
        public TrojanConfig createFromParcel(Parcel in) {
            return new TrojanConfig(in);
        }

        @Override
        public TrojanConfig[] newArray(int size) {
            return new TrojanConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(hostName);
        dest.writeString(flag);
        dest.writeString(remoteServerRemark);
        dest.writeString(remoteAddr);
        dest.writeInt(remotePort);
        dest.writeString(password);
        dest.writeString(sni);
        dest.writeInt(verifyCert ? 1 : 0);
        dest.writeInt(enableIpv6 ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The JSON form used by the stored server list, the backend's server data and the config saved by id. */
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("id", id)
                .put("type", type)
                .put("host_name", hostName)
                .put("flag", flag)
                .put("remark", remoteServerRemark)
                .put("remote_addr", remoteAddr)
                .put("remote_port", remotePort)
                .put("password", password)
                .put("sni", sni)
                .put("verify_cert", verifyCert)
                .put("enable_ipv6", enableIpv6);
    }

    /** Reads the form {@link #toJSON()} writes; a missing key keeps the default of a new config. */
    public static TrojanConfig fromJSON(JSONObject json) {
        TrojanConfig config = new TrojanConfig();
        config.id = json.optString("id", config.id);
        config.type = json.optString("type", config.type);
        config.hostName = json.optString("host_name", config.hostName);
        config.flag = json.optString("flag", config.flag);
        config.remoteServerRemark = json.optString("remark", config.remoteServerRemark);
        config.remoteAddr = json.optString("remote_addr", config.remoteAddr);
        config.remotePort = json.optInt("remote_port", config.remotePort);
        config.password = json.optString("password", config.password);
        config.sni = json.optString("sni", config.sni);
        config.verifyCert = json.optBoolean("verify_cert", config.verifyCert);
        config.enableIpv6 = json.optBoolean("enable_ipv6", config.enableIpv6);
        return config;
    }

    /** A config can run when it names a server address, a port in range and a password. */
    public boolean isValidRunningConfig() {
        return remoteAddr != null && !remoteAddr.isEmpty()
                && remotePort > 0 && remotePort <= 65535
                && password != null && !password.isEmpty();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getHostName() { return hostName; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    /** The name of the flag drawable. */
    public String getFlag() { return flag; }
    public void setFlag(String flag) { this.flag = flag; }
    public String getRemoteServerRemark() { return remoteServerRemark; }
    public void setRemoteServerRemark(String remoteServerRemark) { this.remoteServerRemark = remoteServerRemark; }
    public String getRemoteAddr() { return remoteAddr; }
    public void setRemoteAddr(String remoteAddr) { this.remoteAddr = remoteAddr; }
    public int getRemotePort() { return remotePort; }
    public void setRemotePort(int remotePort) { this.remotePort = remotePort; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getSNI() { return sni; }
    public void setSNI(String sni) { this.sni = sni; }
    public boolean getVerifyCert() { return verifyCert; }
    public void setVerifyCert(boolean verifyCert) { this.verifyCert = verifyCert; }
    public boolean getEnableIpv6() { return enableIpv6; }
    public void setEnableIpv6(boolean enableIpv6) { this.enableIpv6 = enableIpv6; }
}
