/*
 * Drops a tagged coupon item at a random spot inside the configured world's border, announces its
 * block coordinates, and later turns a picked-up coupon into console reward commands. drop() picks
 * the spot and spawns the item built by createCoupon(). isCoupon() recognises that item by the tag
 * createCoupon() writes, and redeem() runs the rewards for a player. load() creates a
 * CouponDropTask that calls drop() on a timer, and unload() cancels it. The task field is the only
 * mutable state, so unload() is what stops the timer that load() started.
 */
package cc.elrolio.damascus.bukkit.general.coupons.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.coupons.handler.ICouponDropsHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.CouponDropsConfig;
import cc.elrolio.damascus.bukkit.general.coupons.runnable.CouponDropTask;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class CouponDropsHandler implements ICouponDropsHandler {

    private final DamascusPlugin instance;

    /**
     * Null until load() runs and reset to null by unload(), so a second unload() does nothing.
     */
    private CouponDropTask task;

    @Override
    public Optional<Location> drop() {
        // getWorld returns null when no loaded world has the configured name; in that case nothing
        // is spawned or announced and the caller gets an empty Optional.
        World world = instance.getServer().getWorld(CouponDropsConfig.WORLD);
        if (world == null)
            return Optional.empty();

        // The radius is clamped to half the border size so the point stays inside the border: a
        // border of 1000 with MAX_RADIUS 2000 gives a radius of 500.
        double radius = Math.min(CouponDropsConfig.MAX_RADIUS, world.getWorldBorder().getSize() / 2.0);
        ThreadLocalRandom random = ThreadLocalRandom.current();

        // random.nextDouble() * 2 - 1 lies in [-1, 1), so x and z fall in a square around the
        // border centre. With centre 0, radius 500 and a random value of 0.75, x = 0 + 0.5 * 500 =
        // 250.
        int x = (int) Math.round(world.getWorldBorder().getCenter().getX() + ((random.nextDouble() * 2.0) - 1.0) * radius);
        int z = (int) Math.round(world.getWorldBorder().getCenter().getZ() + ((random.nextDouble() * 2.0) - 1.0) * radius);

        // Shifting right by 4 divides by 16 and rounds toward negative infinity, so x = -1 maps to
        // chunk -1, not chunk 0.
        world.getChunkAt(x >> 4, z >> 4); // Make sure the chunk is loaded.

        int ground = world.getHighestBlockYAt(x, z);
        // Adding 0.5 centres the item on the block, and y is capped two below the world height.
        // Ground 64 with DROP_HEIGHT 20 gives 84; ground 250 with a maximum height of 256 gives
        // 254.
        Location location = new Location(world, x + 0.5, Math.min(world.getMaxHeight() - 2, ground + CouponDropsConfig.DROP_HEIGHT), z + 0.5);

        Item item = world.dropItem(location, createCoupon());
        // Horizontal velocity is cleared and vertical velocity is kept, so the item falls onto the
        // announced x and z.
        item.setVelocity(item.getVelocity().setX(0).setZ(0));

        // A DESPAWN_SECONDS value of zero or less schedules no removal. Seconds times 20 gives
        // server ticks, so 300 seconds becomes 6000 ticks.
        if (CouponDropsConfig.DESPAWN_SECONDS > 0) {
            instance.getServer().getScheduler().runTaskLater(instance,
                    item::remove,
                    CouponDropsConfig.DESPAWN_SECONDS * 20L
            );
        }

        // The message uses the rounded block coordinates, not the +0.5 location. They go into
        // LOCATION_FORMAT first, and that text then replaces %location%.
        instance.getServer().broadcastMessage(CC.chat(
                CouponDropsConfig.ANNOUNCE_MESSAGE.replace("%location%",
                        CouponDropsConfig.LOCATION_FORMAT.replace("%x%", Integer.toString(x)).replace("%z%", Integer.toString(z))))
        );

        return Optional.of(location);
    }

    /**
     * Name and lore are colour-translated through CC.chat. The tag written after build() is the
     * only thing isCoupon() looks at.
     */
    private ItemStack createCoupon() {
        ItemStack item = new ItemBuilder(XSeriesUtil.material(CouponDropsConfig.ITEM_MATERIAL, XMaterial.PAPER))
                .setName(CC.chat(CouponDropsConfig.ITEM_NAME))
                .setLore(new ArrayList<>(CC.chat(CouponDropsConfig.ITEM_LORE)))
                .build();

        // isCoupon() checks only that the "damascus_coupon" key is present; the "coupon" value is
        // never read.
        ItemTagUtil.write(item, "damascus_coupon", "coupon");
        return item;
    }

    @Override
    public boolean isCoupon(ItemStack item) {
        return ItemTagUtil.read(item, "damascus_coupon") != null;
    }

    @Override
    public void redeem(Player player) {
        // Commands run as the console in config order, with every %player% replaced by the
        // player's name.
        for (String command : CouponDropsConfig.REWARD_COMMANDS) {
            instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(),
                    command.replace("%player%", player.getName()));
        }

        // REWARD_NAME is colour-translated, put in place of %reward%, and then the whole message
        // is translated again.
        instance.getServer().broadcastMessage(CC.chat(
                CouponDropsConfig.PICKUP_MESSAGE.replace("%player%", player.getName()).replace("%reward%", CC.chat(CouponDropsConfig.REWARD_NAME)))
        );

        XSeriesUtil.playSound(player, CouponDropsConfig.PICKUP_SOUND);
    }

    @Override
    public void load() {
        this.task = new CouponDropTask(instance, this);
    }

    @Override
    public void unload() {
        // The null check lets unload() run before load() or run twice without error.
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        damascusAPI.bind(ICouponDropsHandler.class, this);
    }

    @Override
    public String getId() {
        // The id is the simple class name, "CouponDropsHandler".
        return CouponDropsHandler.class.getSimpleName();
    }
}
