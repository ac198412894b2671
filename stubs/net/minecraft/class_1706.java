// Stand-in for Minecraft's AnvilScreenHandler: its level cost, its rename text and its own result,
// which combines two of the same damageable item, named with the rename text.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();
    private String field_7774;

    public void setNewItemName(String newItemName) {
        this.field_7774 = newItemName;
        method_24928();
    }

    public void method_24928() {
        class_1799 result = class_3803.combine(field_22480.method_5438(0), field_22480.method_5438(1));
        if (!result.method_7960() && field_7774 != null && !field_7774.isEmpty()) {
            result.method_57379(class_9334.field_49631, class_2561.method_43470(field_7774));
        }
        field_22479.method_5447(0, result);
    }
}
