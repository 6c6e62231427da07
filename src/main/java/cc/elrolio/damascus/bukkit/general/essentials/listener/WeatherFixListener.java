package cc.elrolio.damascus.bukkit.general.essentials.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

/**
 * Keeps the weather clear: any change to rain is cancelled, while a change back to clear weather
 * is let through.
 */
public class WeatherFixListener implements Listener {

    @EventHandler(ignoreCancelled = true)
    public void onWeatherChange(WeatherChangeEvent event) {
        // true means the new weather is rain; a change to clear weather is never cancelled, so a
        // storm can still end.
        if (event.toWeatherState()) {
            event.setCancelled(true);
        }
    }
}
