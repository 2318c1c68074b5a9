/*
 * Lists what a spawner made by the editor can emit. Each constant has a label and a default
 * registry id used for its target.
 */
package com.elnovo.annoyingspawners.spawner;

/**
 * Declaration order matters: next() cycles in this order, and write/read send the constant over
 * the network.
 */
public enum SpawnMode {
    ENTITY("Entity / Mob", "minecraft:pig"),
    FALLING_BLOCK("Falling Block", "minecraft:stone"),
    ITEM("Item", "minecraft:diamond"),
    SPLASH_POTION("Splash Potion", "minecraft:harming"),
    LINGERING_POTION("Lingering Potion", "minecraft:harming"),
    TNT("Primed TNT", "minecraft:tnt");

    private final String displayName;
    private final String defaultTarget;

    SpawnMode(String displayName, String defaultTarget) {
        this.displayName = displayName;
        this.defaultTarget = defaultTarget;
    }

    public String displayName() {
        return displayName;
    }

    public String defaultTarget() {
        return defaultTarget;
    }

    /**
     * Wraps to the first constant after the last. For TNT, ordinal 5 becomes (5 + 1) % 6 = 0,
     * which is ENTITY.
     */
    public SpawnMode next() {
        SpawnMode[] values = values();
        return values[(ordinal() + 1) % values.length];
    }
}
