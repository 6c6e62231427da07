/*
 * Checks that AutoBrewerLayout, built from a YAML menu section, turns slot numbers into input
 * indexes and control slots. It also checks that the layout throws IllegalArgumentException when
 * two entries share a slot, when a slot lies outside the menu size, or when the bottle list is
 * short. menu() builds the 54-slot base configuration that each case starts from. Each refusal
 * case then changes one key on its own fresh copy, so only that one fault is in play.
 */
package cc.elrolio.damascus.bukkit.general.brewer.menu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** The brewer menu layout maps slots to inputs and controls, and refuses slots that do not fit. */
class AutoBrewerLayoutTest {

    /**
     * Every slot here is distinct and below 54, so this is the valid baseline. Building a new
     * instance on each call keeps one case's edits out of the others.
     */
    private static YamlConfiguration menu() {
        YamlConfiguration config = new YamlConfiguration();
        config.set("menu.size", 54);
        config.set("menu.slots.bottles", Arrays.asList(12, 13, 14));
        config.set("menu.slots.wart", 10);
        config.set("menu.slots.effect", 19);
        config.set("menu.slots.modifier", 28);
        config.set("menu.slots.splash", 37);
        config.set("menu.slots.info", 4);
        config.set("menu.slots.start", 16);
        config.set("menu.slots.storage", 25);
        config.set("menu.slots.preview", 31);
        config.set("menu.slots.transfer", 34);
        return config;
    }

    @Test
    void slotsMapToInputsAndControls() {
        AutoBrewerLayout layout = new AutoBrewerLayout(menu());

        // Slot 13 is the second of the three bottle slots, so it maps to index 1. The wart slot,
        // 10, maps to 3, right after the bottles. The splash slot, 37, maps to 6.
        assertEquals(1, layout.inputIndex(13));
        assertEquals(3, layout.inputIndex(10));
        assertEquals(6, layout.inputIndex(37));
        // Slot 16 holds the start control rather than an input, so the lookup answers -1.
        assertEquals(-1, layout.inputIndex(16));
        // The controls array is read directly; start is expected at index 1 and transfer at index
        // 4.
        assertEquals(16, layout.controls[1]);
        assertEquals(34, layout.controls[4]);
    }

    @Test
    void sharedOutOfRangeOrMissingSlotsAreRefused() {
        YamlConfiguration shared = menu();
        // Moving start onto 10, the wart slot, makes two entries share one slot.
        shared.set("menu.slots.start", 10);
        assertThrows(IllegalArgumentException.class, () -> new AutoBrewerLayout(shared));

        YamlConfiguration small = menu();
        // With 27 slots, entries such as splash at 37 and transfer at 34 no longer fit.
        small.set("menu.size", 27);
        assertThrows(IllegalArgumentException.class, () -> new AutoBrewerLayout(small));

        YamlConfiguration twoBottles = menu();
        // The layout needs exactly the three bottle slots, so a list of two is refused.
        twoBottles.set("menu.slots.bottles", Arrays.asList(12, 13));
        assertThrows(IllegalArgumentException.class, () -> new AutoBrewerLayout(twoBottles));
    }
}
