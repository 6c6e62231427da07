/*
 * Creates, recognises and opens item boxes. createBox builds the box item from the type's
 * configured name, lore and material, and tags it with the type's enum name; getType reads that
 * tag back. open parses the type's loot lines and draws a random number of weighted entries. For
 * each entry it gives the created item to the player and runs the entry's console commands, then
 * sends the open message and plays the sound. Settings are rebuilt from ItemBoxConfig on every
 * call, and the only state kept is the plugin reference.
 */
package cc.elrolio.damascus.bukkit.general.itembox.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.itembox.handler.IItemBoxesHandler;
import cc.elrolio.damascus.api.itembox.type.ItemBoxType;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.ItemBoxConfig;
import cc.elrolio.damascus.bukkit.general.item.ItemTagUtil;
import cc.elrolio.damascus.bukkit.general.itembox.util.ItemBoxLoot;
import cc.elrolio.damascus.bukkit.general.itembox.util.ItemBoxSettings;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ThreadLocalRandom;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class ItemBoxesHandler implements IItemBoxesHandler {

    private final DamascusPlugin instance;

    @Override
    public ItemStack createBox(ItemBoxType type, int amount) {
        ItemBoxSettings settings = ItemBoxSettings.of(type);

        // Falls back to a chest when the configured material name cannot be resolved.
        ItemStack item = new ItemBuilder(XSeriesUtil.material(settings.getMaterial(), XMaterial.CHEST), amount)
                .setName(CC.chat(settings.getName()))
                .setLore(new ArrayList<>(CC.chat(settings.getLore())))
                .build();

        // getType parses this tag value back, so it must stay the enum constant name.
        ItemTagUtil.write(item, "damascus_item_box", type.name());
        return item;
    }

    @Override
    public Optional<ItemBoxType> getType(ItemStack item) {
        String value = ItemTagUtil.read(item, "damascus_item_box");
        if (value == null) {
            return Optional.empty();
        }

        try {
            return Optional.of(ItemBoxType.valueOf(value));
        } catch (IllegalArgumentException exception) {
            return Optional.empty();
        }
    }

    @Override
    public boolean hasLoot(ItemBoxType type) {
        return !ItemBoxLoot.parse(ItemBoxSettings.of(type).getLoot()).isEmpty();
    }

    @Override
    public List<ItemStack> open(Player player, ItemBoxType type) {
        ItemBoxSettings settings = ItemBoxSettings.of(type);
        List<ItemBoxLoot> loot = ItemBoxLoot.parse(settings.getLoot());
        List<ItemStack> rewards = new ArrayList<>();

        if (loot.isEmpty()) {
            return rewards;
        }

        Optional<IAbilityHandler> abilityHandler = instance.getDamascusAPI().maybe(IAbilityHandler.class);
        // Draws from an inclusive range whose lower end is clamped to 1 and whose upper end is
        // never below it: min 0, max 3 gives 1 to 3, while min 5, max 2 always gives 5.
        int count = ThreadLocalRandom.current().nextInt(
                Math.max(1, settings.getRewardCountMin()),
                Math.max(Math.max(1, settings.getRewardCountMin()), settings.getRewardCountMax()) + 1
        );
        List<String> names = new ArrayList<>();

        for (int index = 0; index < count; index++) {
            ItemBoxLoot entry = ItemBoxLoot.roll(loot);
            // roll returns null only when the summed weight is not positive; such a draw simply
            // gives nothing.
            if (entry == null) {
                continue;
            }

            Optional<ItemStack> item = entry.createItem(abilityHandler);
            if (item.isPresent()) {
                rewards.add(item.get());
                // The player receives a clone, so the stack kept in the returned list is a
                // separate object.
                ItemUtil.giveItem(player, item.get().clone());
                names.add(item.get().getAmount() + "x " + ItemUtil.getName(item.get()));
            }

            // Commands run whether or not an item was made, so a NONE or unresolved entry can
            // still act through commands; %player% becomes the opener's name.
            for (String command : entry.getCommands()) {
                instance.getServer().dispatchCommand(instance.getServer().getConsoleSender(), command.replace("%player%", player.getName()));
            }
        }

        // %reward% becomes entries like "2x Name" joined by commas, or empty text when no item was
        // given.
        player.sendMessage(CC.chat(settings.getOpenMessage().replace("%reward%", String.join(", ", names))));
        XSeriesUtil.playSound(player, ItemBoxConfig.OPEN_SOUND);
        return rewards;
    }

    @Override
    public void load() {

    }

    @Override
    public void unload() {

    }

    @Override
    public void registerBindings(DamascusAPI damascusAPI) {
        // The registration handlers fetch this handler with get(IItemBoxesHandler.class) on the
        // same API, so they rely on this binding.
        damascusAPI.bind(IItemBoxesHandler.class, this);
    }

    @Override
    public String getId() {
        return "ItemBoxesHandler";
    }

}
