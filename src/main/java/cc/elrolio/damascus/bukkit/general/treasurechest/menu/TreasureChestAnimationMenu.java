/*
 * Plays a spinning-reel reveal of a treasure chest reward in a three-row inventory. getButtons
 * fills every slot with glass panes and marks the slots directly above and below the centre of the
 * middle row as pointers. onOpen builds a slowing frame schedule and a random item strip that ends
 * on the winner, and a BukkitRunnable that runs every tick copies a nine-item window of that strip
 * into the middle row. The animation can end, the player can go offline, or the menu can close,
 * and finish then schedules onFinished at most once.
 */
package cc.elrolio.damascus.bukkit.general.treasurechest.menu;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.TreasureChestConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Reel animation menu.
 *
 * <p>A 27-slot inventory whose middle row is scrolled by a runnable with growing delays
 * between steps, ending with the winner in the center slot between the two pointer panes.
 */
@RequiredArgsConstructor
public class TreasureChestAnimationMenu extends Menu {

    /**
     * Resolved once when the class loads; if InventoryView has no getTopInventory method, the
     * class fails to initialise.
     */
    private static final Method TOP_INVENTORY = topInventoryMethod();
    /**
     * The middle row spans slots 9 to 17, so its centre is slot 13 and the pointers sit at 4 and
     * 22.
     */
    private static final int SPINNER_FIRST_SLOT = 9;
    private static final int SPINNER_WIDTH = 9;

    private final DamascusPlugin instance;
    private final List<ItemStack> loot;
    private final ItemStack winner;
    private final Runnable onFinished;

    private BukkitRunnable task;
    /**
     * Guards finish so onFinished is scheduled at most once, even when both the runnable and
     * onClose reach it.
     */
    private boolean finished;

    private static Method topInventoryMethod() {
        try {
            return InventoryView.class.getMethod("getTopInventory");
        } catch (NoSuchMethodException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    @Override
    public String getTitle(final Player player) {
        return CC.chat(TreasureChestConfig.MENU_TITLE);
    }

    @Override
    public String getStaticTitle() {
        return CC.chat(TreasureChestConfig.MENU_TITLE);
    }

    @Override
    public int size(final Map<Integer, Button> buttons) {
        return 27;
    }

    @Override
    public Map<Integer, Button> getButtons(final Player player) {
        final Map<Integer, Button> map = new HashMap<>();
        final ItemStack filler = ItemUtils.build(
                XSeriesUtil.material(TreasureChestConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE), " ", new ArrayList<>(), 1
        );
        final ItemStack pointer = ItemUtils.build(
                XSeriesUtil.material(TreasureChestConfig.POINTER_MATERIAL, XMaterial.LIME_STAINED_GLASS_PANE), " ", new ArrayList<>(), 1
        );

        for (int slot = 0; slot < 27; slot++) {
            final boolean pointerSlot = slot == 4 || slot == SPINNER_FIRST_SLOT + SPINNER_WIDTH + 4;
            map.put(slot, new ItemButton(pointerSlot ? pointer : filler, null));
        }
        return map;
    }

    @Override
    public void onOpen(final Player player) {
        final Inventory inventory;
        try {
            // The open view's top inventory is read through the cached Method; if the call fails,
            // the animation is skipped and the callback is scheduled at once.
            inventory = (Inventory) TOP_INVENTORY.invoke(player.getOpenInventory());
        } catch (final ReflectiveOperationException exception) {
            finish();
            return;
        }
        // Clamped to at least 20 ticks, which guarantees at least one frame, so count - 1 below is
        // never negative.
        final int duration = Math.max(20, TreasureChestConfig.ANIMATION_DURATION_TICKS);

        // Decelerating schedule: the gap between reel steps grows by one tick every four steps.
        final List<Integer> steps = new ArrayList<>();
        int tick = 0;
        // Each frame's start tick is recorded. With a duration of 20 the ticks are 0,1,2,3,
        // 4,6,8,10, 12,15,18, giving eleven frames. The next value, 21, reaches the duration and
        // ends the loop.
        for (int step = 0; tick < duration; step++) {
            steps.add(tick);
            tick += 1 + (step / 4);
        }

        final int count = steps.size();
        final List<ItemStack> sequence = new ArrayList<>();
        // Frame i shows sequence[i..i+8], so count frames need count + 9 items. With eleven frames
        // the winner lands at index 14, the centre of the last window. loot must not be empty,
        // since nextInt(0) throws.
        for (int index = 0; index < count + SPINNER_WIDTH; index++) {
            sequence.add(loot.get(ThreadLocalRandom.current().nextInt(loot.size())));
        }
        // The last frame shows the winner in the center slot of the spinner row.
        sequence.set(count - 1 + 4, winner);

        task = new BukkitRunnable() {
            private int elapsed;
            private int index;

            @Override
            public void run() {
                if (!player.isOnline()) {
                    cancel();
                    finish();
                    return;
                }

                // A frame is drawn only when elapsed equals its scheduled tick. Once index reaches
                // count, later runs leave the final frame in place.
                if (index < count && elapsed == steps.get(index)) {
                    for (int offset = 0; offset < SPINNER_WIDTH; offset++) {
                        // Each slot gets its own clone rather than the stack held in loot.
                        inventory.setItem(SPINNER_FIRST_SLOT + offset, sequence.get(index + offset).clone());
                    }
                    XSeriesUtil.playSound(player, TreasureChestConfig.TICK_SOUND);
                    index++;
                }

                elapsed++;
                // The task keeps running 20 ticks past the duration, so the winner stays in view
                // before the win sound and the callback.
                if (elapsed > duration + 20) {
                    cancel();
                    XSeriesUtil.playSound(player, TreasureChestConfig.WIN_SOUND);
                    finish();
                }
            }
        };
        // First run one tick after opening, then every tick; elapsed counts these runs.
        task.runTaskTimer(instance, 1L, 1L);
    }

    @Override
    public void onClose(final Player player) {
        // task is still null if onOpen returned early or never ran.
        if (task != null) {
            task.cancel();
        }
        finish();
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        // Scheduled rather than called, so onFinished runs on a later main-thread tick, outside
        // the close handler or timer run that triggered it.
        instance.getServer().getScheduler().runTask(instance, onFinished);
    }
}
