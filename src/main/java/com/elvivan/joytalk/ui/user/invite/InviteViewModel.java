/*
 * Fetches the user's invite count and builds a shareable invite image, publishing both through
 * LiveData and using the base class's dialog LiveData to show and hide a progress dialog around
 * each job. getImage requests a Base64 data string and, on a worker thread, decodes the part after
 * the comma into a QR bitmap. generateView then renders that bitmap into a layout sized to the
 * screen and keeps an 80% snapshot. The snapshot stays in mShareBitmap, so later getImage calls
 * emit it again without a request. saveImage writes a bitmap to a file and asks the media scanner
 * to index it.
 */
package com.elvivan.joytalk.ui.user.invite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.viewmodel.BaseViewModel;
import com.elvivan.joytalk.util.AppExecutor;
import com.elvivan.joytalk.util.AppFileOperateHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.elvivan.joytalk.util.UIHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class InviteViewModel extends BaseViewModel {

    public MutableLiveData<Integer> mInviteCountLiveData = new MutableLiveData<>();
    public MutableLiveData<Bitmap> mInviteBitmapLiveData = new MutableLiveData<>();
    /**
     * Rendered invite image, written on the worker thread in getImage; once set, getImage and
     * generateView return it instead of rebuilding.
     */
    private Bitmap mShareBitmap;

    public void getInviteCount(){
        OkGo.<ApiResponse<Integer>>post("https://app.background.example/social/introduce/count")
                .execute(new OkGoJsonCallback<ApiResponse<Integer>>() {
                    @Override
                    public void onStart(Request<ApiResponse<Integer>, ? extends Request> request) {
                        super.onStart(request);
                        // Shows the dialog before the request goes out; the success and error
                        // paths both dismiss it.
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Integer> data) {
                        super.onSuccess(data);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // A reply that reports failure shows the server message and leaves the
                        // count LiveData untouched, so observers keep their last value.
                        if (data.isSuccess()){
                            mInviteCountLiveData.setValue(data.getData());
                        }else {
                            AppToastHelper.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<Integer>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }
    public void getImage(final ViewGroup viewGroup){
        // A cached image is re-emitted at once, which still fires the activity's observer for the
        // newly chosen purpose.
        if (mShareBitmap != null) {
            mInviteBitmapLiveData.setValue(mShareBitmap);
            return;
        }
        OkGo.<ApiResponse<String>>post("https://app.background.example/social/introduce/qrCode")
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(final ApiResponse<String> data) {
                        super.onSuccess(data);
                        // A null payload is handled like a failure, because the decode step below
                        // needs a string.
                        if (!data.isSuccess() || data.getData() == null) {
                            mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                            AppToastHelper.show(data.getMsg());
                            return;
                        }
                        // Decoding and rendering run off the main thread, so results are published
                        // with postValue rather than setValue.
                        AppExecutor.getInstance().runWorker(new Runnable() {
                            @Override
                            public void run() {
                                // The payload must contain a comma, as in
                                // "data:image/png;base64,AAAA"; element 1 after the split is the
                                // Base64 body.
                                final byte[] decode = Base64.decode(data.getData().split(",")[1], Base64.DEFAULT);
                                Bitmap qrcode = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                mShareBitmap = generateView(qrcode, viewGroup);
                                // The dismiss is posted before the bitmap, so the dialog closes
                                // before observers start sharing or saving.
                                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                                mInviteBitmapLiveData.postValue(mShareBitmap);
                            }
                        });
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    public void saveImage(final Bitmap bitmap) {
        // setValue here means saveImage must be called on the main thread; the file work itself
        // moves to a worker.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
        AppExecutor.getInstance().runWorker(new Runnable() {
            @Override
            public void run() {
                // An empty path marks a failed save: the dialog closes with no toast and no scan
                // broadcast.
                String filePath = AppFileOperateHelper.saveBitmap(bitmap,"邀请函.jpg");
                if (TextUtils.isEmpty(filePath)) {
                    mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                    return;
                }
                File file = new File(filePath);
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(file));
                App.app.sendBroadcast(intent);
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
                // The toast is sent back to the UI thread because this runnable runs on a worker.
                AppExecutor.getInstance().runUI(new Runnable() {
                    @Override
                    public void run() {
                        AppToastHelper.show("保存成功");
                    }
                });
            }
        });
    }

    /**
     * Inflates the invite layout without attaching it, so viewGroup only supplies context and
     * layout params. The QR bitmap goes into its image view, and the view is measured and laid out
     * at exactly the screen size. It is then captured through the drawing cache and an 80% copy is
     * stored, so a 1080x1920 screen gives an 864x1536 result. Returns the cache without rendering
     * when one exists.
     */
    public Bitmap generateView(Bitmap qrcode, ViewGroup viewGroup) {
        if (mShareBitmap != null)
            return mShareBitmap;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.user_invite_content_view, viewGroup, false);
        final ImageView img = view.findViewById(R.id.ivQrCode);
        img.setImageBitmap(qrcode);

        //按屏幕宽高测量
        view.measure(View.MeasureSpec.makeMeasureSpec((int) UIHelper.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((int) UIHelper.getScreenHeight(), View.MeasureSpec.EXACTLY));
        //调整大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Blocks the calling thread for one second before the capture; an interrupt is only logged
        // and the capture still runs.
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        view.buildDrawingCache();
        Bitmap shareBitmap = view.getDrawingCache();
        // isRecycled is false, so scale leaves the drawing-cache bitmap as it is.
        mShareBitmap = scale(shareBitmap, 0.8f, 0.8f, false);
        return mShareBitmap;
    }


    /**
     * Scales origin through a filtered Matrix; with sx and sy of 0.8 a 1000x500 bitmap becomes
     * 800x400. When isRecycled is true and origin is not yet recycled, it is recycled afterwards,
     * so callers must not use origin again.
     */
    public static Bitmap scale(Bitmap origin, float sx, float sy, boolean isRecycled) {
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);
        Bitmap result = Bitmap
                .createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
        if (isRecycled && !origin.isRecycled()) {
            origin.recycle();
        }
        return result;
    }
}
