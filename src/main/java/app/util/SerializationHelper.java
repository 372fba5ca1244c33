/*
 * Static helpers for wrapping a ValueSupplier and for escaping bytes into a printable,
 * backslash-escaped form; the shared instance acts as a ConfigProvider that reads its value from
 * FlagSource.
 */
package app.util;

import android.text.TextUtils;

import internal.SerializableSupplierWrapper;
import internal.SupplierWrapper;
import internal.FlagSource;
import internal.ByteSequence;
import internal.ValueSupplier;

import java.io.Serializable;

import app.color.ConfigProvider;

public final class SerializationHelper implements ConfigProvider {
    public static final SerializationHelper INSTANCE = new SerializationHelper();

    /**
     * An already wrapped value is returned unchanged, so repeated calls never nest wrappers;
     * otherwise the serializable wrapper is chosen only for Serializable values.
     */
    public static ValueSupplier wrapSerializable(ValueSupplier value) {
        if ((value instanceof SupplierWrapper) || (value instanceof SerializableSupplierWrapper)) return value;
        return (value instanceof Serializable) ? new SerializableSupplierWrapper(value) : new SupplierWrapper(value);
    }

    /**
     * Quotes, backslash and named control characters get backslash escapes, printable ASCII 32 to
     * 126 is copied as is, and every other byte becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteSequence data) {
        StringBuilder out = new StringBuilder(data.size());
        for (int i = 0; i < data.size(); i++) {
            byte b = data.byteAt(i);
            switch (b) {
                case '\"': out.append("\\\""); break;
                case '\'': out.append("\\'"); break;
                case '\\': out.append("\\\\"); break;
                case '\007': out.append("\\a"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case '\013': out.append("\\v"); break;
                default:
                    if (b >= 32 && b <= 126) out.append((char) b);
                    else {
                        out.append('\\');
                        // Bytes are signed, so the masks keep only the needed bits; for example,
                        // byte -56 (unsigned 200) gives digits 3, 1 and 0, that is \310.
                        out.append((char) ('0' + ((b >>> 6) & 3)));
                        out.append((char) ('0' + ((b >>> 3) & 7)));
                        out.append((char) ('0' + (b & 7)));
                    }
            }
        }
        return out.toString();
    }

    @Override
    public Object getConfig() {
        // Reads FlagSource's current instance on every call; nothing is cached here.
        return FlagSource.instance.get().readValue();
    }

    public static void joinValues(String... v) { TextUtils.join("   ", v); }
    public static void joinItems(String... i) { TextUtils.join("   ", i); }
    public static void joinParts(String... p) { TextUtils.join("   ", p); }
}
