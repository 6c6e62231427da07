// Stand-in for ProtocolLib's com.comphenix.protocol.reflect.StructureModifier: reads and writes the fields of
// one type in a packet, by their index among the fields of that type.
package com.comphenix.protocol.reflect;

import java.util.ArrayList;
import java.util.List;

public class StructureModifier<T> {
    private final Object[] fields;
    private final List<Integer> slots = new ArrayList<>();

    public StructureModifier(Object[] fields, List<Class<?>> fieldTypes, Class<?> fieldType) {
        this.fields = fields;
        for (int i = 0; i < fieldTypes.size(); i++) {
            if (fieldTypes.get(i) == fieldType) {
                slots.add(i);
            }
        }
    }

    public int size() {
        return slots.size();
    }

    @SuppressWarnings("unchecked")
    public T read(int fieldIndex) {
        return (T) fields[slot(fieldIndex)];
    }

    public StructureModifier<T> write(int fieldIndex, T value) {
        fields[slot(fieldIndex)] = value;
        return this;
    }

    private int slot(int fieldIndex) {
        if (fieldIndex < 0 || fieldIndex >= slots.size()) {
            // ProtocolLib throws FieldAccessException for an index out of range; this stub throws
            // IllegalArgumentException.
            throw new IllegalArgumentException("Field index " + fieldIndex + " is out of bounds for length " + slots.size());
        }
        return slots.get(fieldIndex);
    }
}
