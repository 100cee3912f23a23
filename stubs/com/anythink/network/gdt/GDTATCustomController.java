// Stand-in for TopOn's GDT (Tencent) privacy controller, com.anythink.network.gdt.GDTATCustomController.
package com.anythink.network.gdt;

public abstract class GDTATCustomController {
    public boolean getAgreePrivacyStrategy() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }
}
