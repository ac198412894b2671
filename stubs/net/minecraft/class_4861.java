// Stand-in for Minecraft's ForgingScreenHandler: two input slots, left and right, and the output.
package net.minecraft;

public abstract class class_4861 {
    protected final class_1263 field_22480 = new class_1263(2);
    protected final class_1731 field_22479 = new class_1731();
}
