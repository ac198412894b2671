// Stand-in for Minecraft's CraftingResultInventory: the one output slot of a screen.
package net.minecraft;

public class class_1731 extends class_1263 {
    public class_1731() {
        super(1);
    }
}
