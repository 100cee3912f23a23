// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (only its external adapt manager).
package me.jessyan.autosize;

import me.jessyan.autosize.external.ExternalAdaptManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final ExternalAdaptManager externalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Its addCancelAdaptOfActivity ignores the class here, unlike AndroidAutoSize, which records
     * it.
     */
    public ExternalAdaptManager getExternalAdaptManager() {
        return externalAdaptManager;
    }
}
