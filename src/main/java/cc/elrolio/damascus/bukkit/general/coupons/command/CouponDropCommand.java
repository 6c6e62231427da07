/*
 * Handles the coupondrop admin command by asking the coupon drops handler for a drop. An empty
 * result sends the no-world message, and otherwise the admin message reports the block X and Z of
 * the drop.
 */
package cc.elrolio.damascus.bukkit.general.coupons.command;

import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

@RequiredArgsConstructor
public class CouponDropCommand {

    private final ICouponDropsHandler couponDropsHandler;

    @Command(label = "coupondrop", permission = "damascus.coupondrop.admin")
    public void execute(CommandSender sender) {
        final Optional<Location> location = this.couponDropsHandler.drop();

        if (!location.isPresent()) {
            sender.sendMessage(CC.chat(CouponDropsConfig.NO_WORLD_MESSAGE));

            return;
        }

        // getBlockX and getBlockZ floor the coordinates, so a drop at x=120.7 and z=-45.2 reads
        // "120, -46", and Y is left out.
        sender.sendMessage(CC.chat(CouponDropsConfig.ADMIN_DROPPED_MESSAGE.replace("%location%",
                location.get().getBlockX() + ", " + location.get().getBlockZ())));
    }

}
