// Stand-in for Minecraft's ChangeItemDamageEnchantmentEffect: changes the damage of the stack by an
// amount for each level; a negative amount repairs it.
package net.minecraft;

public record class_9719(class_9704 comp_2716) {
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {
        class_1799 stack = context.comp_2682();
        if (stack.method_57826(class_9334.field_50072) && stack.method_57826(class_9334.field_49629)) {
            int amount = (int) comp_2716.method_60188(level);
            stack.method_61652(stack.method_7919() + amount, user instanceof class_3222 player ? player : null, brokenItem -> {});
        }
    }
}
