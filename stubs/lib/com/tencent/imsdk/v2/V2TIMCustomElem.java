// Stand-in for the Tencent IM SDK's V2TIMCustomElem (the app-defined bytes of a custom message).
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
