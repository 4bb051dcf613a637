// Stand-in for TIMCommon's DateTimeUtil: the same list time text as the TUICore stand-in.
package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.Date;

public class DateTimeUtil {
    public static String getTimeFormatText(Date date) {
        return com.tencent.qcloud.tuicore.util.DateTimeUtil.getTimeFormatText(date);
    }
}
