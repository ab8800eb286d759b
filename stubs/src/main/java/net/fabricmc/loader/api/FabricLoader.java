// Stand-in for Fabric Loader (net.fabricmc.loader.api.FabricLoader): a Java agent that applies the mod's mixins and starts its entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.impl.launch.knot.MixinServiceKnot;
import net.minecraft.class_2477;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * Relative to the working directory here, whereas Fabric Loader gives the game directory's
     * config folder.
     */
    public Path getConfigDir() { return Path.of("config"); }

    @SuppressWarnings("unchecked")
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        return (List<T>) entrypoints.getOrDefault(key, List.of());
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                ClassLoader.getSystemResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        // Mixin: configs, the client side (as on a client with its integrated server), then INIT and DEFAULT phases
        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        // Always the client side, unlike Fabric Loader, which sets the side of the running
        // environment.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                // Only Minecraft classes get mixins here; Fabric Loader's Knot transforms mod
                // classes too.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return MixinServiceKnot.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    throw t;
                }
            }
        });

        class_2477.load("minecraft");
        class_2477.load(mod.get("id").getAsString());

        JsonObject declared = mod.getAsJsonObject("entrypoints");
        for (String key : declared.keySet()) {
            for (JsonElement entrypoint : declared.getAsJsonArray(key)) {
                INSTANCE.entrypoints.computeIfAbsent(key, k -> new ArrayList<>())
                        .add(Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance());
            }
        }
        INSTANCE.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // Client entrypoints always run here; a dedicated Fabric server skips them.
        INSTANCE.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
