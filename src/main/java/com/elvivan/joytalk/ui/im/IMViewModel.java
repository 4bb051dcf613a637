/*
 * Issues three POST requests through OkGo for the chat screen's super-like flow and reports their
 * results. getSuperLikeCount and superLike publish to their MutableLiveData on success and show a
 * toast on failure. replySuperMsg broadcasts on the "reply_greeting" LiveEventBus channel. Each
 * request is independent and shares no state besides these LiveData fields.
 */
package com.elvivan.joytalk.ui.im;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class IMViewModel extends BaseViewModel {

    /**
     * Carries today's super-message count from the server. Nothing is posted when the response
     * reports failure or on a network error.
     */
    public MutableLiveData<Integer> mSuperLikeCountLiveData = new MutableLiveData<>();

    public void getSuperLikeCount() {
        OkGo.<ApiResponse<Integer>>post("https://api.chat-service.example/social/message/getToadySuperMsgCount")
                .execute(new OkGoJsonCallback<ApiResponse<Integer>>() {

                    @Override
                    public void onSuccess(ApiResponse<Integer> response) {
                        super.onSuccess(response);
                        // A transport success can still carry a server-side failure. Only
                        // isSuccess() publishes the data; otherwise the server's message is shown
                        // as a toast.
                        if (response.isSuccess()) {
                            mSuperLikeCountLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Integer>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Fires once per accepted superLike, carrying the caller's superLikeCount unchanged, not a
     * server value. IMChatActivity passes -1 and uses the event only as a signal.
     */
    public MutableLiveData<Integer> mSuperLikeLiveData = new MutableLiveData<>();

    /**
     * Sends the receiver's id as "id" and the typed text as "content". Observers are notified only
     * when the response reports success.
     */
    public void superLike(String toAccount, String msg, final int superLikeCount) {
        OkGo.<ApiResponse<String>>post("https://api.chat-service.example/social/favorite/add")
                .params("id", toAccount)
                .params("superFlag", 2) // 超级喜欢传2
                .params("content", msg)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            mSuperLikeLiveData.setValue(superLikeCount);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Tells the server the user answered the other side's super message. The "reply_greeting"
     * event, with an empty string payload, is posted on every transport success without checking
     * isSuccess(). Errors produce no toast.
     */
    public void replySuperMsg(String toAccount) {
        OkGo.<ApiResponse<String>>post("https://api.chat-service.example/social/favorite/replaySuperMsg")
                .params("toAccount", toAccount)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        LiveEventBus.get("reply_greeting", String.class).post("");
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

}
