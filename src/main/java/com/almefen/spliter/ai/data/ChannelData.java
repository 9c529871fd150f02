/*
 * Holds the fields for one channel: channel, key and the access key id are fixed at construction,
 * while policy, sign and url can be replaced afterwards through their setters. Nothing here checks
 * or derives any value; each getter returns exactly what was last stored.
 */
package com.almefen.spliter.ai.data;

public final class ChannelData {
    private final String OSSAccessKeyId;
    private final String channel;
    private final String key;
    private String policy;
    private String sign;
    private String url;

    /**
     * The third argument, ossAccessKeyId, fills the OSSAccessKeyId field. The argument order
     * differs from the field declaration order, so callers must follow this signature.
     */
    public ChannelData(String channel, String key, String ossAccessKeyId, String policy, String sign, String url) {
        this.channel = channel;
        this.key = key;
        this.OSSAccessKeyId = ossAccessKeyId;
        this.policy = policy;
        this.sign = sign;
        this.url = url;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getOSSAccessKeyId() {
        return this.OSSAccessKeyId;
    }

    public final String getPolicy() {
        return this.policy;
    }

    public final String getSign() {
        return this.sign;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setPolicy(String policy) {
        this.policy = policy;
    }

    public final void setSign(String sign) {
        this.sign = sign;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
