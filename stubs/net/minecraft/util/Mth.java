// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
    public static int m_14143_(float value) { return (int) Math.floor(value); }
    public static float m_14036_(float value, float min, float max) { return Math.max(min, Math.min(max, value)); }
}
