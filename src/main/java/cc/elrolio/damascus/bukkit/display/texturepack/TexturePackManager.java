/*
 * Reads the resource pack zip bundled in the plugin jar off the main thread, hashes it with SHA-1
 * and records the configured URL, then schedules applyAll back on the main thread to push the pack
 * to every online player. apply can also be called for a single player at any time and does
 * nothing until isReady holds. The URL and hash fields are volatile because the async task writes
 * them and the main thread reads them.
 */
package cc.elrolio.damascus.bukkit.display.texturepack;

import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.MainConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Prepares the Damascus resource pack (embedded in the jar as
 * {@code damascus/DamascusPack.zip}) and applies it to players.
 * <p>
 * The pack is sent from the configured {@code texture_pack_url}. The SHA-1 sent
 * along with it is computed from the jar-embedded zip, so the URL must serve
 * byte-identical content.
 */
public class TexturePackManager {

    private final DamascusPlugin instance;

    private volatile String packUrl = "";
    /**
     * Stays null until prepare has hashed the pack; isReady treats null as not prepared.
     */
    private volatile byte[] sha1Bytes = null;

    public TexturePackManager(DamascusPlugin instance) {
        this.instance = instance;
    }

    public void load() {
        if (!MainConfig.TEXTURE_PACK) {
            instance.getLogger().info("Texture pack disabled (texture_pack: false).");
            return;
        }

        // Reading and hashing the zip runs asynchronously so the server thread is not blocked;
        // when the toggle is off nothing is prepared and isReady stays false.
        Bukkit.getScheduler().runTaskAsynchronously(instance, this::prepare);
    }

    private void prepare() {
        try {
            byte[] pack = readResource("damascus/DamascusPack.zip");
            if (pack == null) {
                instance.getLogger().warning("DamascusPack.zip missing from jar - texture pack not sent.");
                return;
            }
            sha1Bytes = sha1(pack);

            // The hash is stored before the URL, and both are set before applyAll is scheduled, so
            // isReady is true by the time players are sent the pack.
            packUrl = MainConfig.TEXTURE_PACK_URL;

            instance.getLogger().info("Texture pack ready " + packUrl + " (sha1 " + hex(sha1Bytes) + ")");

            // Player calls go back onto the main thread through runTask instead of running from
            // this async task.
            Bukkit.getScheduler().runTask(instance, this::applyAll);
        } catch (Exception ex) {
            instance.getLogger().warning("Texture pack init failed: " + ex.getMessage());
        }
    }

    private byte[] readResource(String path) throws Exception {
        InputStream in = instance.getResource(path);
        if (in == null) return null;
        try (InputStream stream = in) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // read returns -1 at end of stream, so the loop stops at any non-positive count.
            while ((read = stream.read(buffer)) > 0) {
                bos.write(buffer, 0, read);
            }
            return bos.toByteArray();
        }
    }

    public boolean isReady() {
        // Rechecks the config toggle as well as the prepared state, so players are sent nothing
        // before prepare succeeds or when texture_pack is off.
        return MainConfig.TEXTURE_PACK && !this.packUrl.isEmpty() && this.sha1Bytes != null;
    }

    public void applyAll() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            apply(player);
        }
    }

    public void apply(Player player) {
        if (!isReady()) {
            return;
        }

        try {
            // Prefer the (url, sha1) overload; fall back to the URL-only
            // method when the server does not provide it.
            try {
                // getMethod looks the overload up on the runtime player class; only a missing
                // method falls back to the URL-only call, while invocation failures reach the
                // outer catch and are logged.
                player.getClass().getMethod("setResourcePack", String.class, byte[].class)
                        .invoke(player, this.packUrl, this.sha1Bytes);
            } catch (NoSuchMethodException ex) {
                player.setResourcePack(this.packUrl);
            }
        } catch (Exception ex) {
            instance.getLogger().warning("Failed to send texture pack to " + player.getName() + ": " + ex.getMessage());
        }
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (Exception ex) {
            return new byte[0];
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lowercase hex digits, e.g. byte -1 formats as "ff" because %x
            // treats a Byte as unsigned.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
