/*
 * Describes one reward for a tier on either the free or the premium track: an item material name,
 * a display name and commands.
 */
package cc.elrolio.damascus.api.battlepass.wrapper;

import java.util.List;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

@Getter
@RequiredArgsConstructor
public class BattlePassRewardWrapper {

    private final int tier;
    private final boolean premium;
    private final String material;
    private final String displayName;
    private final List<String> commands;

}
