// Stand-in for the ImmersionBar helper com.gyf.immersionbar.f_2 (an obfuscated name no published
// ImmersionBar has): a(layoutParams, mode) sets the window's display-cutout mode.
package com.gyf.immersionbar;

import android.os.Build;
import android.view.WindowManager;

public class f_2 {
    public static void a(WindowManager.LayoutParams layoutParams, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutParams.layoutInDisplayCutoutMode = mode;
        }
    }
}
