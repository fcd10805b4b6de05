/*
 * Registers configs. init registers this library's own client config. registerConfig builds a
 * Config, which runs the configurator at once, and files it in the shared tracker under the mod
 * id.
 */
package com.evladex.configapi;

import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigTracker;
import com.evladex.configapi.config.IConfigurator;
import com.evladex.configapi.example.ClientConfigs;

public class ConfigAPI {

    public static void init() {
        registerConfig("configapi", Config.ConfigType.CLIENT, new ClientConfigs());
    }

    public static void registerConfig(String modId, Config.ConfigType type, IConfigurator configurator) {
        ConfigTracker.get().track(modId, new Config(modId, type, configurator));
    }
}
