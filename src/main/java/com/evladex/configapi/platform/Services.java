/*
 * Looks up the first IConfigScreenHelper service once, when the class loads. CONFIG_SCREEN is null
 * when no service is registered.
 */
package com.evladex.configapi.platform;

import com.evladex.configapi.platform.services.IConfigScreenHelper;

import java.util.ServiceLoader;

public class Services {
    public static final IConfigScreenHelper CONFIG_SCREEN = ServiceLoader.load(IConfigScreenHelper.class).findFirst().orElse(null);
}
