package cc.elrolio.damascus.bukkit.general.airdrop.command;

import cc.elrolio.damascus.api.airdrop.handler.IAirdropHandler;
import cc.elrolio.damascus.api.airdrop.wrapper.AirdropWrapper;
import cc.elrolio.damascus.bukkit.config.AirdropConfig;
import cc.elrolio.damascus.bukkit.general.airdrop.util.AirdropTracker;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Collection;
import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Shared logic for the airdrop commands; each command class builds its own instance over the
 * same handler.
 *
 */
@RequiredArgsConstructor
public class AirdropCommandService
{
    /**
     * The handler is the only state, so instances are interchangeable.
     */
    private final IAirdropHandler airdropHandler; //  The airdrop handler the commands act on.

    /**
     * Lists every tracked airdrop with its location and whether it is still falling.
     */
    public void executeList(final CommandSender sender) //  Start of executeList declaration.
    {
        // The empty check comes before the header, so an empty list sends just the empty message.
        final Collection<AirdropWrapper> drops = this.airdropHandler.getActiveDrops(); //  Snapshot the tracked drops.

        if (drops.isEmpty()) //  Check whether any drop is tracked.
        {
            sender.sendMessage(CC.chat(AirdropConfig.LIST_EMPTY_MESSAGE)); //  Report that there are none.
            return; //  Return.
        } //  End of empty check.

        sender.sendMessage(CC.chat(AirdropConfig.LIST_HEADER)); //  Send the list header.

        for (final AirdropWrapper drop : drops) //  One line per drop.
        {
            // The status text comes from config, so the landed and falling wording is set there.
            sender.sendMessage(CC.chat(AirdropConfig.LIST_LINE //  Build the list line.
                    .replace("%id%", Integer.toString(drop.getId())) //  The drop id.
                    .replace("%location%", AirdropTracker.format(drop.getTarget())) //  The landing coordinates.
                    .replace("%status%", drop.isLanded() ? AirdropConfig.STATUS_LANDED : AirdropConfig.STATUS_FALLING))); //  Falling or landed.
        } //  End of drop loop.
    } //  End of executeList declaration.

    /**
     * Tells the player how far away and in which direction the nearest airdrop in their world is.
     */
    public void executeTrack(final Player player) //  Start of executeTrack declaration.
    {
        // Only drops in the player's world count, so a drop elsewhere still leads to the no-active
        // message.
        final Optional<AirdropWrapper> nearest = this.airdropHandler.findNearest(player.getLocation()); //  Find the nearest drop.

        if (!nearest.isPresent()) //  Check whether a drop exists in this world.
        {
            player.sendMessage(CC.chat(AirdropConfig.NO_ACTIVE_MESSAGE)); //  Report that there is none.
            return; //  Return.
        } //  End of presence check.

        // %distance% is sent as a whole number.
        player.sendMessage(CC.chat(AirdropConfig.TRACKING_MESSAGE //  Build the tracking message.
                .replace("%distance%", Integer.toString(AirdropTracker.distance(player.getLocation(), nearest.get().getTarget()))) //  The flat distance.
                .replace("%direction%", AirdropTracker.direction(player.getLocation(), nearest.get().getTarget())))); //  The compass direction.
    } //  End of executeTrack declaration.

    /**
     * Launches an airdrop at a random location of the configured world.
     */
    public void executeLaunch(final CommandSender sender) //  Start of executeLaunch declaration.
    {
        // launchRandom answers empty both for an unloaded world and for no suitable column, so
        // the world is checked here to tell the two apart.
        if (sender.getServer().getWorld(AirdropConfig.WORLD) == null) //  Check the configured world is loaded.
        {
            sender.sendMessage(CC.chat(AirdropConfig.UNKNOWN_WORLD_MESSAGE)); //  Report the missing world.
            return; //  Return.
        } //  End of world check.

        // The world was loaded just above, so an empty result here means no suitable spot was
        // found.
        final Optional<AirdropWrapper> airdrop = this.airdropHandler.launchRandom(); //  Launch at a random location.

        if (!airdrop.isPresent()) //  Check whether a location was found.
        {
            sender.sendMessage(CC.chat(AirdropConfig.NO_LOCATION_MESSAGE)); //  Report the failure.
            return; //  Return.
        } //  End of presence check.

        sender.sendMessage(CC.chat(AirdropConfig.LAUNCHED_ADMIN_MESSAGE //  Confirm the launch.
                .replace("%location%", AirdropTracker.format(airdrop.get().getTarget())))); //  At the landing coordinates.
    } //  End of executeLaunch declaration.

    /**
     * Launches an airdrop over the given column of the configured world.
     */
    public void executeLaunchAt(final CommandSender sender, //  Start of executeLaunchAt declaration.
                                @Parameter(name = "x") final int x, //  The target x coordinate.
                                @Parameter(name = "z") final int z) //  The target z coordinate.
    {
        // Both launch paths use the configured world, not the world the sender is in.
        final World world = sender.getServer().getWorld(AirdropConfig.WORLD); //  Resolve the configured world.

        if (world == null) //  Check the configured world is loaded.
        {
            sender.sendMessage(CC.chat(AirdropConfig.UNKNOWN_WORLD_MESSAGE)); //  Report the missing world.
            return; //  Return.
        } //  End of world check.

        // launch hands back the airdrop directly, so this path has no failure branch. The x and z
        // values are passed on without any range check.
        final AirdropWrapper airdrop = this.airdropHandler.launch(world, x, z); //  Launch over the column.

        sender.sendMessage(CC.chat(AirdropConfig.LAUNCHED_ADMIN_MESSAGE //  Confirm the launch.
                .replace("%location%", AirdropTracker.format(airdrop.getTarget())))); //  At the landing coordinates.
    } //  End of executeLaunchAt declaration.
} //  End of AirdropCommandService class declaration.
