/*
 * Adds LiveData for a loading dialog, a confirm message, a request state and an error message on
 * top of the page and footer state inherited from BaseListViewModel, so one ViewModel serves both
 * list and non-list screens.
 */
package com.elvivan.joytalk.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.base.type.RequestType;

/**
 * <pre>
 *     desc   : 定义framework中各层通用LiveData
 * </pre>
 */
public class BaseViewModel extends BaseListViewModel {
    protected MutableLiveData<DialogAction> mDialogActionMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<String> mConfirmMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<RequestType> mRequestTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Unlike its sibling fields this one is public, and getErrorMessageLiveData returns the same
     * instance.
     */
    public MutableLiveData<String> mErrorMessageLiveData = new MutableLiveData<>();

    public MutableLiveData<DialogAction> getDialogActionMutableLiveData() {
        return mDialogActionMutableLiveData;
    }

    public MutableLiveData<String> getConfirmMutableLiveData() {
        return mConfirmMutableLiveData;
    }

    public void setDialogActionMutableLiveData(DialogAction value) {
        mDialogActionMutableLiveData.setValue(value);
    }

    public MutableLiveData<RequestType> getRequestTypeMutableLiveData() {
        return mRequestTypeMutableLiveData;
    }

    public void setRequestTypeMutableLiveData(RequestType type) {
        mRequestTypeMutableLiveData.setValue(type);
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return mErrorMessageLiveData;
    }

    /**
     * Each action carries an id string and a dialog text; SHOW and SHOW_STICKY share the same text
     * but differ in id, and DISMISS has an empty text.
     */
    public enum DialogAction {

        SHOW("0", "加载中..."),
        SHOWUPLOAD("3", "正在上传..."),
        SHOW_STICKY("2", "加载中..."),
        DISMISS("1", "");

        private String Id;
        private String Text;

        DialogAction(String id, String text) {
            Id = id;
            Text = text;
        }

        public String getText() {
            return Text;
        }

        /**
         * Enum constants are single shared instances, so setText changes the text seen everywhere
         * that constant is used.
         */
        public void setText(String text) {
            Text = text;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }
    }
}
