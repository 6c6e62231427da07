/*
 * Links the team cache to a database repository keyed by team id, storing each team as its
 * protobuf byte form. load reads every stored team into the cache, registers default teams in the
 * same callback and starts a repeating DTR regeneration task; unload hands the whole handler to a
 * save processor. Reads report through callbacks, and bytes that fail to parse become empty
 * results rather than thrown errors.
 */
package cc.elrolio.damascus.bukkit.general.team.handler;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.database.repository.IDatabaseRepository;
import cc.elrolio.damascus.api.team.Team;
import cc.elrolio.damascus.api.team.handler.ITeamCacheHandler;
import cc.elrolio.damascus.api.team.handler.ITeamDisplayHandler;
import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.general.team.registration.DefaultTeamRegistrationHandler;
import cc.elrolio.damascus.bukkit.general.team.runnable.DTRRegenerationRunnable;
import cc.elrolio.damascus.bukkit.general.team.save.TeamSaveProcessor;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.scheduler.BukkitRunnable;

@RequiredArgsConstructor
@Getter
public class TeamHandler implements ITeamHandler {

	private final DamascusPlugin instance;
	private final ITeamCacheHandler teamCacheHandler;
	private final ITeamDisplayHandler teamDisplayHandler;
	private final IDatabaseRepository<UUID> databaseRepository;
	private final Logger logger;

	/**
	 * Assigned only by load, so it stays null until load has run.
	 */
	@Getter private BukkitRunnable dtrRunnable;

	@Override
	public void registerBindings(DamascusAPI damascusAPI) {
		damascusAPI.bind(ITeamHandler.class, this);
	}

	@Override
	public void saveToDatabase(TeamWrapper teamWrapper) {
		this.databaseRepository.saveToDatabase(teamWrapper.getTeamId(), teamWrapper.getTeam().toByteArray());
	}

	@Override
	public void saveAllToDatabase(Collection<TeamWrapper> teamWrappers) {
		// If the input holds two wrappers with one team id, only the last is saved, since the map
		// overwrites earlier entries.
		Map<UUID, byte[]> map = new HashMap<>();
		teamWrappers.forEach(teamWrapper -> map.put(teamWrapper.getTeamId(), teamWrapper.getTeam().toByteArray()));
		this.databaseRepository.saveBatch(map);
	}

	@Override
	public void removeFromDatabase(UUID teamId) {
		this.databaseRepository.removeFromDatabase(teamId);
	}

	@Override
	public void removeAllFromDatabase(Collection<UUID> teamIds) {
		this.databaseRepository.deleteBatch(teamIds);
	}

	@Override
	public void getFromDatabase(UUID teamId, Consumer<Optional<TeamWrapper>> consumer) {
		this.databaseRepository.getFromDatabase(teamId, optional -> {
			// A missing row and an unparsable row both reach the consumer as empty; only the parse
			// failure prints a stack trace.
			if (!optional.isPresent()) {
				consumer.accept(Optional.empty());
				return;
			}

			try {
				Team parsedTeam = Team.parseFrom(optional.get());
				consumer.accept(Optional.of(new TeamWrapper(parsedTeam)));
			} catch (InvalidProtocolBufferException e) {
				consumer.accept(Optional.empty());
				e.printStackTrace();
			}
		});
	}

	@Override
	public void getAllFromDatabase(Consumer<Collection<TeamWrapper>> consumer) {
		this.databaseRepository.getAllEntriesFromDatabase(entries -> {
			Collection<TeamWrapper> teamWrappers = new ArrayList<>();
			// Entries that fail to parse are skipped, so the collection can hold fewer teams than
			// stored rows.
			entries.forEach(entry -> {
				try {
					Team parsedTeam = Team.parseFrom(entry);
					teamWrappers.add(new TeamWrapper(parsedTeam));
				} catch (InvalidProtocolBufferException e) {
					e.printStackTrace();
				}
			});
			consumer.accept(teamWrappers);
		});
	}

	@Override
	public void load() {
		this.getAllFromDatabase(entries -> {
			// Default teams are registered only after the stored teams are cached, inside the same
			// callback.
			entries.forEach(this.teamCacheHandler::addToCache);

			DefaultTeamRegistrationHandler defaultTeamRegistrationHandler = new DefaultTeamRegistrationHandler(this.teamCacheHandler, this.logger);
			defaultTeamRegistrationHandler.registerObjects();
		});

		// Scheduled right after the read request without waiting for its callback; the first run
		// comes after 20 ticks, then every 2400 ticks, about one second and then every two minutes
		// at 20 ticks per second.
		this.dtrRunnable = new DTRRegenerationRunnable(this, this.logger);
		this.dtrRunnable.runTaskTimer(this.instance, 20, 2400);
	}

	@Override
	public void unload() {
		new TeamSaveProcessor(this.logger).process(this);
	}

	@Override
	public String getId() {
		return "TeamHandler";
	}
}
