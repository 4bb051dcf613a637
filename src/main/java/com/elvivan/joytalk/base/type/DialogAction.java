/*
 * Dialog commands, each pairing an id with display text; the setters change the shared enum
 * constant, so a new text applies everywhere that constant is used.
 */
package com.elvivan.joytalk.base.type;

public enum DialogAction {

    SHOW("0", "加载中..."),//弹框
    SHOWUPLOAD("3", "正在上传..."),
    SHOW_STICKY("2", "加载中..."),
    DISMISS("1", "")//隐藏
    ;

    DialogAction(String id, String text) {
        this.Id = id;
        this.Text = text;
    }

    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
