/*
 * Holds named values as boxed Long, Double, Boolean, String, ArrayList or LinkedHashMap objects in
 * one ordered map. The typed setters and getters read and write that map. toBytes and fromBytes
 * convert it to a tagged binary form and back, with the kind bytes tying the two directions
 * together. Both are package-private, so other code reaches storage through RecordStore.
 */
package cc.elrolio.damascus.api.database.record;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A flat set of named values (text, whole numbers, decimals, flags, text lists and maps of whole
 * numbers) that features store through a RecordStore instead of a protobuf message. Setters chain;
 * setting null removes the value. Getters return the given default, null, or an empty copy when
 * the value is absent or of another kind.
 */
public final class DataRecord {

    /**
     * These tags are written into the stored bytes. Changing a number makes existing data fail to
     * decode, or decode as a different kind.
     */
    private static final byte STRING = 1;
    private static final byte NUMBER = 2;
    private static final byte DECIMAL = 3;
    private static final byte FLAG = 4;
    private static final byte STRING_LIST = 5;
    private static final byte INT_MAP = 6;

    /**
     * Insertion order lets toBytes write entries in the order they were first set. Setting an
     * existing key again keeps its original position.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    private DataRecord() {
    }

    public static DataRecord create() {
        return new DataRecord();
    }

    /**
     * Primitive setters always pass a non-null boxed value. Only the String, UUID, list and map
     * setters can reach the remove branch.
     */
    private DataRecord set(String key, Object value) {
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
        return this;
    }

    public DataRecord setString(String key, String value) {
        return this.set(key, value);
    }

    public DataRecord setInt(String key, int value) {
        // Widened so that ints and longs share the NUMBER kind. Example: after setInt("level", 5),
        // getLong("level", 0) returns 5.
        return this.set(key, (long) value);
    }

    public DataRecord setLong(String key, long value) {
        return this.set(key, value);
    }

    public DataRecord setDouble(String key, double value) {
        return this.set(key, value);
    }

    public DataRecord setBoolean(String key, boolean value) {
        return this.set(key, value);
    }

    /**
     * Kept as the UUID's text form.
     */
    public DataRecord setUuid(String key, UUID value) {
        return this.set(key, value == null ? null : value.toString());
    }

    public DataRecord setStringList(String key, Collection<String> value) {
        // Copies the input, so later changes to the caller's collection do not reach the record.
        return this.set(key, value == null ? null : new ArrayList<>(value));
    }

    public DataRecord setIntMap(String key, Map<String, Integer> value) {
        return this.set(key, value == null ? null : new LinkedHashMap<>(value));
    }

    public String getString(String key, String defaultValue) {
        return this.values.get(key) instanceof String value ? value : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        // Narrows a stored long by truncation. Example: a stored 4294967297 (2^32 + 1) reads back
        // as 1.
        return this.values.get(key) instanceof Long value ? value.intValue() : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        return this.values.get(key) instanceof Long value ? value : defaultValue;
    }

    public double getDouble(String key, double defaultValue) {
        // There is no conversion between kinds. A value set with setInt is a Long, so getDouble on
        // it returns the default.
        return this.values.get(key) instanceof Double value ? value : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.values.get(key) instanceof Boolean value ? value : defaultValue;
    }

