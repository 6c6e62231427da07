/*
 * Keeps player balances in a concurrent in-memory cache backed by a record store. A balance is
 * loaded from the store on first read, and every change is written through to the store. Reads
 * fall back to the caller's starting balance when there is no record or field. add and remove are
 * synchronized so their read-then-write steps cannot interleave.
 */
package cc.elrolio.damascus.bukkit.general.currency;

import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public class PlayerCurrencyStore {

	private final RecordStore<UUID> recordStore;
	private final Map<UUID, Long>   cache = new ConcurrentHashMap<>();

	public long get(UUID uuid, long startingBalance) {
		return cache.computeIfAbsent(uuid, key ->
				recordStore.get(key)
						.map(record -> record.getLong("balance", startingBalance))
						.orElse(startingBalance));
	}

	public void set(UUID uuid, long balance) {
		// Negative balances are stored as zero; for example, set(uuid, -5) caches and saves 0.
		var clamped = Math.max(0L, balance);
		cache.put(uuid, clamped);
		recordStore.save(uuid, DataRecord.create().setLong("balance", clamped));
	}

	public synchronized void add(UUID uuid, long amount, long startingBalance) {
		var current = get(uuid, startingBalance);
		set(uuid, current + amount);
	}

	public synchronized boolean remove(UUID uuid, long amount, long startingBalance) {
		var current = get(uuid, startingBalance);
		// When funds are short nothing changes; with a current balance of 30 and an amount of 50,
		// the method returns false.
		if (current < amount) return false;
		set(uuid, current - amount);
		return true;
	}

	/**
	 * Only the cached value is dropped; the stored record stays, so the next get reloads it.
	 */
	public void unload(UUID uuid) {
		cache.remove(uuid);
	}

	public void clear() {
		cache.clear();
	}

}
