// Stand-in for Minecraft's AttributeModifierSlot: the equipment slot in which a modifier counts.
package net.minecraft;

public enum class_9274 {
    HEAD(class_1304.field_6169), CHEST(class_1304.field_6174);

    private final class_1304 slot;

    class_9274(class_1304 slot) {
        this.slot = slot;
    }

    public boolean method_57286(class_1304 slot) {
        return this.slot == slot;
    }
}
