/*
 * Config calls getConfigBuilder first and then passes that builder to configure to be filled.
 */
package com.evladex.configapi.config;

public interface IConfigurator {

    void configure(ConfigBuilder builder);

    ConfigBuilder getConfigBuilder();
}
