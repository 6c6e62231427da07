/*
 * Persists profiles by serializing them with protobuf's toByteArray and sending the bytes to a
 * UUID-keyed database repository. Reads go the other way, parsing stored bytes back with
 * Profile.parseFrom. Lookups are callback-based: each result is delivered to a consumer from
 * inside the repository's callback. On unload the connection runnable is cancelled and a
 * ProfileSaveProcessor is run over this handler. Lombok generates getters for all fields,
 * including the cache handler and logger.
 */
package cc.elrolio.damascus.bukkit.general.profile.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.profile.Profile;
import cc.elrolio.damascus.api.profile.handler.IProfileCacheHandler;
import cc.elrolio.damascus.api.profile.handler.IProfileHandler;
import cc.elrolio.damascus.api.profile.wrapper.ProfileWrapper;
import cc.elrolio.damascus.bukkit.general.profile.runnable.ProfileConnectionRunnable;
import cc.elrolio.damascus.bukkit.general.profile.save.ProfileSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.val;

@Getter
@RequiredArgsConstructor
public class ProfileHandler implements IProfileHandler {

	public static final String LOG_PREFIX = "[ProfileHandler]";

	private final IProfileCacheHandler profileCacheHandler;
	private final IDatabaseRepository<UUID> databaseRepository;
	private final ProfileConnectionRunnable profileConnectionRunnable;
	private final Logger logger;

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		// Binds this instance under IProfileHandler so other components can fetch it from the API.
		damascusAPI.bind(IProfileHandler.class, this);
	}

	@Override
	public void saveToDatabase(ProfileWrapper profileWrapper) {
		this.databaseRepository.saveToDatabase(
				profileWrapper.getUniqueId(),
				profileWrapper.getProfile().toByteArray()
		);
	}

	@Override
	public void saveAllToDatabase(Collection<ProfileWrapper> profileWrappers) {
		val batch = new HashMap<UUID, byte[]>();
		// Entries are keyed by UUID, so if two wrappers share a UUID, the one iterated later
		// overwrites the earlier.
		profileWrappers.forEach(profileWrapper -> batch.put(profileWrapper.getUniqueId(), profileWrapper.getProfile().toByteArray()));
		this.databaseRepository.saveBatch(batch);
	}

	@Override
	public void removeFromDatabase(UUID uniqueId) {
		this.databaseRepository.removeFromDatabase(uniqueId);
	}

	@Override
	public void removeAllFromDatabase(Collection<UUID> uniqueIds) {
		this.databaseRepository.deleteBatch(uniqueIds);
	}

	@Override
	public void getFromDatabase(UUID uniqueId, Consumer<Optional<ProfileWrapper>> consumer) {
		// The consumer is called once per repository callback: with the wrapper on success, or
		// with empty when no bytes exist or parsing fails.
		this.databaseRepository.getFromDatabase(uniqueId, bytes -> {
			if (!bytes.isPresent()) {
				consumer.accept(Optional.empty());
				return;
			}

			try {
				val profile = Profile.parseFrom(bytes.get());
				val profileWrapper = new ProfileWrapper(profile, false);
				consumer.accept(Optional.of(profileWrapper));
			} catch (InvalidProtocolBufferException exception) {
				// The consumer gets empty before the failure is logged. A missing profile and a
				// corrupt one therefore look the same to the caller.
				consumer.accept(Optional.empty());
				LogUtility.error(
						this.logger,
						LOG_PREFIX,
						"Failed to parse profile from database for {}.",
						uniqueId.toString()
				);
			}
		});
	}

	@Override
	public void getAllFromDatabase(Consumer<Collection<ProfileWrapper>> consumer) {
		// Entries that fail to parse are logged with their raw bytes and skipped. The consumer
		// receives only the profiles that parsed, which is an empty list if none did.
		this.databaseRepository.getAllEntriesFromDatabase(bytesList -> {
			val profileWrappers = new ArrayList<ProfileWrapper>();

			bytesList.forEach(bytes -> {
				try {
					val profile = Profile.parseFrom(bytes);
					profileWrappers.add(new ProfileWrapper(profile, false));
				} catch (InvalidProtocolBufferException exception) {
					LogUtility.error(
							this.logger,
							LOG_PREFIX,
							"Failed to parse profile from database for {}.",
							Arrays.toString(bytes)
					);
				}
			});

			consumer.accept(profileWrappers);
		});
	}

	@Override
	public void unload() {
		// The runnable may be null, so it is cancelled only when present. Cancelling comes before
		// the save so that it is no longer scheduled while the final save runs.
		if (this.profileConnectionRunnable != null) {
			this.profileConnectionRunnable.cancel();
		}

		new ProfileSaveProcessor(this.logger).process(this);
	}

	@Override
	public String getId() {
		return "ProfileHandler";
	}
}
