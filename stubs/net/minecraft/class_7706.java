// Stand-in for Minecraft's ItemGroups: the keys of the creative tabs, and the building of a tab.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public final class class_7706 {
    public static final class_5321<class_1761> field_40202 =
        class_5321.method_29179(class_7924.ITEM_GROUP, class_2960.method_60655("minecraft", "combat"));

    private class_7706() {}

    /** Builds the tab: fires the listeners registered for it, in order, and gives what they added. */
    public static List<class_1799> entriesOf(class_5321<class_1761> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(entries);
        return entries.getDisplayStacks();
    }
}
