/*
 * Lets a plugin react when a player's potion effect expires or is removed, on servers that ship
 * different event classes. Event classes are looked up by name at runtime. The newer
 * EntityPotionEffectEvent is tried first, and older per-purpose events are used only when it or
 * its getters are missing. Each registration installs a lambda executor that reads the event
 * through reflected getters and hands off to dispatch, which narrows it to a player and a
 * PotionEffect.
 */
package cc.elrolio.damascus.bukkit.compat;

import cc.elrolio.damascus.utilities.bukkit.item.reflect.ReflectionCache;

import java.lang.reflect.Method;

import lombok.AccessLevel;
import lombok.NoArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;

@NoArgsConstructor(access = AccessLevel.PRIVATE)
public final class PotionEffectEventBridge {

	@FunctionalInterface
	public interface PotionEffectHandler {
		void handle(Player player, PotionEffect effect);
	}

	/**
	 * Held as names so that an absent class makes findEventClass return null instead of failing
	 * when this class loads.
	 */
	private static final String ENTITY_POTION_EFFECT_EVENT = "org.bukkit.event.entity.EntityPotionEffectEvent";
	private static final String POTION_EFFECT_EXPIRE_EVENT = "org.bukkit.event.entity.PotionEffectExpireEvent";
	private static final String POTION_EFFECT_REMOVE_EVENT = "org.bukkit.event.entity.PotionEffectRemoveEvent";

	/**
	 * Returns false only when neither event path could be registered; in that case the handler
	 * never fires.
	 */
	@SuppressWarnings("unchecked")
	public static boolean registerExpire(Plugin plugin, Listener listener, EventPriority priority, PotionEffectHandler handler) {
		Class<? extends Event> modernEvent = findEventClass(ENTITY_POTION_EFFECT_EVENT);
		if (modernEvent != null && registerModernExpire(plugin, listener, priority, handler, modernEvent)) {
			return true;
		}

		Class<? extends Event> legacyEvent = findEventClass(POTION_EFFECT_EXPIRE_EVENT);
		return legacyEvent != null && registerLegacyEffect(plugin, listener, priority, handler, legacyEvent);
	}

	/**
	 * Tries the modern event, then the legacy remove event, then the legacy expire event. Once the
	 * remove class is found, its result is returned even when it is false.
	 */
	public static boolean registerRemoval(Plugin plugin, Listener listener, EventPriority priority, PotionEffectHandler handler) {
		Class<? extends Event> modernEvent = findEventClass(ENTITY_POTION_EFFECT_EVENT);
		if (modernEvent != null && registerModernRemoval(plugin, listener, priority, handler, modernEvent)) {
			return true;
		}

		Class<? extends Event> legacyRemove = findEventClass(POTION_EFFECT_REMOVE_EVENT);
		if (legacyRemove != null) {
			return registerLegacyEffect(plugin, listener, priority, handler, legacyRemove);
		}

		Class<? extends Event> legacyExpire = findEventClass(POTION_EFFECT_EXPIRE_EVENT);
		return legacyExpire != null && registerLegacyEffect(plugin, listener, priority, handler, legacyExpire);
	}

	/**
	 * The cause is compared by name, so no compile-time reference to its enum type is needed; only
	 * EXPIRATION reaches dispatch.
	 */
	@SuppressWarnings("unchecked")
	private static boolean registerModernExpire(Plugin plugin, Listener listener, EventPriority priority, PotionEffectHandler handler, Class<? extends Event> eventClass) {
		Method getOldEffect = getMethod(eventClass, "getOldEffect");
		Method getCause = getMethod(eventClass, "getCause");
		if (getOldEffect == null || getCause == null) {
			return false;
		}

		plugin.getServer().getPluginManager().registerEvent(eventClass, listener, priority, (ignored, event) -> {
			Object cause = invoke(getCause, event);
			if (!"EXPIRATION".equals(getEnumName(cause))) {
				return;
			}

			dispatch(handler, event, getOldEffect);
		}, plugin, false);

		return true;
	}

