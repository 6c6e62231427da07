package cc.elrolio.damascus.utilities.bukkit.tps;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

import lombok.experimental.UtilityClass;

import org.bukkit.Bukkit;

@UtilityClass
public class TpsUtil {

	private static final DecimalFormat FORMAT = new DecimalFormat("#0.00");

	// Reflection handles used to read the server's recent TPS, resolved once at class load.
	private static final Field recentTpsField;
	private static final Method getServerMethod;

	static {
		// If any lookup step fails, the field stays null and getTps reports 20.0. The field is
		// only set after the method lookup succeeds, so a non-null field implies a usable method.
		Method serverMethod = null;
		Field tpsField = null;
		try {
			serverMethod = Bukkit.getServer().getClass().getMethod("getServer");
			Object server = serverMethod.invoke(Bukkit.getServer());
			tpsField = server.getClass().getField("recentTps");
			tpsField.setAccessible(true);
		} catch (Exception exception) {
			tpsField = null;
		}
		getServerMethod = serverMethod;
		recentTpsField = tpsField;
	}

	/**
	 * Formats the current TPS as a colored string.
	 *
	 * @return the TPS formatted with color based on its health threshold.
	 */
	public static String getFormattedTps() {
		String tpsColor;
		double tps = getTps();

		// Below 15 is red, 15 up to just under 19 is yellow, and 19 or more is green.
		if (tps < 15) {
			tpsColor = "&c";
		} else if (tps < 19) {
			tpsColor = "&e";
		} else {
			tpsColor = "&a";
		}

		String formattedTps = FORMAT.format(tps);
		if (tps > 20) {
			formattedTps += "\u2605"; // the star
		}

		return tpsColor + formattedTps;
	}

	/**
	 * Reads the server's most recent TPS value via reflection, falling back to 20.0.
	 *
	 * @return the capped server TPS, or 20.0 when it cannot be retrieved.
	 */
	public static double getTps() {
		try {
			if (recentTpsField == null) {
				return 20.0D;
			}

			Object server = getServerMethod.invoke(Bukkit.getServer());
			double[] tps = (double[]) recentTpsField.get(server);
			// Only the first element of the array is used; a reading of 20.03 is capped to 20.0.
			double recent = tps[0];
			return Math.min(recent, 20.0D);
		} catch (Exception e) {
			return 20.0D;
		}
	}
}
