/*
 * Serializable holder for five version-related strings, filled by fastjson from JSON keys named in
 * the JSONField annotations. It has only plain getters and setters, and any key absent from the
 * JSON leaves its field null.
 */
package com.fennonia.sugarmall.app.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class VersionInfo implements Serializable {

    /**
     * The annotation's name ties the field to its JSON key, so renaming the Java field does not
     * change which key is read or written.
     */
    @JSONField(name = "channel")
    private String channel;

    @JSONField(name = "version")
    private String version;

    @JSONField(name = "authVersion")
    private String authVersion;

    @JSONField(name = "moduleContent1")
    private String moduleContent1;

    @JSONField(name = "moduleContent2")
    private String moduleContent2;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAuthVersion() {
        return authVersion;
    }

    public void setAuthVersion(String authVersion) {
        this.authVersion = authVersion;
    }

    public String getModuleContent1() {
        return moduleContent1;
    }

    public void setModuleContent1(String moduleContent1) {
        this.moduleContent1 = moduleContent1;
    }

    public String getModuleContent2() {
        return moduleContent2;
    }

    public void setModuleContent2(String moduleContent2) {
        this.moduleContent2 = moduleContent2;
    }
}
