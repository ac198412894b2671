// Stand-in for Minecraft's GrindstoneScreenHandler: its result for two inputs.
package net.minecraft;

public class class_3803 {
    /** The result the grindstone shows for the two inputs. */
    public class_1799 getResult(class_1799 first, class_1799 second) {
        return method_58070(first, second);
    }

    private class_1799 method_58070(class_1799 first, class_1799 second) {
        return combine(first, second);
    }

    /** Two of the same damageable item give one whose remaining durability is the two added; anything else nothing. */
    static class_1799 combine(class_1799 first, class_1799 second) {
        if (first.method_7960() || !first.method_7963() || first.method_7909() != second.method_7909()) {
            return class_1799.field_8037;
        }
        int maxDamage = first.method_7936();
        int remaining = (maxDamage - first.method_7919()) + (maxDamage - second.method_7919());
        class_1799 result = first.method_7972();
        result.method_7974(maxDamage - remaining);
        return result;
    }
}
