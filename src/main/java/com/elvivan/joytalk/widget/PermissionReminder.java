/*
 * Shows the permission helper's reminder steps as AlertDialogs that cannot be cancelled. Each
 * list-based method turns the permission names into readable labels with Permission.transformText,
 * joins them with spaces, and puts them in colored HTML text. The negative buttons call
 * executor.cancel. The positive buttons call executor.execute, except in the denied dialog, which
 * opens the system settings through PermissionHelper instead.
 */
package com.elvivan.joytalk.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.elvivan.joytalk.util.permission.Permission;
import com.elvivan.joytalk.util.permission.PermissionHelper;
import com.elvivan.joytalk.util.permission.request.IRemider;
import com.elvivan.joytalk.util.permission.request.RequestExecutor;

import java.util.List;

public class PermissionReminder implements IRemider {

 @Override
 public void showRationale(Context context, List<String> permissionList, RequestExecutor executor) {
     // Used after an earlier refusal; the text says the request was refused.
     List<String> permissionHint = Permission.transformText(context, permissionList);
     Spanned tips = getString3(TextUtils.join(" ", permissionHint));
     // Since it cannot be cancelled, the dialog can only close through a button, so the executor
     // gets an answer on every path except the settings button in showDenied.
     new AlertDialog.Builder(context)
             .setTitle("获取权限")
             .setMessage(tips)
             .setCancelable(false)
             .setNegativeButton("取消",
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog,
                                 int which) {
                             dialog.cancel();
                             executor.cancel();
                         }
                     })
             .setPositiveButton("重新授权", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
             executor.execute();
         }
     })
             .show();
 }

 @Override
 public void showGuide(Context context, List<String> permissionList, RequestExecutor executor) {
     List<String> permissionHint = Permission.transformText(context, permissionList);
     // First explanation before asking, using the neutral "needed for app features" text.
     Spanned tips = getString(TextUtils.join(" ", permissionHint));
     new AlertDialog.Builder(context)
             .setTitle("获取权限")
             .setMessage(tips)
             .setCancelable(false)
             .setNegativeButton("取消",
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog,
                                 int which) {
                             dialog.cancel();
                             executor.cancel();
                         }
                     })
             .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
             executor.execute();
         }
     })
             .show();
 }

 @Override
 public void showDenied(final Context context, List<String> permissionList, RequestExecutor executor) {
     List<String> permissionHint = Permission.transformText(context, permissionList);
     // Used when the request can no longer be shown, so the user is sent to the settings page.
     Spanned tips = getString2(TextUtils.join(" ", permissionHint));
     new AlertDialog.Builder(context)
             .setTitle("获取权限")
             .setMessage(tips)
             .setCancelable(false)
             .setNegativeButton("我已了解",
                     new DialogInterface.OnClickListener() {
                         public void onClick(DialogInterface dialog,
                                 int which) {
                             dialog.cancel();
                             executor.cancel();
                         }
                     })
             .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             dialog.cancel();
             // On this path the executor is neither executed nor cancelled.
             PermissionHelper.with(context)
                     .permissionSetting()
                     .execute();
         }
     })
             .show();
 }

    @Override
    public void showInstall(Context context, RequestExecutor executor) {
        new AlertDialog.Builder(context)
                .setTitle("获取权限")
                .setMessage("App更新需要授予安装权限")
                .setCancelable(false)
                .setNegativeButton("取消安装",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                executor.cancel();
                            }
                        })
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        executor.execute();
                    }
                })
                .show();
    }

    private Spanned getString(String permission) {
     // Html.fromHtml turns the font tag into a colored span around the joined permission labels.
     return Html.fromHtml(String.format("完善App功能,我们需要获取<font color='#0378d8'>%s</font>权限，以便为您提供相应服务。", permission));
    }
    private Spanned getString3(String permission) {
        return Html.fromHtml(String.format("您拒绝了我们App的权限申请请求,我们需要获取<font color='#0378d8'>%s</font>权限，否则您将无法正常使用该功能",permission));
    }

    private Spanned getString2(String permission) {
     // The two br tags leave a blank line before the settings path.
     return Html.fromHtml(String.format("由于无法获取<font color='#0378d8'>%s</font>权限，请手动开启该该权限，以便获取更好的体验<br><br>设置路径：系统设置->喜说->权限", permission));
    }
}
