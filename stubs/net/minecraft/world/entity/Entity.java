// Minecraft stand-in: equal by id.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;

public class Entity {
    private final int id;
    private final CompoundTag persistentData = new CompoundTag();
    public Entity(int id) { this.id = id; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Minecraft's Entity compares by identity, not by id.
     */
    public boolean equals(Object other) { return other instanceof Entity entity && entity.id == id; }
    public int hashCode() { return id; }
}
