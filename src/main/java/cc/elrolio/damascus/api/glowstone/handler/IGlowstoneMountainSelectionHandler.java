/*
 * Per-player registry of glowstone mountain selections keyed by UUID, with register, unregister,
 * presence check and Optional lookup.
 */
package cc.elrolio.damascus.api.glowstone.handler;

import cc.elrolio.damascus.api.glowstone.selection.GlowstoneMountainSelection;

import java.util.Optional;
import java.util.UUID;

public interface IGlowstoneMountainSelectionHandler {

    void registerGlowstoneMountainSelection(UUID uuid, GlowstoneMountainSelection task);


    void unregisterGlowstoneMountainSelection(UUID uuid);


    boolean hasGlowstoneMountainSelection(UUID uuid);


    Optional<GlowstoneMountainSelection> getGlowstoneMountainSelection(UUID uuid);


}
