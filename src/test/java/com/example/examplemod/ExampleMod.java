// Stand-in for another mod that uses the API.
package com.example.examplemod;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigBuilder;
import com.evladex.configapi.config.ConfigValueTypes;
import com.evladex.configapi.config.IConfigurator;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * Registers one SERVER config and acts as its own configurator, so the static fields are filled
 * while the Config is being built inside registerConfig.
 */
@Mod("examplemod")
public class ExampleMod implements IConfigurator {

    public enum Difficulty { EASY, NORMAL, HARD }

    /**
     * Null until the constructor's registration runs configure.
     */
    public static ConfigValueTypes.BooleanValue PvpEnabled;
    public static ConfigValueTypes.EnumValue<Difficulty> StartDifficulty;

    public ExampleMod(IEventBus bus) {
        ConfigAPI.registerConfig("examplemod", Config.ConfigType.SERVER, this);
    }

    @Override
    public void configure(ConfigBuilder builder) {
        PvpEnabled = builder.comment("Whether players can hurt each other.").define("PvpEnabled", false);
        StartDifficulty = builder.defineEnum("StartDifficulty", Difficulty.NORMAL);
    }

    @Override
    public ConfigBuilder getConfigBuilder() {
        // A new builder for every Config, so values from different configs never mix.
        return new ConfigBuilder();
    }
}
