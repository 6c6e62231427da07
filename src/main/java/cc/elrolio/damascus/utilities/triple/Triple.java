package cc.elrolio.damascus.utilities.triple;

import lombok.Data;

/**
 * Three values held together in order.
 */
@Data
public class Triple<A, B, C> {

    private final A first;
    private final B second;
    private final C third;

    public static <A, B, C> Triple<A, B, C> from(A first, B second, C third) {
        return new Triple<>(first, second, third);
    }
}
