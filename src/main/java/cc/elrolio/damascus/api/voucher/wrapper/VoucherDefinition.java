/*
 * Holds a voucher's settings in final fields; Lombok generates getters and a constructor taking
 * them in declaration order.
 */
package cc.elrolio.damascus.api.voucher.wrapper;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class VoucherDefinition {
    private final String id;
    private final String material;
    private final String displayName;
    private final boolean oneTime;
    private final List<String> commands;
    private final List<String> lore;
}
