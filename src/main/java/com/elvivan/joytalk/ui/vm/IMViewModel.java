/*
 * Tracks, as a LiveData flag, whether chatting with a user is allowed. The flag starts false and
 * in this class only ever becomes true. Service chats and one hard-coded userId are allowed at
 * once. Otherwise the server is asked, and only a msgState of 3 turns the flag on.
 */
package com.elvivan.joytalk.ui.vm;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMApiService;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.data.ImMsgStatusData;

public class IMViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> userFriendStatusLiveData = new MutableLiveData<>();

    private IMApiService imApiService = NetworkConfig.getInstance().getApiService();

    public IMViewModel() {
        // Seeding false keeps getValue non-null, so the Boolean unboxing in getFriendStatus cannot
        // throw.
        userFriendStatusLiveData.setValue(false);
    }

    /**
     * 获取好友状态
     *
     * @param userId
     */
    public void getFriendStatus(boolean isService, String userId) {
        // userId must be non-null unless isService is true. Once the flag is true, later calls
        // skip the request entirely.
        if (isService || userId.equals("1437413210046070784")) {
            userFriendStatusLiveData.setValue(true);
        } else if (!userFriendStatusLiveData.getValue()) {
            imApiService.getFriendStatus(userId)
                    .compose(new IMTransformer<>(this))
                    .subscribe(new HttpDataCallback<ImMsgStatusData>() {
                                   @Override
                                   protected void onDataResult(ImMsgStatusData data) {
                                       if (data.getMsgState() == 3) {
                                           userFriendStatusLiveData.setValue(true);
                                       }
                                   }
                               }
                    );
        }

    }
}
