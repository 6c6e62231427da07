package cc.elrolio.damascus.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IModuleSaveProcessor;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.module.IModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class DamascusAPITest {

    interface IGreeter {
    }

    interface IMissing {
    }

    private final List<String> events = new ArrayList<>();
    private final DamascusAPI api = new DamascusAPI(Logger.getLogger("DamascusAPITest"));

    /**
     * A module that binds itself, records load and unload, and saves through a save processor on
     * unload the way the feature handlers do.
     */
    private class TestModule implements IBoundModule, ILoadable, IUnloadable, IGreeter {
        private final String id;
        private final List<String> dependencies;

        TestModule(String id, String... dependencies) {
            this.id = id;
            this.dependencies = Arrays.asList(dependencies);
        }

        @Override
        public String getId() {
            return this.id;
        }

        @Override
        public Collection<String> getDependencies() {
            return this.dependencies;
        }

        @Override
        public void registerBindings(DamascusAPI damascusAPI) {
            damascusAPI.bind(IGreeter.class, this);
        }

        @Override
        public void load() {
            events.add("load " + this.id);
        }

        @Override
        public void unload() {
            IModuleSaveProcessor saveProcessor = module -> events.add("save " + module.getId());
            saveProcessor.process(this);
            events.add("unload " + this.id);
        }
    }

    @Test
    void lookupsAnswerForBoundTypesAndRefuseUnboundOnes() {
        TestModule module = new TestModule("Greeter");
        this.api.registerModules(Collections.singletonList(module));

        assertSame(module, this.api.get(IGreeter.class));
        assertEquals(Optional.of(module), this.api.maybe(IGreeter.class));
        assertSame(this.api, DamascusAPI.getInstance());

        assertThrows(IllegalStateException.class, () -> this.api.get(IMissing.class));
        assertEquals(Optional.empty(), this.api.maybe(IMissing.class));
    }

    @Test
    void modulesLoadAfterTheirDependenciesAndOnesWithMissingDependenciesAreSkipped() {
        this.api.registerModules(Collections.singletonList(new TestModule("Base")));
        IModule orphan = new TestModule("Orphan", "NotRegistered");
        this.api.registerModules(Arrays.asList(new TestModule("Top", "Middle"), new TestModule("Middle", "Base"), orphan));

        assertEquals(Arrays.asList("load Base", "load Middle", "load Top"), this.events);
    }

    @Test
    void shutdownSavesAndUnloadsInReverseOrderThenForgetsEverything() {
        this.api.registerModules(Arrays.asList(new TestModule("First"), new TestModule("Second", "First")));
        this.events.clear();

        this.api.shutdown();

        assertEquals(Arrays.asList("save Second", "unload Second", "save First", "unload First"), this.events);
        assertTrue(this.api.maybe(IGreeter.class).isEmpty());
        assertNull(DamascusAPI.getInstance());
    }
}
