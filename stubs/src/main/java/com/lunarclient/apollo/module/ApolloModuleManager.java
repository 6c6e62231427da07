// Stand-in for Apollo's com.lunarclient.apollo.module.ApolloModuleManager.
package com.lunarclient.apollo.module;

public interface ApolloModuleManager {

    <T extends ApolloModule> T getModule(Class<T> moduleClass);
}
