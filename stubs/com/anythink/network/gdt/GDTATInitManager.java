// Stand-in for TopOn's GDT (Tencent) adapter init manager, com.anythink.network.gdt.GDTATInitManager.
package com.anythink.network.gdt;

public class GDTATInitManager {
    private static final GDTATInitManager INSTANCE = new GDTATInitManager();

    public static GDTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setGDTATCustomController(GDTATCustomController controller) {
    }
}
