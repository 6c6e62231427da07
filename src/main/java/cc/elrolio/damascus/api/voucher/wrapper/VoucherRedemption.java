/*
 * Records a player UUID, voucher id and long redeemedAt value, fixed at construction; Lombok adds
 * getters.
 */
package cc.elrolio.damascus.api.voucher.wrapper;

import java.util.UUID;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class VoucherRedemption {
    private final UUID playerUuid;
    private final String voucherId;
    private final long redeemedAt;
}