    /**
     * @return The UUID, or null when the value is absent or is not a valid UUID.
     */
    public UUID getUuid(String key) {
        // Works on the stored text, so a string set with setString that parses as a UUID also
        // reads back through this getter.
        String value = this.getString(key, null);
        if (value == null) {
            return null;
        }

        try {
            return UUID.fromString(value);
        } catch (IllegalArgumentException exception) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String key) {
        Object value = this.values.get(key);
        // Returns a fresh copy on every call, so editing the result does not change the record.
        return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getIntMap(String key) {
        Object value = this.values.get(key);
        return value instanceof Map ? new LinkedHashMap<>((Map<String, Integer>) value) : new LinkedHashMap<>();
    }

    /**
     * Layout: the entry count, then per entry its name, a kind byte and the value. Text is written
     * as a length and UTF-8 bytes, so long encoded values (inventories, loot) fit.
     */
    @SuppressWarnings("unchecked")
    byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream output = new DataOutputStream(bytes)) {
            // Example: a record holding only "a" set to true writes a 4-byte count, a 4-byte
            // length, the byte for 'a', kind byte 4 and one flag byte, 11 bytes in all.
            output.writeInt(this.values.size());
            for (Map.Entry<String, Object> entry : this.values.entrySet()) {
                writeText(output, entry.getKey());
                Object value = entry.getValue();
                if (value instanceof String text) {
                    output.writeByte(STRING);
                    writeText(output, text);
                } else if (value instanceof Long number) {
                    output.writeByte(NUMBER);
                    output.writeLong(number);
                } else if (value instanceof Double decimal) {
                    output.writeByte(DECIMAL);
                    output.writeDouble(decimal);
                } else if (value instanceof Boolean flag) {
                    output.writeByte(FLAG);
                    output.writeBoolean(flag);
                } else if (value instanceof List) {
                    List<String> list = (List<String>) value;
                    output.writeByte(STRING_LIST);
                    output.writeInt(list.size());
                    for (String text : list) {
                        writeText(output, text);
                    }
                } else {
                    // This branch can only hold a map, because the setters store no types other
                    // than the six above.
                    Map<String, Integer> map = (Map<String, Integer>) value;
                    output.writeByte(INT_MAP);
                    output.writeInt(map.size());
                    for (Map.Entry<String, Integer> mapEntry : map.entrySet()) {
                        writeText(output, mapEntry.getKey());
                        output.writeInt(mapEntry.getValue());
                    }
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        return bytes.toByteArray();
    }

    /**
     * @throws IOException when the bytes are not a record written by toBytes.
     */
    static DataRecord fromBytes(byte[] data) throws IOException {
        DataRecord record = new DataRecord();
        try (DataInputStream input = new DataInputStream(new ByteArrayInputStream(data))) {
            // Input that ends early makes the reads throw EOFException, which aborts the whole
            // decode.
            int size = input.readInt();
            for (int index = 0; index < size; index++) {
                String key = readText(input);
                byte kind = input.readByte();
                switch (kind) {
                    // If a name appears twice in the bytes, the later value replaces the earlier
                    // one.
                    case STRING -> record.values.put(key, readText(input));
                    case NUMBER -> record.values.put(key, input.readLong());
                    case DECIMAL -> record.values.put(key, input.readDouble());
                    case FLAG -> record.values.put(key, input.readBoolean());
                    case STRING_LIST -> {
                        int count = input.readInt();
                        List<String> list = new ArrayList<>();
                        for (int item = 0; item < count; item++) {
                            list.add(readText(input));
                        }
                        record.values.put(key, list);
                    }
                    case INT_MAP -> {
                        int count = input.readInt();
                        Map<String, Integer> map = new LinkedHashMap<>();
                        for (int item = 0; item < count; item++) {
                            map.put(readText(input), input.readInt());
                        }
                        record.values.put(key, map);
                    }
                    // One unknown kind rejects the whole record. RecordStore then logs the record
                    // and skips it.
                    default -> throw new IOException("Unknown value kind " + kind + " for " + key);
                }
            }
        }
        return record;
    }

    private static void writeText(DataOutputStream output, String text) throws IOException {
        // The length prefix counts UTF-8 bytes, not characters. Example: "é" is written as length
        // 2 followed by two bytes.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        output.writeInt(bytes.length);
        output.write(bytes);
    }

    private static String readText(DataInputStream input) throws IOException {
        // The array is sized from the stored prefix. A negative prefix throws
        // NegativeArraySizeException, which is not an IOException, but RecordStore.decode still
        // catches it.
        byte[] bytes = new byte[input.readInt()];
        input.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
