package com.fennonia.sugarmall.model.bean;

/**
 * moduleContent is JSON text that the callers parse themselves.
 */
public class ModuleBean {
    private String moduleContent;

    public String getModuleContent() {
        return moduleContent;
    }
}
