/*
 * Saves and loads item lists for named loot tables through a string-keyed record store, encoding
 * the items with LootItemCodec into an items field.
 */
package cc.elrolio.damascus.bukkit.general.loot;

import cc.elrolio.damascus.api.database.record.DataRecord;
import cc.elrolio.damascus.api.database.record.RecordStore;

import java.util.ArrayList;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;
import lombok.val;

import org.bukkit.inventory.ItemStack;

/**
 * Persists named loot tables as records keyed by table identifier.
 */
@FieldDefaults(level = AccessLevel.PRIVATE, makeFinal = true)
@AllArgsConstructor
public class LootTableStore {

    private static final String KEY_PREFIX = "table:";

    RecordStore<String> recordStore;
    LootItemCodec lootItemCodec;

    public void save(String tableKey, List<ItemStack> items) {
        val record = DataRecord.create()
                .setString("name", tableKey)
                .setString("items", this.lootItemCodec.encode(items));
        // The key is lowercased, so "Boss" and "boss" share one record, while the name field keeps
        // the case that was given.
        this.recordStore.save(KEY_PREFIX + tableKey.toLowerCase(), record);
    }

    public List<ItemStack> load(String tableKey) {
        // A missing record and a record without an items field both end up as an empty list, the
        // latter through the codec's empty-string check.
        return this.recordStore.get(KEY_PREFIX + tableKey.toLowerCase())
                .map(record -> this.lootItemCodec.decode(record.getString("items", "")))
                .orElseGet(ArrayList::new);
    }

}
