// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

public record FMLJavaModLoadingContext(Object getModEventBus) {
    /**
     * This gives a fresh plain Object on each call, not Forge's mod event bus.
     */
    public static FMLJavaModLoadingContext get() { return new FMLJavaModLoadingContext(new Object()); }
}
