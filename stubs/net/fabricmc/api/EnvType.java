package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's environment type: the side that a class is meant for.
 */
public enum EnvType {
    CLIENT,
    SERVER
}
