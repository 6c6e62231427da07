// Stand-in for Apollo's com.lunarclient.apollo.module.ApolloModuleManagerImpl: one instance of each module,
// looked up by its API class. Apollo makes its modules when it starts; this one makes each module on first use,
// from its implementation class (the API class's name followed by "Impl", as Apollo names them).
package com.lunarclient.apollo.module;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApolloModuleManagerImpl implements ApolloModuleManager {
    private final Map<Class<? extends ApolloModule>, ApolloModule> modules = new ConcurrentHashMap<>();

    @Override
    public <T extends ApolloModule> T getModule(Class<T> moduleClass) {
        return moduleClass.cast(modules.computeIfAbsent(moduleClass, ApolloModuleManagerImpl::createModule));
    }

    private static ApolloModule createModule(Class<? extends ApolloModule> moduleClass) {
        try {
            return (ApolloModule) Class.forName(moduleClass.getName() + "Impl", true, moduleClass.getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException exception) {
            throw new IllegalArgumentException("Unknown module " + moduleClass.getName(), exception);
        }
    }
}
