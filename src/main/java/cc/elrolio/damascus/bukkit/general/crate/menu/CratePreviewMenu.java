package cc.elrolio.damascus.bukkit.general.crate.menu;

import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.buttons.Button;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.menu.menus.Menu;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import lombok.Generated;

import org.bukkit.entity.Player;

public class CratePreviewMenu extends Menu
{
    private final CrateWrapper crateWrapper;

    @Override
    public String getStaticTitle()
    {
        return CC.chat(this.crateWrapper.getCrateHologramName());
    }

    @Override
    public String getTitle(Player player)
    {
        return CC.chat(this.crateWrapper.getCrateHologramName());
    }

    @Override
    public Map<Integer, Button> getButtons(Player player)
    {
        final Map<Integer, Button> buttonMap = new HashMap<>();

        final Collection<CrateRewardWrapper> rewards = this.crateWrapper.getRewardWrappers().values();

        for (CrateRewardWrapper rewardWrapper : rewards)
            buttonMap.put(rewardWrapper.getSlot(), new CratePreviewButton(rewardWrapper));

        return buttonMap;
    }

    @Generated
    public CratePreviewMenu(CrateWrapper crateWrapper) {
        this.crateWrapper = crateWrapper;
    }
}
