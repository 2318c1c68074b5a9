// Stand-in for Forge's FMLJavaModLoadingContext; load starts a mod as FML does, once per JVM.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.*;
import java.util.List;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.RegisterEvent;

public class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext context;
    private final IEventBus modBus = new IEventBus();

    public static FMLJavaModLoadingContext get() { return context; }
    public IEventBus getModEventBus() { return modBus; }

    public static void load(Class<?> modClass, Dist dist) throws Exception {
        if (context != null) {
            return;
        }
        context = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        for (Path file : Files.walk(root).filter(file -> file.toString().endsWith(".class")).toList()) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, modClass.getClassLoader());
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // The annotation's modid is ignored here; Forge registers only classes whose modid
            // matches the loading mod.
            if (subscriber != null && List.of(subscriber.value()).contains(dist)) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? context.modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Posts one RegisterEvent for all registries; Forge posts one per registry.
        context.modBus.post(new RegisterEvent());
        if (dist == Dist.CLIENT) {
            context.modBus.post(new FMLClientSetupEvent());
        }
    }
}
