// Stand-in for Minecraft's PlayerEntity: the messages sent to it, and its hunger.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    private final List<class_2561> messages = new ArrayList<>();
    private final class_1702 hungerManager = new class_1702();

    public class_1657(class_1937 world) {
        super(world);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    /** Every message sent to the player, oldest first. */
    public List<class_2561> getMessages() {
        return messages;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }
}
