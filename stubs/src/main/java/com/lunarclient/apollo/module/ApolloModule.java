// Stand-in for Apollo's com.lunarclient.apollo.module.ApolloModule: the base of Apollo's modules.
package com.lunarclient.apollo.module;

public abstract class ApolloModule {
}
