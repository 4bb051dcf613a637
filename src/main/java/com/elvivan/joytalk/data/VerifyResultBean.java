package com.elvivan.joytalk.data;

import java.io.Serializable;

/**
 * Outcome of an identity or face check as shown on the result screen: a code, a message and
 * whether it passed. Serializable, so it can travel as an Intent extra.
 */
public class VerifyResultBean implements Serializable {

    private final String code;
    private final String msg;
    private final boolean success;

    public VerifyResultBean(String msg, String code, boolean success) {
        this.code = code;
        this.msg = msg;
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }
}
