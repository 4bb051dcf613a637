package com.elvivan.joytalk.data;

/**
 * A choice of a filter: the text shown, the value used, whether it is checked, and whether it is
 * the "不限" (no limit) choice.
 */
public class FilterTagBean {

    private String title;
    private String value;
    private boolean check;
    private boolean unlimited;

    public FilterTagBean(String title, String value, boolean check) {
        this(title, value, check, false);
    }

    public FilterTagBean(String title, String value, boolean check, boolean unlimited) {
        this.title = title;
        this.value = value;
        this.check = check;
        this.unlimited = unlimited;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public void setUnlimited(boolean unlimited) {
        this.unlimited = unlimited;
    }
}
