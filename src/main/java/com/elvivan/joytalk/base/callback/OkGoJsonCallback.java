package com.elvivan.joytalk.base.callback;

import com.elvivan.joytalk.util.gson.GsonConvert;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * <pre>
 * desc   : OkGo回调，用Gson把json解析成T（ApiResponse&lt;X&gt; 或 ApiEmptyResponse）
 * </pre>
 * T is read from the type argument of the (anonymous) subclass, so create it as
 * {@code new OkGoJsonCallback<ApiResponse<X>>() {...}}. A reply that cannot be parsed goes to
 * onError.
 */
public abstract class OkGoJsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GsonConvert.fromJson(response.body().charStream(), type);
    }

    @Override
    public void onSuccess(Response<T> response) {
        onSuccess(response.body());
    }

    /**
     * The parsed reply; check isSuccess() for the server's verdict.
     */
    public void onSuccess(T data) {
    }
}
