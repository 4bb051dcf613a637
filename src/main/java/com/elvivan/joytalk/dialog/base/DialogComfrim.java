/*
 * Builds a confirm dialog on AnyLayer's DialogLayer. The fluent setters only write into Config,
 * and initContent copies that Config into the views when the layer builds its content. Set
 * everything before showing. The onCreate and get overrides make the base class create these
 * subclass types, so the casting getters are valid. Both buttons dismiss before calling any
 * listener, so a listener that reopens a dialog runs after this one is gone.
 */
package com.elvivan.joytalk.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.elvivan.joytalk.R;

import per.goweii.anylayer.dialog.DialogLayer;

public class DialogComfrim extends DialogLayer {

    public DialogComfrim(Context context) {
        super(context);
    }

    public DialogComfrim(Activity activity) {
        super(activity);
        // Only this constructor sets the layout and dim background.
        contentView(R.layout.dialog_comfrim);
        backgroundDimDefault();
    }

    @Override
    protected ViewHolder onCreateViewHolder() {
        return new ViewHolder();
    }

    @Override
    public ViewHolder getViewHolder() {
        return (ViewHolder) super.getViewHolder();
    }

    @Override
    protected Config onCreateConfig() {
        return new Config();
    }

    @Override
    public Config getConfig() {
        return (Config) super.getConfig();
    }

    @Override
    protected ListenerHolder onCreateListenerHolder() {
        return new ListenerHolder();
    }

    @Override
    public ListenerHolder getListenerHolder() {
        return (ListenerHolder) super.getListenerHolder();
    }

    public static class ListenerHolder extends DialogLayer.ListenerHolder {

    }

    public static class ViewHolder extends DialogLayer.ViewHolder {

        public TextView getTitle() {
            return getContent().findViewById(R.id.layer_design_material_dialog_title);
        }

        public TextView getDesc() {
            return getContent().findViewById(R.id.layer_design_material_dialog_desc);
        }

        public TextView getOk() {
            return getContent().findViewById(R.id.ok);
        }

        public TextView getCancel() {
            return getContent().findViewById(R.id.cancel);
        }

    }

    public static class Config extends DialogLayer.Config {

        /**
         * A title is shown by default; setting null or empty hides the title view.
         */
        private String mTitle = "系统提示";
        /**
         * Null by default, so the description is hidden unless set.
         */
        private String mDesc = null;
        private String mCancelText = null;
        private String mOkText = null;
        private View.OnClickListener cancelClickListener;
        private View.OnClickListener okClickListener;
    }

    @Override
    protected void initContent() {
        super.initContent();
        DialogComfrim.Config config = getConfig();
        ViewHolder viewHolder = getViewHolder();
        if (!TextUtils.isEmpty(config.mTitle)) {
            viewHolder.getTitle().setVisibility(View.VISIBLE);
            viewHolder.getTitle().setText(config.mTitle);
        } else {
            viewHolder.getTitle().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(config.mDesc)) {
            viewHolder.getDesc().setVisibility(View.VISIBLE);
            viewHolder.getDesc().setText(config.mDesc);
        } else {
            viewHolder.getDesc().setVisibility(View.GONE);
        }
        // A listener replaces the plain dismiss handler but still dismisses first.
        if(config.okClickListener!=null){
            viewHolder.getOk().setOnClickListener(v -> {
                dismiss();
                config.okClickListener.onClick(v);
            });
        }else{
            viewHolder.getOk().setOnClickListener(v -> {
                dismiss();
            });
        }
        if(config.cancelClickListener!=null){
            viewHolder.getCancel().setOnClickListener(v -> {
                dismiss();
                config.cancelClickListener.onClick(v);
            });
        }else{
            viewHolder.getCancel().setOnClickListener(v -> {
                dismiss();
            });
        }
        // An empty or null text keeps the button label from the layout.
        if (!TextUtils.isEmpty(config.mOkText)) {
            viewHolder.getOk().setText(config.mOkText);
        }
        if (!TextUtils.isEmpty(config.mCancelText)) {
            viewHolder.getCancel().setText(config.mCancelText);
        }
    }

    public DialogComfrim setTitle(String title) {
        getConfig().mTitle = title;
        return this;
    }

    public DialogComfrim setTitle(@StringRes int title) {
        // The string resource is resolved now, through the host activity.
        return setTitle(getActivity().getString(title));
    }

    public DialogComfrim setDesc(String desc) {
        getConfig().mDesc = desc;
        return this;
    }

    public DialogComfrim setDesc(@StringRes int desc) {
        return setDesc(getActivity().getString(desc));
    }

    public DialogComfrim cancelable(boolean cancelable) {
        // Maps only to touch-outside dismissal.
        cancelableOnTouchOutside(cancelable);
        return this;
    }

    public DialogComfrim okText(String text) {
        getConfig().mOkText = text;
        return this;
    }

    public DialogComfrim cancelText(String text) {
        getConfig().mCancelText = text;
        return this;
    }

    public DialogComfrim setCancelClickListener(View.OnClickListener onClickListener){
        getConfig().cancelClickListener = onClickListener;
        return this;
    }

    public DialogComfrim setOkClickListener(View.OnClickListener okClickListener){
        getConfig().okClickListener = okClickListener;
        return this;
    }

}
