/*
 * Mutable settings for one spawner as the editor sees them. fromTag turns a spawner's saved NBT
 * into settings, write and read carry them across the network, and apply checks the player and
 * target, clamps every number, and writes a rebuilt tag back into the spawner block entity.
 * buildEntityTag produces the "entity" compound that fromTag parses, so a change to one side's
 * keys or structure has to be mirrored in the other.
 */
package com.elnovo.annoyingspawners.spawner;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class SpawnerSettings {
    /**
     * These defaults remain for any value fromTag cannot find, and they match its fallbacks: pig
     * entity, delays 200–800, count 4, nearby 6, player range 16, spawn range 4.
     */
    public SpawnMode mode = SpawnMode.ENTITY;
    public String targetId = "minecraft:pig";
    public double motionX;
    public double motionY;
    public double motionZ;
    public boolean fixedPosition;
    public boolean noGravity;
    public double offsetX;
    /**
     * Defaults to 0.5, but it only takes effect when fixedPosition is true.
     */
    public double offsetY = 0.5D;
    public double offsetZ;
    public int minDelay = 200;
    public int maxDelay = 800;
    public int spawnCount = 4;
    public int maxNearby = 6;
    public int playerRange = 16;
    public int spawnRange = 4;
    public int itemCount = 1;
    public int tntFuse = 80;
    /**
     * Only used in FALLING_BLOCK mode, and it defaults to true. fromTag also treats a missing
     * DropItem key as true.
     */
    public boolean dropItem = true;
    public boolean hurtEntities;

    /**
     * Works out the mode from the entity id inside SpawnData and fills in only the fields that
     * mode uses. An unknown or blank id leaves the ENTITY/pig defaults in place.
     */
    public static SpawnerSettings fromTag(BlockPos pos, CompoundTag tag) {
        SpawnerSettings settings = new SpawnerSettings();
        settings.minDelay = readInt(tag, "MinSpawnDelay", 200);
        settings.maxDelay = readInt(tag, "MaxSpawnDelay", 800);
        settings.spawnCount = readInt(tag, "SpawnCount", 4);
        settings.maxNearby = readInt(tag, "MaxNearbyEntities", 6);
        settings.playerRange = readInt(tag, "RequiredPlayerRange", 16);
        settings.spawnRange = readInt(tag, "SpawnRange", 4);

        CompoundTag spawnData = tag.m_128469_("SpawnData");
        CompoundTag entity = spawnData.m_128469_("entity");
        String entityId = entity.m_128461_("id");

        if ("minecraft:falling_block".equals(entityId)) {
            settings.mode = SpawnMode.FALLING_BLOCK;
            settings.targetId = entity.m_128469_("BlockState").m_128461_("Name");
            if (settings.targetId.isBlank()) {
                settings.targetId = "minecraft:stone";
            }
            // True when the key is absent, and otherwise the stored flag.
            settings.dropItem = !entity.m_128441_("DropItem") || entity.m_128471_("DropItem");
            settings.hurtEntities = entity.m_128471_("HurtEntities");
        } else if ("minecraft:item".equals(entityId)) {
            settings.mode = SpawnMode.ITEM;
            CompoundTag item = entity.m_128469_("Item");
            settings.targetId = item.m_128461_("id");
            if (settings.targetId.isBlank()) {
                settings.targetId = "minecraft:diamond";
            }
            // A stored count of 0 or below becomes 1.
            settings.itemCount = Math.max(1, item.m_128445_("Count"));
        } else if ("minecraft:potion".equals(entityId)) {
            CompoundTag item = entity.m_128469_("Item");
            String itemId = item.m_128461_("id");
            // Any item id other than the lingering potion, including a blank one, is read as
            // SPLASH_POTION.
            settings.mode = "minecraft:lingering_potion".equals(itemId) ? SpawnMode.LINGERING_POTION : SpawnMode.SPLASH_POTION;
            settings.targetId = item.m_128469_("tag").m_128461_("Potion");
            if (settings.targetId.isBlank()) {
                settings.targetId = "minecraft:harming";
            }
        } else if ("minecraft:tnt".equals(entityId)) {
            settings.mode = SpawnMode.TNT;
            settings.targetId = "minecraft:tnt";
            // A missing Fuse falls back to 80.
            settings.tntFuse = entity.m_128441_("Fuse") ? entity.m_128448_("Fuse") : 80;
        } else if (!entityId.isBlank()) {
            settings.mode = SpawnMode.ENTITY;
            settings.targetId = entityId;
        }

        settings.noGravity = entity.m_128471_("NoGravity");
        // Motion is read only when the list has at least three values, matching the three doubles
        // buildEntityTag writes. Otherwise motion stays at zero.
        ListTag motion = entity.m_128437_("Motion", 6);
        if (motion.size() >= 3) {
            settings.motionX = motion.m_128772_(0);
            settings.motionY = motion.m_128772_(1);
            settings.motionZ = motion.m_128772_(2);
        }

        // A stored Pos marks the settings as fixed and turns it back into an offset from the block
        // centre. For example, a block at x = 10 with Pos x = 12.0 gives offsetX = 12.0 − 10.5 =
        // 1.5.
        ListTag position = entity.m_128437_("Pos", 6);
        if (position.size() >= 3) {
            settings.fixedPosition = true;
            settings.offsetX = position.m_128772_(0) - (pos.m_123341_() + 0.5D);
            settings.offsetY = position.m_128772_(1) - (pos.m_123342_() + 0.5D);
            settings.offsetZ = position.m_128772_(2) - (pos.m_123343_() + 0.5D);
        }

        return settings;
    }

    /**
     * The field order here is the wire format. read must consume the same fields in exactly this
     * order, and targetId is limited to 128 characters on both sides.
     */
    public void write(FriendlyByteBuf buffer) {
        buffer.m_130068_(mode);
        buffer.m_130072_(targetId, 128);
        buffer.writeDouble(motionX);
        buffer.writeDouble(motionY);
        buffer.writeDouble(motionZ);
        buffer.writeBoolean(fixedPosition);
        buffer.writeBoolean(noGravity);
        buffer.writeDouble(offsetX);
        buffer.writeDouble(offsetY);
        buffer.writeDouble(offsetZ);
        buffer.m_130130_(minDelay);
        buffer.m_130130_(maxDelay);
        buffer.m_130130_(spawnCount);
        buffer.m_130130_(maxNearby);
        buffer.m_130130_(playerRange);
        buffer.m_130130_(spawnRange);
        buffer.m_130130_(itemCount);
        buffer.m_130130_(tntFuse);
        buffer.writeBoolean(dropItem);
        buffer.writeBoolean(hurtEntities);
    }

    /**
     * Mirrors write field for field. Reordering either method breaks decoding of every field after
     * the change.
     */
    public static SpawnerSettings read(FriendlyByteBuf buffer) {
        SpawnerSettings settings = new SpawnerSettings();
        settings.mode = buffer.m_130066_(SpawnMode.class);
        settings.targetId = buffer.m_130136_(128);
        settings.motionX = buffer.readDouble();
        settings.motionY = buffer.readDouble();
        settings.motionZ = buffer.readDouble();
        settings.fixedPosition = buffer.readBoolean();
        settings.noGravity = buffer.readBoolean();
        settings.offsetX = buffer.readDouble();
        settings.offsetY = buffer.readDouble();
        settings.offsetZ = buffer.readDouble();
        settings.minDelay = buffer.m_130242_();
        settings.maxDelay = buffer.m_130242_();
        settings.spawnCount = buffer.m_130242_();
        settings.maxNearby = buffer.m_130242_();
        settings.playerRange = buffer.m_130242_();
        settings.spawnRange = buffer.m_130242_();
        settings.itemCount = buffer.m_130242_();
        settings.tntFuse = buffer.m_130242_();
        settings.dropItem = buffer.readBoolean();
        settings.hurtEntities = buffer.readBoolean();
        return settings;
    }

    /**
     * Returns false at the first failed check and changes nothing in that case. The checks are the
     * player check, the position check on the level, a distance above 64.0 from the block centre,
     * the block entity not being a spawner, and an unrecognised target. Only when all pass is the
     * spawner rewritten.
     */
    public boolean apply(ServerPlayer player, BlockPos pos) {
        if (!player.m_7500_()) {
            return false;
        }
        ServerLevel level = player.m_284548_();
        if (!level.m_46805_(pos)) {
            return false;
        }
        if (player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D) {
            return false;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (!(blockEntity instanceof SpawnerBlockEntity spawner)) {
            return false;
        }
        if (!isTargetValid()) {
            return false;
        }

        // Clamping keeps every value inside short range before the casts below. The maximum is
        // raised to at least the minimum: for minDelay 300 and maxDelay 100, safeMax = 300. A
        // negative minDelay such as −5 becomes 0.
        int safeMin = clamp(minDelay, 0, Short.MAX_VALUE);
        int safeMax = clamp(Math.max(maxDelay, safeMin), 0, Short.MAX_VALUE);
        int safeCount = clamp(spawnCount, 1, 128);
        int safeNearby = clamp(maxNearby, 1, 128);
        int safePlayerRange = clamp(playerRange, 1, 128);
        int safeSpawnRange = clamp(spawnRange, 0, 64);

        // Starts from the spawner's current saved tag, so keys not overwritten here are kept.
        CompoundTag spawnerTag = spawner.m_59801_().m_186381_(new CompoundTag());
        // Delay is reset to the minimum, so the next spawn happens after safeMin ticks.
        spawnerTag.m_128376_("Delay", (short) safeMin);
        spawnerTag.m_128376_("MinSpawnDelay", (short) safeMin);
        spawnerTag.m_128376_("MaxSpawnDelay", (short) safeMax);
        spawnerTag.m_128376_("SpawnCount", (short) safeCount);
        spawnerTag.m_128376_("MaxNearbyEntities", (short) safeNearby);
        spawnerTag.m_128376_("RequiredPlayerRange", (short) safePlayerRange);
        spawnerTag.m_128376_("SpawnRange", (short) safeSpawnRange);

        // Clear potential NBT spawns so SpawnData fully controls the options.
        spawnerTag.m_128473_("SpawnPotentials");

        // Builds a new SpawnData holding only the entity compound, which replaces any previous
        // SpawnData as a whole.
        CompoundTag spawnData = new CompoundTag();
        spawnData.m_128365_("entity", buildEntityTag(pos));
        spawnerTag.m_128365_("SpawnData", spawnData);

        // Loads the edited tag back into the spawner, marks the block entity changed, and sends a
        // block update with unchanged state so clients pick up the new data.
        spawner.m_59801_().m_151328_(level, pos, spawnerTag);
        spawner.m_6596_();
        level.m_7260_(pos, spawner.m_58900_(), spawner.m_58900_(), 3);
        return true;
    }

    /**
     * Builds the entity compound for the current mode. Motion and NoGravity are always added, and
     * Pos is added only for fixed positions.
     */
    private CompoundTag buildEntityTag(BlockPos pos) {
        CompoundTag entity = new CompoundTag();
        switch (mode) {
            case ENTITY -> entity.m_128359_("id", targetId);
            case FALLING_BLOCK -> {
                entity.m_128359_("id", "minecraft:falling_block");
                CompoundTag blockState = new CompoundTag();
                blockState.m_128359_("Name", targetId);
                entity.m_128365_("BlockState", blockState);
                entity.m_128405_("Time", 1);
                entity.m_128379_("DropItem", dropItem);
                entity.m_128379_("HurtEntities", hurtEntities);
                // The fall-damage keys are written only when hurting entities is on.
                if (hurtEntities) {
                    entity.m_128350_("FallHurtAmount", 2.0F);
                    entity.m_128405_("FallHurtMax", 40);
                }
            }
            case ITEM -> {
                entity.m_128359_("id", "minecraft:item");
                CompoundTag item = new CompoundTag();
                item.m_128359_("id", targetId);
                // Stack count is clamped to 1–64, so 100 is written as 64.
                item.m_128344_("Count", (byte) clamp(itemCount, 1, 64));
                entity.m_128365_("Item", item);
            }
            case SPLASH_POTION, LINGERING_POTION -> {
                entity.m_128359_("id", "minecraft:potion");
                CompoundTag item = new CompoundTag();
                // Both potion modes share the potion entity, and only the item id tells them
                // apart. The potion id goes in the item's own "tag" compound, where fromTag reads
                // it back.
                item.m_128359_("id", mode == SpawnMode.LINGERING_POTION ? "minecraft:lingering_potion" : "minecraft:splash_potion");
                item.m_128344_("Count", (byte) 1);
                CompoundTag itemTag = new CompoundTag();
                itemTag.m_128359_("Potion", targetId);
                item.m_128365_("tag", itemTag);
                entity.m_128365_("Item", item);
            }
            case TNT -> {
                entity.m_128359_("id", "minecraft:tnt");
                // The fuse is clamped to 1–32767, so a stored 0 becomes 1.
                entity.m_128376_("Fuse", (short) clamp(tntFuse, 1, Short.MAX_VALUE));
            }
        }

        // Each motion component is clamped to ±10.
        ListTag motion = new ListTag();
        motion.add(DoubleTag.m_128500_(clampMotion(motionX)));
        motion.add(DoubleTag.m_128500_(clampMotion(motionY)));
        motion.add(DoubleTag.m_128500_(clampMotion(motionZ)));
        entity.m_128365_("Motion", motion);
        entity.m_128379_("NoGravity", noGravity);

        if (fixedPosition) {
            ListTag position = new ListTag();
            // Absolute position is the block centre plus the clamped offset. A block at y = 64
            // with offsetY 0.5 gives 65.0.
            position.add(DoubleTag.m_128500_(pos.m_123341_() + 0.5D + clampOffset(offsetX)));
            position.add(DoubleTag.m_128500_(pos.m_123342_() + 0.5D + clampOffset(offsetY)));
            position.add(DoubleTag.m_128500_(pos.m_123343_() + 0.5D + clampOffset(offsetZ)));
            entity.m_128365_("Pos", position);
        }

        return entity;
    }

    /**
     * targetId must parse as a resource location in every mode, including TNT, whose own target is
     * otherwise ignored. The other modes also require the id to be present in the matching Forge
     * registry.
     */
    private boolean isTargetValid() {
        ResourceLocation id = ResourceLocation.m_135820_(targetId);
        if (id == null) {
            return false;
        }
        return switch (mode) {
            case ENTITY -> ForgeRegistries.ENTITY_TYPES.containsKey(id);
            case FALLING_BLOCK -> ForgeRegistries.BLOCKS.containsKey(id);
            case ITEM -> ForgeRegistries.ITEMS.containsKey(id);
            case SPLASH_POTION, LINGERING_POTION -> ForgeRegistries.POTIONS.containsKey(id);
            case TNT -> true;
        };
    }

    /**
     * The fallback is used only when the key is absent. A key that is present is read as stored.
     */
    private static int readInt(CompoundTag tag, String key, int fallback) {
        return tag.m_128441_(key) ? tag.m_128451_(key) : fallback;
    }

    /**
     * For example, clamp(200, 1, 128) = 128 and clamp(-3, 0, 64) = 0.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * NaN becomes 0. Infinities and larger values end at the bounds, so 15.0 becomes 10.0.
     */
    private static double clampMotion(double value) {
        return Double.isNaN(value) ? 0.0D : Math.max(-10.0D, Math.min(10.0D, value));
    }

    /**
     * Same rule as clampMotion but with ±64: NaN becomes 0 and −100 becomes −64.
     */
    private static double clampOffset(double value) {
        return Double.isNaN(value) ? 0.0D : Math.max(-64.0D, Math.min(64.0D, value));
    }
}
