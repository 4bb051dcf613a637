/*
 * Fills a VIP benefit table row with a title and, for normal and member users, either images or
 * numeric limits. isCustom decides which pair of views is visible, and both pairs are set on every
 * bind so recycled rows do not keep stale visibility.
 */
package com.elvivan.joytalk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.VipListBean;

public class UserVipListAdapter extends BaseQuickAdapter<VipListBean, BaseViewHolder> {
    public UserVipListAdapter() {
        super(R.layout.item_user_vip);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipListBean item) {
        helper.setText(R.id.title, item.getName());
        // Custom rows show only the two images and do not set the count texts.
        if (item.isCustom()) {
            helper.setVisible(R.id.imgNormalCount, true);
            helper.setVisible(R.id.imgMemberCount, true);

            helper.setVisible(R.id.normalCount, false);
            helper.setVisible(R.id.memberCount, false);
        } else {
            helper.setVisible(R.id.imgNormalCount, false);
            helper.setVisible(R.id.imgMemberCount, false);

            helper.setVisible(R.id.normalCount, true);
            helper.setVisible(R.id.memberCount, true);

            // A null limit displays the unlimited label; any other value is shown through string
            // concatenation, so 0 appears as "0".
            if (item.getNormalCount() == null) {
                helper.setText(R.id.normalCount, "无限制");
            }else {
                helper.setText(R.id.normalCount, item.getNormalCount()+ "");
            }
            if (item.getMemberCount() == null) {
                helper.setText(R.id.memberCount, "无限制");
            }else {
                helper.setText(R.id.memberCount, item.getMemberCount()+ "");
            }

        }
    }
}
