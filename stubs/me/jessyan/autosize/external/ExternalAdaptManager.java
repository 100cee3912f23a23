// Stand-in for AndroidAutoSize's me.jessyan.autosize.external.ExternalAdaptManager (activities left
// out of adaptation; nothing is adapted here).
package me.jessyan.autosize.external;

public class ExternalAdaptManager {
    /**
     * Ignores the class here, while AndroidAutoSize records it.
     */
    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        return this;
    }
}
