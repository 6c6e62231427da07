package cc.elrolio.damascus.utilities.pair;

import lombok.Data;

/**
 * Two values held together, a key and a value.
 */
@Data
public class Pair<K, V> {

    private final K key;
    private final V value;
}
