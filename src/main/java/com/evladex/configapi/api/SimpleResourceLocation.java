/*
 * Builds ResourceLocations either from one combined string or from a separate namespace and path.
 */
package com.evladex.configapi.api;

import net.minecraft.resources.ResourceLocation;

public class SimpleResourceLocation {

    public static ResourceLocation location(String location) {
        int colon = location.indexOf(':');
        // Splits only at the first colon, so "a:b:c" gives namespace "a" and path "b:c". A string
        // with no colon goes into the minecraft namespace.
        return colon < 0 ? location("minecraft", location) : location(location.substring(0, colon), location.substring(colon + 1));
    }

    public static ResourceLocation location(String namespace, String path) {
        return ResourceLocation.fromNamespaceAndPath(namespace, path);
    }
}
