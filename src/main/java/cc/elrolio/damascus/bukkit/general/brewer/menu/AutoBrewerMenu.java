/*
 * Shows one auto-brewer as a fixed-size inventory menu. Each slot is drawn as a copy of an input
 * item, a control template or filler. Templates are built from the handler's config, with
 * placeholders filled in by updateContext. Both getButtons and refresh call updateContext first
 * and then render every slot. onOpen stores the top inventory so that refresh can rewrite only the
 * changed slots while this menu is still the player's open menu. Control clicks pass the handler's
 * checks, act on one of the start, collect or transfer slots, and then ask the handler to refresh.
 */
package cc.elrolio.damascus.bukkit.general.brewer.menu;

import cc.elrolio.damascus.bukkit.general.brewer.handler.AutoBrewerHandler;
import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.MenuHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemBuilder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public final class AutoBrewerMenu extends Menu {

    /**
     * Resolved once when the class loads; if the method is missing, ExceptionInInitializerError
     * stops the class from loading at all.
     */
    private static final Method TOP_INVENTORY = topInventoryMethod();

    private final AutoBrewerHandler handler;
    @Getter private final AutoBrewer brewer;
    @Getter private final AutoBrewerLayout layout;
    /**
     * Maps each placeholder to its current text. updateContext rewrites every key each time it
     * runs, so values are as fresh as the last render pass.
     */
    private final Map<String, String> replacements = new HashMap<>();
    /**
     * Caches templates by config name for one render pass. updateContext clears it so lore built
     * from storage contents and placeholders is rebuilt.
     */
    private final Map<String, ItemStack> templates = new HashMap<>();

    /**
     * Stays null until onOpen, and refresh does nothing before then.
     */
    @Getter private Inventory inventory;
    private BrewerPotion preview;

    public AutoBrewerMenu(AutoBrewerHandler handler, AutoBrewer autoBrewer, AutoBrewerLayout layout) {
        this.handler = handler;
        this.brewer = autoBrewer;
        this.layout = layout;
        // Redraws come from refresh, called through the handler after clicks and brewer changes,
        // not from the base menu's own update cycle.
        this.setAutoUpdate(false);
        this.setUpdateAfterClick(false);
    }

    // InventoryView#getTopInventory is invoked reflectively
    private static Method topInventoryMethod() {
        try {
            return InventoryView.class.getMethod("getTopInventory");
        } catch (NoSuchMethodException exception) {
            throw new ExceptionInInitializerError(exception);
        }
    }

    @Override
    public String getTitle(Player player) {
        return CC.chat(this.handler.getConfig().getString("menu.title"));
    }

    @Override
    public int size(Map<Integer, Button> buttons) {
        return this.layout.size;
    }

    @Override
    public Map<Integer, Button> getButtons(Player player) {
        this.updateContext();
        Map<Integer, Button> buttons = new HashMap<>();

        for (int slot = 0; slot < this.layout.size; slot++) {
            // The loop variable is copied because the lambdas below need an effectively final
            // slot.
            int current = slot;
            boolean control = false;

            for (int candidate : this.layout.controls) {
                if (candidate == current) {
                    control = true;
                    break;
                }
            }

            // Every slot gets a button, but only slots listed in layout.controls get a click
            // action; the rest get null.
            buttons.put(slot, new AutoBrewerButton(
                    () -> this.render(current),
                    control ? (viewer, click) -> this.control(viewer, current, click) : null
            ));
        }

        return buttons;
    }

    @Override
    public void onOpen(Player player) {
        try {
            this.inventory = (Inventory) TOP_INVENTORY.invoke(player.getOpenInventory());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Unable to access brewer menu", exception);
        }
        this.handler.opened(player, this);
    }

    @Override
    public void onClose(Player player) {
        this.handler.closed(player, this);
    }

    public void refresh(Player player) {
        // Skips the redraw if the menu was never opened or the player now has a different menu
        // open.
        if (this.inventory == null || MenuHandler.getInstance().getMenu(player) != this) {
            return;
        }

        this.updateContext();
        for (int slot = 0; slot < this.layout.size; slot++) {
            ItemStack rendered = this.render(slot);
            // Objects.equals also handles empty slots, so only slots whose item actually changed
            // are written.
            if (!Objects.equals(this.inventory.getItem(slot), rendered)) {
                this.inventory.setItem(slot, rendered);
            }
        }
    }

    private ItemStack render(int slot) {
        // A negative index means the slot is not an input. Otherwise the index selects both the
        // brewer input and a name in the seven-entry array below: indices 0 to 2 share the bottles
        // template.
        int input = this.layout.inputIndex(slot);
        if (input >= 0) {
            ItemStack item = this.brewer.getInputs()[input];
            if (item != null) {
                return item.clone();
            }
            String[] names = {"bottles", "bottles", "bottles", "wart", "effect", "modifier", "splash"};
            return this.template(names[input]);
        }

        for (int i = 0; i < this.layout.controls.length; i++) {
            // Control position i takes its template name from CONTROL_NAMES[i]. The start control
            // switches to the running template while the brewer runs.
            if (slot == this.layout.controls[i]) {
                String name = AutoBrewerLayout.CONTROL_NAMES[i];
                if (name.equals("start") && this.brewer.isRunning()) {
                    name = "running";
                }

                ItemStack item = this.template(name);
                // Shows the real potion only if the config allows it, a preview exists and the
                // adapter supports it. The template's name and lore are copied onto it so the text
                // stays config-driven.
                if (name.equals("preview")
                        && this.handler.getConfig().getBoolean("menu.preview.show-potion")
                        && this.preview != null
                        && this.handler.getPotionAdapter().supports(this.preview)) {
                    ItemStack potion = this.handler.getPotionAdapter().create(this.preview);
                    ItemMeta meta = potion.getItemMeta();
                    meta.setDisplayName(item.getItemMeta().getDisplayName());
                    meta.setLore(item.getItemMeta().getLore());
                    potion.setItemMeta(meta);
                    item = potion;
                }

                return item;
            }
        }

        return this.template("filler");
    }

    private ItemStack template(String name) {
        // Each name is built at most once per pass. Every caller gets a clone, so changes to one
        // slot's stack do not leak into others.
        return this.templates.computeIfAbsent(name, this::buildTemplate).clone();
    }

    private ItemStack buildTemplate(String name) {
        ConfigurationSection config = this.handler.getConfig();
        String path = "menu." + name;
        List<String> lore = new ArrayList<>();

        for (String line : config.getStringList(path + ".lore")) {
            // This marker line expands to one line per stored potion, in storage insertion order,
            // or to the empty message. These lines are not passed through replace.
            if (line.equals("%contents%")) {
                if (this.brewer.getStorage().isEmpty()) {
                    lore.add(config.getString("menu.storage.empty"));
                }

                for (Map.Entry<BrewerPotion, Integer> entry : this.brewer.getStorage().entrySet()) {
                    lore.add(config.getString("menu.storage.entry")
                                            .replace("%amount%", entry.getValue().toString())
                                            .replace("%potion%", this.handler.getRecipes().name(entry.getKey())));
                }
            } else {
                lore.add(this.replace(line));
            }
        }

        // An unknown material name throws IllegalArgumentException. A missing name defaults to an
        // empty string.
        return new ItemBuilder(XMaterial.matchXMaterial(config.getString(path + ".material"))
                .orElseThrow(() -> new IllegalArgumentException("Invalid menu material")))
                .setName(this.replace(config.getString(path + ".name", "")))
                .setLore(lore)
                .build();
    }

    private String replace(String text) {
        // Replacements are applied one after another in HashMap order, so text inserted by one
        // placeholder may be rewritten by a later one.
        for (Map.Entry<String, String> entry : this.replacements.entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        return text;
    }

    private void updateContext() {
        this.templates.clear();
        ConfigurationSection config = this.handler.getConfig();
        List<BrewerPotion> plan = this.handler.getRecipes().plan(this.brewer.getInputs());
        // During a batch the preview is the current stage's potion. Otherwise it is the last
        // potion of the plan, or null when no plan exists.
        this.preview = this.brewer.hasBatch()
                ? this.brewer.getStages().get(this.brewer.getStage())
                : plan.isEmpty() ? null : plan.get(plan.size() - 1);
        // Bottles divided by batch size, capped by the amount of each non-empty input from index 3
        // to 6. Example: 9 bottles and batch size 3 give 3; a wart stack of 2 lowers it to 2.
        int batches = this.brewer.bottles() / config.getInt("settings.batch-size");

        for (int i = 3; i < 7; i++) {
            if (this.brewer.getInputs()[i] != null) {
                batches = Math.min(batches, this.brewer.getInputs()[i].getAmount());
            }
        }

        // Seconds equal batches times plan stages times seconds per stage. Example: 2 batches, 3
        // stages and 20 seconds give 120. If there is no plan or no batch, the unavailable text is
        // used.
        String eta = !plan.isEmpty() && batches != 0
                ? config.getString("menu.text.eta-format").replace("%seconds%",
                        Integer.toString(batches * plan.size() * config.getInt("settings.brew-seconds-per-stage")))
                : config.getString("menu.text.unavailable");
        // Picks a key under menu.text. It is transfer-paused when hoppers are disabled or transfer
        // is paused; otherwise it depends on whether the handler finds a hopper.
        String transfer = config.getBoolean("settings.hopper-enabled") && !this.brewer.isTransferPaused()
                ? this.handler.hopper(this.brewer) == null ? "no-hopper" : "transfer-enabled"
                : "transfer-paused";

        this.replacements.put("%bottles%", Integer.toString(this.brewer.bottles()));
        this.replacements.put("%potion%", this.preview == null
                ? config.getString("menu.text.idle")
                : this.handler.getRecipes().name(this.preview));
        // Shown one-based during a batch, and 0 when idle.
        this.replacements.put("%stage%", Integer.toString(this.brewer.hasBatch() ? this.brewer.getStage() + 1 : 0));
        this.replacements.put("%stages%", Integer.toString(this.brewer.getStages().size()));
        // Converts ticks to seconds, rounding up: 21 ticks give (21 + 19) / 20 = 2.
        this.replacements.put("%remaining%", Long.toString((this.brewer.getRemainingTicks() + 19L) / 20L));
        this.replacements.put("%stored%", Integer.toString(this.brewer.stored()));
        this.replacements.put("%capacity%", Integer.toString(config.getInt("settings.storage-capacity")));
        this.replacements.put("%eta%", eta);
        this.replacements.put("%transfer%", config.getString("menu.text." + transfer));
    }

    private void control(Player player, int slot, ClickType click) {
        // The click is ignored unless the brewer is still registered with the handler, the player
        // can access it and has the use permission.
        if (!this.handler.contains(this.brewer)
                || !this.handler.accessible(this.brewer, player)
                || !this.handler.permitted(player, "use")) {
            return;
        }

        // While running, only a right click pauses it. While idle, any click starts it.
        if (slot == this.layout.controls[1]) {
            if (this.brewer.isRunning()) {
                if (click == ClickType.RIGHT) {
                    this.handler.pause(this.brewer, player);
                }
            } else {
                this.handler.start(this.brewer, player);
            }
        } else if (slot == this.layout.controls[2]) {
            // at most 36 stacks of 64 per withdrawal
            int amount = this.handler.withdraw(this.brewer, player.getInventory(), 2304);
            // Nothing withdrawn from non-empty storage means the player's inventory took nothing.
            // With empty storage, no message is sent.
            if (amount == 0) {
                if (!this.brewer.getStorage().isEmpty()) {
                    this.handler.message(player, "inventory-full");
                }
            } else {
                player.sendMessage(CC.chat(this.handler.getConfig().getString("messages.collected")
                        .replace("%amount%", Integer.toString(amount))));
            }
        } else if (slot == this.layout.controls[4]) {
            // Toggling transfer needs hoppers enabled and a hopper found. These early returns also
            // skip the final refresh.
            if (!this.handler.getConfig().getBoolean("settings.hopper-enabled")) {
                this.handler.message(player, "disabled");
                return;
            }
            if (this.handler.hopper(this.brewer) == null) {
                this.handler.message(player, "no-hopper");
                return;
            }
            this.brewer.setTransferPaused(!this.brewer.isTransferPaused());
            // Called after the flag flips, so the handler sees the new transfer state.
            this.handler.changed();
            this.handler.message(player, this.brewer.isTransferPaused() ? "transfer-paused" : "transfer-enabled");
        }

        // Every click that passes the checks redraws the brewer's menus, even when nothing
        // changed.
        this.handler.refresh(this.brewer);
    }
}
