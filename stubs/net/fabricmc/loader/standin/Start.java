// The start: does the host's part and no more. Run with the loader stand-in as its Java agent, it
// calls the mods' entrypoints as the game does at start, then builds the Combat tab and prints
// each entry's id, name, use time and tooltip lines.
package net.fabricmc.loader.standin;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Start {
    private Start() {}

    public static void main(String[] args) throws Exception {
        Loader.initializeMods();
        for (class_1799 stack : class_7706.entriesOf(class_7706.field_40202)) {
            System.out.println(class_7923.field_41178.method_10221(stack.method_7909()) + "  "
                + stack.method_7909().getName().getString()
                + "  (use time " + stack.method_7909().method_7881(stack, null) + " ticks)");
            stack.method_7909().method_67187(stack, null, null,
                (class_2561 line) -> System.out.println("    " + line.getString()), null);
        }
    }
}
