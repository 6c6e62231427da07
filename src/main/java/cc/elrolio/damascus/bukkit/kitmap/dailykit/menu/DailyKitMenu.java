/*
 * Shows a 54-slot preview of today's daily kit together with the player's claim status. Slots 0 to
 * 35 mirror the kit's inventory contents and slots 36 to 39 its armor. Slot 45 holds an info item
 * and slot 49 holds either a claim button or a cooldown pane. Empty slots from 40 to 53 get a
 * filler item. Only the claim button has a click action: it calls the handler's claim and reports
 * the failure results to the player.
 */
package cc.elrolio.damascus.bukkit.kitmap.dailykit.menu;

import cc.elrolio.damascus.api.dailykit.handler.IDailyKitHandler;
import cc.elrolio.damascus.api.kit.wrapper.KitWrapper;
import cc.elrolio.damascus.bukkit.config.DailyKitConfig;
import cc.elrolio.damascus.bukkit.general.menu.ItemButton;
import cc.elrolio.damascus.bukkit.general.menu.ItemUtils;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.time.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

@RequiredArgsConstructor
public class DailyKitMenu extends Menu {

	private final IDailyKitHandler dailyKitHandler;

	@Override
	public String getTitle(Player player) {
		return CC.chat(DailyKitConfig.MENU_TITLE);
	}

	@Override
	public String getStaticTitle() {
		return CC.chat(DailyKitConfig.MENU_TITLE);
	}

	@Override
	public int size(Map<Integer, Button> buttons) {
		return 54;
	}

	@Override
	public Map<Integer, Button> getButtons(Player player) {
		Map<Integer, Button> map = new HashMap<>();
		Optional<KitWrapper> kit = this.dailyKitHandler.getTodaysKit();
		if (kit.isPresent()) {
			ItemStack[] contents = kit.get().getKitContents();
			// Only the first 36 content entries are shown, so longer content arrays cannot spill
			// into the armor row. Items are cloned so that the menu never holds the cached kit's
			// own stacks.
			for (int slot = 0; slot < contents.length && slot < 36; slot++) {
				if (contents[slot] != null) {
					map.put(slot, new ItemButton(contents[slot].clone(), null));
				}
			}
			ItemStack[] armor = kit.get().getKitArmorContents();
			for (int index = 0; index < armor.length && index < 4; index++) {
				if (armor[index] != null) {
					// Armor index 0 to 3 maps to slots 36 to 39.
					map.put(36 + index, new ItemButton(armor[index].clone(), null));
				}
			}
		}
		// The info item and claim button show "-" when there is no kit today.
		String kitName = kit.map(value -> CC.chat(value.getKitDisplayName())).orElse("-");
		long remaining = this.dailyKitHandler.getRemainingMillis(player.getUniqueId());
		// Converts milliseconds to seconds for the formatter; for example, 5,400,000 ms becomes
		// 5400.
		String time = TimeUtil.formatLongIntoDetailedString(remaining / 1000L);

		map.put(45, new ItemButton(
			ItemUtils.build(XMaterial.NETHER_STAR, DailyKitConfig.INFO_NAME.replace("%kit_name%", kitName), DailyKitConfig.INFO_LORE, 1), null));
		// Claimable players get a lime pane wired to claim; others get a red pane whose lore shows
		// the remaining time.
		if (this.dailyKitHandler.canClaim(player.getUniqueId())) {
			map.put(49, new ItemButton(
				ItemUtils.build(XMaterial.LIME_STAINED_GLASS_PANE, DailyKitConfig.CLAIM_BUTTON_NAME.replace("%kit_name%", kitName), DailyKitConfig.CLAIM_BUTTON_LORE, 1),
				(clicker, click) -> this.claim(clicker)));
		} else {
			List<String> lore = new ArrayList<>();
			DailyKitConfig.CLAIMED_BUTTON_LORE.forEach(line -> lore.add(line.replace("%time_remaining%", time)));
			map.put(49, new ItemButton(
				ItemUtils.build(XMaterial.RED_STAINED_GLASS_PANE, DailyKitConfig.CLAIMED_BUTTON_NAME, lore, 1), null));
		}
		ItemStack filler = ItemUtils.build(DailyKitConfig.FILLER_MATERIAL, XMaterial.GRAY_STAINED_GLASS_PANE, " ", new ArrayList<>());
		// The filler covers only slots 40 to 53 and skips slots already set, so the buttons at 45
		// and 49 survive; kit slots without items stay empty.
		for (int slot = 40; slot < 54; slot++) {
			if (!map.containsKey(slot)) {
				map.put(slot, new ItemButton(filler, null));
			}
		}
		return map;
	}

	private void claim(Player player) {
		// CLAIMED needs nothing here, because the handler already sent the claim message and
		// sound.
		switch (this.dailyKitHandler.claim(player)) {
		case ALREADY_CLAIMED: {
			player.sendMessage(CC.chat(DailyKitConfig.ALREADY_CLAIMED_MESSAGE
				.replace("%time_remaining%", TimeUtil.formatLongIntoDetailedString(this.dailyKitHandler.getRemainingMillis(player.getUniqueId()) / 1000L))));
			break;
		}
		case NO_KIT: {
			player.sendMessage(CC.chat(DailyKitConfig.NO_KIT_MESSAGE));
			break;
		}
		default:
			break;
		}
	}
}
