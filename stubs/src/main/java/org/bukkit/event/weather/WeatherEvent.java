// Stand-in for Bukkit 1.8.8's org.bukkit.event.weather.WeatherEvent (the base of weather events).
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class WeatherEvent extends Event {
    protected World world;

    public WeatherEvent(final World where) {
        world = where;
    }

    public final World getWorld() {
        return world;
    }
}
