/*
 * Supplies the chat screens with two LiveData outputs: whether the current peer may be messaged,
 * and the conversation list. loadList chains three Singles in order. loadConversation reads every
 * local conversation from the IM SDK, loadGroupInfo rewrites anonymous group entries with the
 * other member's profile, and sortInterceptData adds the fixed custom conversations, filters by
 * page and sorts. The ConversationInfo objects are changed in place as they pass through, so each
 * stage sees the previous stage's edits. getFriendStatus runs on its own and only ever sets its
 * LiveData to true.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.vm;

import androidx.lifecycle.MutableLiveData;

import com.torratix.base.api.HttpDataCallback;
import com.torratix.base.api.IMTransformer;
import com.torratix.base.api.IMTransformerRefresh;
import com.torratix.base.api.NetworkConfig;
import com.torratix.base.base.BaseViewModel;
import com.torratix.base.utils.AppCollectionHelper;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ConversationCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ImMsgStatusData;
import com.tencent.qcloud.tuikit.tuichat.classicui.api.IMApiService;
import com.tencent.qcloud.tuikit.tuichat.util.ConversationUtils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IMViewModel extends BaseViewModel {

    // 好友状态
    public MutableLiveData<Boolean> userFriendStatusLiveData = new MutableLiveData<>();

    // 会话列表数据
    public MutableLiveData<List<ConversationInfo>> conversationInfoLiveData = new MutableLiveData<>();

    /**
     * Holds the custom conversations that sortInterceptData puts into the list when they are
     * absent. The constructor fills it once, and this order is the order in which missing ones are
     * appended before sorting.
     */
    private List<ConversationCustom> customList = new ArrayList<>();

    private IMApiService imApiService;

    public IMViewModel() {
        // The Retrofit service is created once per view model from the shared network config. The
        // friend flag starts at false, so observers see "cannot chat" until a check succeeds.
        this.imApiService = NetworkConfig.getInstance().getRetrofitService(IMApiService.class);
        this.userFriendStatusLiveData.setValue(false);
        this.customList.add(ConversationCustom.C_IM_ID_SUPER_LIKE);
        this.customList.add(ConversationCustom.C_IM_ID_INTERACTION);
        this.customList.add(ConversationCustom.C_IM_ID_INTERACTION_ANONYMOUS);
        this.customList.add(ConversationCustom.C_IM_ID_SYSTEM);
    }

    /**
     * 查询好友状态
     * socialId：对方的socialId
     */
    public void getFriendStatus(boolean isGroup, String socialID) {
        // Groups, and one fixed socialID, are treated as chat-enabled with no network call.
        // socialID must be non-null when isGroup is false, because equals is called on it.
        if (isGroup || socialID.equals("1437413210046070784")) {
            userFriendStatusLiveData.setValue(true);
            return;
        }
        imApiService.getFriendStatus(socialID)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<ImMsgStatusData>() {
                    // Only msgState 3 sets the flag to true. Any other state leaves the current
                    // value, and nothing in this class sets it back to false.
                    @Override
                    protected void onDataResult(ImMsgStatusData data) {
                        // msgState=3：已经成为好友
                        if (data.getMsgState() == 3) {
                            userFriendStatusLiveData.setValue(true); // 互为好友，则可以交流
                        }
                    }
                });
    }

    // 加载会话列表，补充匿名群信息后进行过滤和排序
    public void loadList(boolean fromPlanet) {
        // Anonymous groups are detected by a conversationId ending in "anonymous", but the ID
        // collected is getId(). When there are no such conversations, an empty list is still
        // passed to loadGroupInfo.
        loadConversation()
                .flatMap(conversations -> {
                    List<String> groupIDList = new ArrayList<>();
                    for (ConversationInfo e : conversations) {
                        if (e.getConversationId().endsWith("anonymous")) {
                            // 匿名个体群类型
                            groupIDList.add(e.getId());
                        }
                    }
                    return loadGroupInfo(groupIDList, conversations);
                })
                .flatMap(datas -> sortInterceptData(fromPlanet, datas))
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new SingleObserver<List<ConversationInfo>>() {
                    // Subscription and errors are ignored, so a failure at any stage leaves
                    // conversationInfoLiveData holding its previous list.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<ConversationInfo> list) {
                        conversationInfoLiveData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    // 加载本地会话数据
    private Single<List<ConversationInfo>> loadConversation() {
        return Single.create(emitter -> {
            // Passes sequence 0 and Integer.MAX_VALUE as the count, so the whole local
            // conversation list comes back in one page. The SDK's error description becomes the
            // Throwable message, and tryOnError drops it if the emitter is already disposed.
            V2TIMManager.getConversationManager().getConversationList(0, Integer.MAX_VALUE, new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onSuccess(V2TIMConversationResult result) {
                    List<ConversationInfo> list = ConversationUtils.convertV2TIMConversationList(result.getConversationList());
                    emitter.onSuccess(list);
                }

                @Override
                public void onError(int code, String desc) {
                    emitter.tryOnError(new Throwable(desc));
                }
            });
        });
    }

    // 加载匿名个体群数据，将对方成员信息替换到conversation里
    private Single<List<ConversationInfo>> loadGroupInfo(List<String> groupIDList, final List<ConversationInfo> conversations) {
        return Single.create(emitter -> {
            V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                @Override
                public void onSuccess(List<V2TIMGroupInfoResult> data) {
                    // Results are written onto the caller's conversation objects, not copies, so
                    // the list emitted is the same list that came in.
                    List<ConversationInfo> list = conversations;
                    for (V2TIMGroupInfoResult e : data) {
                        V2TIMGroupInfo groupInfo = e.getGroupInfo();
                        // 将conversation的内容换成群自定义信息里的内容
                        Map<String, byte[]> customInfo = groupInfo.getCustomInfo();
                        // The "Privacy" custom field is parsed as JSON keyed by member socialID,
                        // each value holding nickName and iconUrl. A missing field, bad JSON or
                        // non-numeric key throws inside the try. That affects only this group, and
                        // its conversation keeps whatever was already set.
                        if (customInfo != null) {
                            try {
                                byte[] bytes = customInfo.get("Privacy");
                                JSONObject joo = new JSONObject(new String(bytes));
                                Iterator<String> iterator = joo.keys();  // 此群成员列表
                                while (iterator.hasNext()) {
                                    String nextKey = iterator.next();
                                    // The login user's ID is compared as a string, so the first
                                    // key that is not the current user is taken as the other
                                    // member. Later keys are ignored because of the break below.
                                    if (!nextKey.equals(String.valueOf(BaseManager.getInstance().getLoginUser()))) {
                                        JSONObject other = joo.optJSONObject(nextKey);
                                        // 找到这个conversation是哪一个，并且替换其中的内容
                                        for (ConversationInfo conversationInfo : list) {
                                            // A conversation matches when its conversationId ends
                                            // with the group ID, and only the first match is
                                            // updated.
                                            if (conversationInfo.getConversationId().endsWith(groupInfo.getGroupID())) {
                                                conversationInfo.setTitle(other.optString("nickName"));
                                                List<Object> iconList = new ArrayList<>();
                                                iconList.add(other.optString("iconUrl"));
                                                conversationInfo.setIconUrlList(iconList);
                                                // Long.parseLong throws for a non-numeric key, and
                                                // this happens after title and icon have already
                                                // been set. The catch below then leaves that
                                                // conversation partly updated.
                                                conversationInfo.setSocialId(Long.parseLong(nextKey)); // 设置为对方的socialID
                                                break;
                                            }
                                        }
                                        break; // 只取第一个非自己的成员
                                    }
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }
                    emitter.onSuccess(list);
                }

                @Override
                public void onError(int i, String s) {
                    // A failed group lookup does not fail the chain. The conversations pass on
                    // unchanged, so the list still loads.
                    emitter.onSuccess(conversations);
                }
            });
        });
    }

    // 排序，并进行指定类型的会话过滤、补充
    private Single<List<ConversationInfo>> sortInterceptData(boolean fromPlanet, List<ConversationInfo> datas) {
        return Single.create(emitter -> {
            // 补充列表中缺失的自定义会话
            for (ConversationCustom e : customList) {
                // Each custom conversation whose id is missing gets a placeholder entry with id,
                // conversationId, title, one icon and empty at-text, but no last message.
                if (!isExit(e.getId(), datas)) {
                    ConversationInfo conversationInfo = new ConversationInfo();
                    conversationInfo.setId(e.getId());
                    conversationInfo.setConversationId(e.getId());
                    conversationInfo.setTitle(e.getTitle());
                    List<Object> iconList = new ArrayList<>();
                    iconList.add(e.getIcon());
                    conversationInfo.setIconUrlList(iconList);
                    conversationInfo.setAtInfoText("");
                    // Appending changes datas directly, so the incoming list must be modifiable.
                    datas.add(conversationInfo);
                }
            }
            // 进行指定需求的过滤，替换
            Iterator<ConversationInfo> iterator = datas.iterator();
            while (iterator.hasNext()) {
                ConversationInfo info = iterator.next();
                V2TIMMessage last = info.getLastMessage();
                // Drops entries on both pages whose last message is excluded from the unread count
                // and was not sent by the current user.
                if (last != null && last.isExcludedFromUnreadCount() && !last.isSelf()) {
                    // 删除数据在遍历器里进行
                    iterator.remove();
                    continue;
                }
                if (fromPlanet) {
                    // 星球页面
                    if (info.getConversationId().endsWith("anonymous")) {
                        // 只保留匿名个体群，没有头像的设置默认头像
                        if (AppCollectionHelper.isEmpty(info.getIconUrlList())) {
                            // A missing or empty icon list is replaced by one empty string, so the
                            // entry always has one icon slot.
                            List<Object> iconUrlList = new ArrayList<>();
                            iconUrlList.add("");
                            info.setIconUrlList(iconUrlList);
                        }
                        continue;
                    }
                    iterator.remove();
                } else {
                    // 聊天页面
                    if (info.getConversationId().endsWith("anonymous")) {
                        // 删除匿名个体群
                        iterator.remove();
                        continue;
                    }
                }
            }
            // Ordering comes from ConversationInfo's own compareTo. It runs after filtering, so
            // removed entries take no part.
            Collections.sort(datas);
            emitter.onSuccess(datas);
        });
    }

    // 列表中是否已包含指定id的会话
    private boolean isExit(String id, List<ConversationInfo> datas) {
        // Linear scan comparing getId. It is called once per custom conversation, before any
        // filtering.
        for (ConversationInfo e : datas) {
            if (e.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
