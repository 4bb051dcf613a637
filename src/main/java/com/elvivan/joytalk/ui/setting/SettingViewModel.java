/*
 * Runs the two network calls behind feedback submission. uploadFile sends a local file and
 * publishes the local path with the server's URL on mUploadLiveData. postFeedback sends the text,
 * the user id and an optional URL, and emits on mAddFeedbackLiveData when the server reports
 * success. Callers chain the two: upload first, then post with the returned URL. Both calls drive
 * the loading dialog through the base class's mDialogActionMutableLiveData.
 */
package com.elvivan.joytalk.ui.setting;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置
 */
public class SettingViewModel extends BaseViewModel {
    /**
     * Emits once per successful upload with the local path and the returned URL.
     */
    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();
    /**
     * Emits an empty string as a bare success signal; its value carries nothing.
     */
    public MutableLiveData<String> mAddFeedbackLiveData = new MutableLiveData<>();

    public void uploadFile(final String filePath) {
        File file = new File(filePath);

        // A missing file stops before any request, showing a toast; no live data emits, so the
        // caller gets no further callback.
        if (!file.exists()) {
            AppToastHelper.show("文件出错");
            return;
        }

        // Passing a File to params makes OkGo send the request as a multipart upload under the
        // field name "file".
        OkGo.<ApiResponse<String>>post("https://app.background.appserver.example/social/message/upload")
                .params("file", file)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> stringApiResponse) {
                        super.onSuccess(stringApiResponse);
                        // The dialog is not dismissed on this path. In the feedback flow, the
                        // following postFeedback call shows it again and dismisses it when it
                        // completes. getData() is used as is, and a null or empty URL leads
                        // postFeedback to omit questionUrl.
                        FileUploadPicData fileUploadPicData = new FileUploadPicData();
                        fileUploadPicData.path = filePath;
                        fileUploadPicData.fileUrl = stringApiResponse.getData();
                        mUploadLiveData.setValue(fileUploadPicData);
                        Log.e("FeedViewModel", "upload success:" + GsonConvert.toJson(stringApiResponse));
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        // On a network failure the dialog is dismissed, a generic network error
                        // string is shown, and no live data emits.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        Log.e("FeedViewModel", "upload onError:" + response.message());
                    }
                });
    }

    public void postFeedback(String content, String url) {
        // Builds form fields: question, socialId (the user id as a string) and, only for a
        // non-empty url, questionUrl. For example, url null gives just question and socialId.
        Map<String, String> map = new HashMap<>();
        map.put("question", content);
        map.put("socialId", String.valueOf(AppAccountHelper.get().getUserId()));
        if (!TextUtils.isEmpty(url)) {
            map.put("questionUrl", url);
        }
        OkGo.<ApiResponse<Object>>post("https://app.background.appserver.example/social/suggestion/add")
                .params(map)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Object>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> apiResponse) {
                        super.onSuccess(apiResponse);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // When isSuccess is false, the server's message is shown and nothing
                        // emits, so the activity stays open.
                        if (apiResponse.isSuccess()) {
                            mAddFeedbackLiveData.setValue("");
                        } else {
                            AppToastHelper.show(apiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Object>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A transport failure dismisses the dialog and shows the generic network
                        // error without emitting.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });

    }

}
