/*
 * Uploads a feedback image and submits feedback text, reporting results through LiveData.
 * uploadFile sends a local file as a multipart part and emits the local path paired with the
 * string the server returns. postFeedback sends a form map and, on success, dismisses the dialog
 * and signals completion.
 */
package com.elvivan.joytalk.ui.vm;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMApiService;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.IMTransformerLoading;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.gson.GsonConvert;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingViewModel extends BaseViewModel {

    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();
    public MutableLiveData<String> mAddFeedbackLiveData = new MutableLiveData<>();

    private IMApiService imApiService = NetworkConfig.getInstance().getApiService();

    /**
     * 上传文件
     *
     * @param filePath
     */
    public void uploadFile(final String filePath) {
        File file = new File(filePath);
        // A missing file shows an error toast, and nothing is sent.
        if (!file.exists()) {
            AppToastHelper.show("文件出错");
            return;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        imApiService.feedBackUploadFile(part)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String data) {
                        // The local path is kept alongside the returned URL, because the response
                        // string alone does not say which file was uploaded.
                        FileUploadPicData picData = new FileUploadPicData();
                        picData.path = filePath;
                        picData.fileUrl = data;
                        mUploadLiveData.setValue(picData);
                        Log.e("FeedViewModel", "upload success:" + GsonConvert.toJson(data));
                    }
                });
    }

    /**
     * 添加反馈信息
     *
     * @param question
     * @param questionUrl
     */
    public void postFeedback(final String question, final String questionUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("question", question);
        // socialId is the user ID from AppAccountHelper turned into text. questionUrl is added
        // only when non-empty, so feedback without an image leaves out the key.
        map.put("socialId", String.valueOf(AppAccountHelper.get().getUserId()));
        if (!TextUtils.isEmpty(questionUrl)) {
            map.put("questionUrl", questionUrl);
        }
        imApiService.postFeedback(map)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String data) {
                        // On success the dialog is dismissed and an empty string is posted as the
                        // completion signal. A failure posts nothing here.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        mAddFeedbackLiveData.setValue("");
                    }
                });
    }
}