	/**
	 * Requires all three getters before registering anything.
	 */
	@SuppressWarnings("unchecked")
	private static boolean registerModernRemoval(Plugin plugin, Listener listener, EventPriority priority, PotionEffectHandler handler, Class<? extends Event> eventClass) {
		Method getOldEffect = getMethod(eventClass, "getOldEffect");
		Method getNewEffect = getMethod(eventClass, "getNewEffect");
		Method getAction = getMethod(eventClass, "getAction");
		if (getOldEffect == null || getNewEffect == null || getAction == null) {
			return false;
		}

		plugin.getServer().getPluginManager().registerEvent(eventClass, listener, priority, (ignored, event) -> {
			Object action = invoke(getAction, event);
			String actionName = getEnumName(action);
			// Only the REMOVED and CLEARED actions count as removal; additions and changes are
			// ignored. Expiry arrives as REMOVED, so it counts as a removal too.
			if (!"REMOVED".equals(actionName) && !"CLEARED".equals(actionName)) {
				return;
			}

			// A matching action is still dropped when a new effect is present. A null here,
			// including one from a failed invoke, lets the event through.
			Object newEffect = invoke(getNewEffect, event);
			if (newEffect != null) {
				return;
			}

			dispatch(handler, event, getOldEffect);
		}, plugin, false);

		return true;
	}

	/**
	 * Both legacy classes need only getEffect, and every firing goes to dispatch with no further
	 * filter.
	 */
	@SuppressWarnings("unchecked")
	private static boolean registerLegacyEffect(Plugin plugin, Listener listener, EventPriority priority, PotionEffectHandler handler, Class<? extends Event> eventClass) {
		Method getEffect = getMethod(eventClass, "getEffect");
		if (getEffect == null) {
			return false;
		}

		plugin.getServer().getPluginManager().registerEvent(eventClass, listener, priority, (ignored, event) -> dispatch(handler, event, getEffect), plugin, false);
		return true;
	}

	/**
	 * A null effect from a failed invoke fails the instanceof check, so the handler is skipped
	 * rather than given null.
	 */
	private static void dispatch(PotionEffectHandler handler, Event event, Method effectGetter) {
		if (!(event instanceof EntityEvent)) {
			return;
		}
		EntityEvent entityEvent = (EntityEvent) event;
		if (!(entityEvent.getEntity() instanceof Player)) {
			return;
		}

		Object effect = invoke(effectGetter, event);
		if (!(effect instanceof PotionEffect)) {
			return;
		}

		handler.handle((Player) entityEvent.getEntity(), (PotionEffect) effect);
	}

	/**
	 * The assignability check is what keeps the unchecked cast below valid.
	 */
	@SuppressWarnings("unchecked")
	private static Class<? extends Event> findEventClass(String className) {
		Class<?> clazz = ReflectionCache.findClass(className);
		if (clazz == null || !Event.class.isAssignableFrom(clazz)) {
			return null;
		}

		return (Class<? extends Event>) clazz;
	}

	private static Method getMethod(Class<?> clazz, String name) {
		return ReflectionCache.findMethod(clazz, name);
	}

	/**
	 * Any exception, including one thrown inside the getter, becomes null. Null fails the cause,
	 * action and effect checks but passes the new-effect check.
	 */
	private static Object invoke(Method method, Event event) {
		try {
			return method.invoke(event);
		} catch (Exception ignored) {
			return null;
		}
	}

	/**
	 * Enums use name(), so an overridden toString cannot break the match; null stays null and
	 * equals none of the compared literals.
	 */
	@SuppressWarnings("unchecked")
	private static String getEnumName(Object value) {
		if (value instanceof Enum<?>) {
			return ((Enum<?>) value).name();
		}
		return value == null ? null : value.toString();
	}
}
