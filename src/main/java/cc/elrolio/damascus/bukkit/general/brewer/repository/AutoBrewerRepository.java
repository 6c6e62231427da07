package cc.elrolio.damascus.bukkit.general.brewer.repository;

import cc.elrolio.damascus.bukkit.general.brewer.model.AutoBrewer;
import cc.elrolio.damascus.bukkit.general.brewer.potion.BrewerPotion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.org.bson.Document;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.inventory.ItemStack;

/**
 * Stores every placed brewer in one JSON file. The handler takes a snapshot on the game thread
 * and hands the text to its writer thread, so snapshot only reads the brewers and write only
 * touches the file. Items are kept as their stored ItemStack message, Base64 encoded; potions by
 * their key.
 */
@RequiredArgsConstructor
public final class AutoBrewerRepository {

    /**
     * Written as the "version" field of every save.
     */
    private static final int VERSION = 1;

    private final Path file;
    private final ItemStackCodec serializer;

    /**
     * @return the stored brewers; none when the file does not exist yet.
     * @throws IllegalStateException when the file cannot be read back, so that the broken file is
     *                               not overwritten by an empty save.
     */
    public List<AutoBrewer> load() {
        List<AutoBrewer> brewers = new ArrayList<>();

        // A missing file is a first start, not an error.
        if (!Files.exists(this.file)) {
            return brewers;
        }

        try {
            Document root = Document.parse(Files.readString(this.file, StandardCharsets.UTF_8));

            // A file without a "brewers" list loads as no brewers.
            for (Document document : root.getList("brewers", Document.class, new ArrayList<>())) {
                brewers.add(this.fromDocument(document));
            }
        } catch (IOException exception) {
            // Read failures stay I/O errors; bad content of any kind becomes the
            // IllegalStateException below.
            throw new UncheckedIOException("Unable to read " + this.file, exception);
        } catch (RuntimeException exception) {
            throw new IllegalStateException("Invalid auto brewer data in " + this.file, exception);
        }

        return brewers;
    }

    /**
     * The JSON text of the given brewers, as write stores it.
     */
    public String snapshot(Collection<AutoBrewer> brewers) {
        List<Document> documents = new ArrayList<>();

        for (AutoBrewer brewer : brewers) {
            documents.add(this.toDocument(brewer));
        }

        // The text has the form {"version": 1, "brewers": [...]}.
        return new Document("version", VERSION).append("brewers", documents).toJson();
    }

