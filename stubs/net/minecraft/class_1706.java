// Stand-in for Minecraft's AnvilScreenHandler: its level cost, its rename text and its own result,
// which combines two of the same damageable item, named with the rename text; taking the result
// empties the left slot and takes the repair item usage from the right one.
package net.minecraft;

public class class_1706 extends class_4861 {
    private final class_3915 field_7770 = new class_3915();
    private String field_7774;
    private int field_7776;

    public void setNewItemName(String newItemName) {
        this.field_7774 = newItemName;
        method_24928();
    }

    public void method_24928() {
        field_7776 = 0;
        class_1799 result = class_3803.combine(field_22480.method_5438(0), field_22480.method_5438(1));
        if (!result.method_7960() && field_7774 != null && !field_7774.isEmpty()) {
            result.method_57379(class_9334.field_49631, class_2561.method_43470(field_7774));
        }
        field_22479.method_5447(0, result);
    }

    /** The player takes the result: with no repair item usage the whole right stack goes. */
    public void takeOutput() {
        class_1799 right = field_22480.method_5438(1);
        if (field_7776 > 0 && right.method_7947() > field_7776) {
            right.method_7934(field_7776);
        } else {
            field_22480.method_5447(1, class_1799.field_8037);
        }
        field_7770.method_17404(0);
        field_22480.method_5447(0, class_1799.field_8037);
    }
}
