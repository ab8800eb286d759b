// Stand-in for Minecraft's Entity (yarn net.minecraft.entity.Entity).
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public class_238 field_6005;
    public boolean field_23807;
    private boolean sneaking;

    public class_1297(class_1937 world) {
        this.world = world;
        // Joins the world on creation; in Minecraft, spawnEntity adds it.
        world.entities.add(this);
    }

    public class_1937 method_73183() { return world; }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_31481() { return !world.entities.contains(this); }
    public void method_31472() { world.entities.remove(this); }
    public void method_5694(class_1657 player) {}
}