    /**
     * Replaces the file with the snapshot. The text goes to a temporary file first, so a failed
     * write leaves the previous file whole.
     */
    public void write(String snapshot) throws IOException {
        // Made absolute, so a bare file name still has a parent directory to create and to hold
        // the temporary file.
        Path parent = this.file.toAbsolutePath().getParent();
        Files.createDirectories(parent);

        // Kept in the same directory, so the move stays within one file system, as an atomic move
        // needs. A leftover temporary file from an earlier failed write is overwritten.
        Path temporary = parent.resolve(this.file.getFileName() + ".tmp");
        Files.writeString(temporary, snapshot, StandardCharsets.UTF_8);

        try {
            // An atomic move means readers see either the old file or the new one. The fallback
            // still replaces the file, but without that guarantee.
            Files.move(temporary, this.file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (AtomicMoveNotSupportedException exception) {
            Files.move(temporary, this.file, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private Document toDocument(AutoBrewer brewer) {
        List<String> inputs = new ArrayList<>();
        for (ItemStack input : brewer.getInputs()) {
            // Empty input slots stay in place as null, so the slot indices survive.
            inputs.add(input == null ? null : this.encode(input));
        }

        List<String> reserved = new ArrayList<>();
        brewer.getReserved().forEach(item -> reserved.add(this.encode(item)));

        // Storage keeps its insertion order, so it is written as a list of pairs.
        List<Document> storage = new ArrayList<>();
        brewer.getStorage().forEach((potion, amount) -> storage.add(
                new Document("potion", potion.key()).append("amount", amount)));

        List<String> stages = new ArrayList<>();
        brewer.getStages().forEach(potion -> stages.add(potion.key()));

        // These keys must match the ones fromDocument reads.
        return new Document("id", brewer.getId().toString())
                .append("owner", brewer.getOwner().toString())
                .append("world", brewer.getWorld().toString())
                .append("x", brewer.getX())
                .append("y", brewer.getY())
                .append("z", brewer.getZ())
                .append("inputs", inputs)
                .append("reserved", reserved)
                .append("storage", storage)
                .append("stages", stages)
                .append("running", brewer.isRunning())
                .append("transfer-paused", brewer.isTransferPaused())
                .append("stage", brewer.getStage())
                .append("batch-amount", brewer.getBatchAmount())
                .append("remaining-ticks", brewer.getRemainingTicks())
                .append("hopper-ticks", brewer.getHopperTicks());
    }

    private AutoBrewer fromDocument(Document document) {
        AutoBrewer brewer = new AutoBrewer(
                UUID.fromString(document.getString("id")),
                UUID.fromString(document.getString("owner")),
                UUID.fromString(document.getString("world")),
                number(document, "x").intValue(),
                number(document, "y").intValue(),
                number(document, "z").intValue());

        // Fewer stored inputs leave the later slots unset; extra stored inputs are ignored.
        List<String> inputs = document.getList("inputs", String.class, new ArrayList<>());
        for (int i = 0; i < inputs.size() && i < brewer.getInputs().length; i++) {
            // An item this server cannot rebuild decodes as null and leaves its slot empty.
            brewer.getInputs()[i] = inputs.get(i) == null ? null : this.decode(inputs.get(i));
        }

        for (String item : document.getList("reserved", String.class, new ArrayList<>())) {
            ItemStack decoded = this.decode(item);
            if (decoded != null) {
                // Reserved items that cannot be rebuilt are dropped rather than kept as null.
                brewer.getReserved().add(decoded);
            }
        }

        for (Document entry : document.getList("storage", Document.class, new ArrayList<>())) {
            // A potion listed twice has its amounts summed, so 3 and 5 give 8. A sum past the int
            // range throws, and load reports it as invalid data.
            brewer.getStorage().merge(BrewerPotion.fromKey(entry.getString("potion")),
                    number(entry, "amount").intValue(), Math::addExact);
        }

        for (String stage : document.getList("stages", String.class, new ArrayList<>())) {
            brewer.getStages().add(BrewerPotion.fromKey(stage));
        }

        // Missing flags read as false, but the four numbers below are required, and a missing one
        // fails the whole load.
        brewer.setRunning(document.getBoolean("running", false));
        brewer.setTransferPaused(document.getBoolean("transfer-paused", false));
        brewer.setStage(number(document, "stage").intValue());
        brewer.setBatchAmount(number(document, "batch-amount").intValue());
        brewer.setRemainingTicks(number(document, "remaining-ticks").longValue());
        brewer.setHopperTicks(number(document, "hopper-ticks").longValue());
        return brewer;
    }

    private String encode(ItemStack item) {
        // The item goes through the codec to its ItemStack message, whose bytes are Base64 encoded
        // for the JSON text.
        return Base64.getEncoder().encodeToString(this.serializer.serialize(item).toByteArray());
    }

    /**
     * Null for an item this server cannot rebuild (an unknown material).
     */
    private ItemStack decode(String encoded) {
        try {
            // Text that is not valid Base64 throws IllegalArgumentException as well, and load
            // reports both as invalid data.
            return this.serializer.deserialize(Itemstack.ItemStack.parseFrom(Base64.getDecoder().decode(encoded)));
        } catch (InvalidProtocolBufferException exception) {
            throw new IllegalArgumentException("Invalid stored item", exception);
        }
    }

    /**
     * JSON keeps no difference between int and long, so small longs read back as Integer.
     */
    private static Number number(Document document, String key) {
        // For example, remaining-ticks of 1200 is saved from a long but reads back as an Integer;
        // callers convert it with intValue or longValue.
        Object value = document.get(key);
        if (!(value instanceof Number)) {
            throw new IllegalArgumentException("Missing number " + key);
        }
        return (Number) value;
    }
}
