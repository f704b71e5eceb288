/*
 * Stand-in for the Pangle ad SDK (an ad service, not served here): a plain stand-in, not the real
 * SDK, so that the app's code runs. Init succeeds and every ad request answers that no ad filled.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
