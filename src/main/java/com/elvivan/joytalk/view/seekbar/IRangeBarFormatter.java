package com.elvivan.joytalk.view.seekbar;

/**
 * @Description 当前seekbar 数字格式约定接口
 */
public interface IRangeBarFormatter {

    /**
     * PinView draws the returned string in place of the raw pin value.
     */
    String format(String value);
}
