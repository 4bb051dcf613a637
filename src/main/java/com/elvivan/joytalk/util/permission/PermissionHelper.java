/*
 * Runs one Android runtime permission request through a builder. Request gathers the permissions,
 * an optional reminder and an action. start finds the ones not yet granted and then does one of
 * three things: it succeeds at once, it hands them to the reminder's guide with an Executor, or it
 * asks the system directly. Asking adds a PermissionFragment to the activity found behind the
 * context. The fragment's result callback removes it and calls onResult, which checks again and
 * ends in success, cancel, or a rationale or denied dialog whose Executor may ask again. Setting
 * opens this app's system details page.
 */
package com.elvivan.joytalk.util.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elvivan.joytalk.util.permission.checker.StandardChecker;
import com.elvivan.joytalk.util.permission.request.Action;
import com.elvivan.joytalk.util.permission.request.IRemider;
import com.elvivan.joytalk.util.permission.request.RequestExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: PermissionHelper.with(context).permission(...).reminder(...)
 * .onCallback(action).start(). Granted permissions answer onSuccess at once; otherwise the reminder
 * explains, the system asks (through a headless fragment of the activity), and the result ends in
 * onSuccess or onCancel.
 */
public class PermissionHelper {

    /**
     * The fragment drops results that carry any other code.
     */
    private static final int REQUEST_CODE = 0x5e;

    private PermissionHelper() {
    }

    public static Request with(Context context) {
        return new Request(context);
    }

    public static class Request {
        private final Context mContext;
        /**
         * Kept in the order added and may hold duplicates; getDenied removes them.
         */
        private final List<String> mPermissions = new ArrayList<>();
        /**
         * Without a reminder no dialogs are shown: start asks the system at once, and any refusal
         * ends in onCancel.
         */
        private IRemider mReminder;
        private Action mAction;

        Request(Context context) {
            mContext = context;
        }

        public Request permission(String... permissions) {
            mPermissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public Request permission(String[]... groups) {
            for (String[] group : groups) {
                mPermissions.addAll(Arrays.asList(group));
            }
            return this;
        }

        public Request reminder(IRemider reminder) {
            mReminder = reminder;
            return this;
        }

        public Request onCallback(Action action) {
            mAction = action;
            return this;
        }

        /**
         * The system page of this app's settings, where the user can grant permissions by hand.
         */
        public Setting permissionSetting() {
            return new Setting(mContext);
        }

        /**
         * When every permission is already granted, onSuccess runs synchronously inside this call.
         */
        public void start() {
            List<String> denied = getDenied();
            if (denied.isEmpty()) {
                success();
            } else if (mReminder != null) {
                mReminder.showGuide(mContext, denied, new Executor(denied));
            } else {
                request(denied);
            }
        }

        /**
         * Checked afresh on each call, so onResult sees the state after the system dialog; CAMERA
         * added twice yields one entry.
         */
        private List<String> getDenied() {
            List<String> denied = new ArrayList<>();
            StandardChecker checker = new StandardChecker();
            for (String permission : mPermissions) {
                if (!checker.hasPermission(mContext, permission) && !denied.contains(permission)) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        private void request(List<String> permissions) {
            // With no FragmentActivity in the context chain there is nothing to host the fragment,
            // so the request ends in onCancel.
            FragmentActivity activity = findActivity(mContext);
            if (activity == null) {
                cancel();
                return;
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.mRequest = this;
            // commitNow attaches the fragment synchronously, because requestPermissions on the
            // next line needs an attached fragment.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, PermissionFragment.TAG).commitNow();
            fragment.requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
        }

        /**
         * The grant results from the system are not read here; the permissions are checked again
         * instead.
         */
        void onResult(FragmentActivity activity) {
            List<String> denied = getDenied();
            if (denied.isEmpty()) {
                success();
                return;
            }
            if (mReminder == null) {
                cancel();
                return;
            }
            // A permission counts as askable when the system would still show a rationale for it,
            // which is false after "don't ask again". For example, if CAMERA was refused once
            // (true) and STORAGE was refused for good (false), the OR gives true and showRationale
            // runs.
            boolean canAskAgain = false;
            for (String permission : denied) {
                canAskAgain |= activity.shouldShowRequestPermissionRationale(permission);
            }
            if (canAskAgain) {
                mReminder.showRationale(mContext, denied, new Executor(denied));
            } else {
                mReminder.showDenied(mContext, denied, new Executor(denied));
            }
        }

        private void success() {
            if (mAction != null) {
                mAction.onSuccess();
            }
        }

        private void cancel() {
            if (mAction != null) {
                mAction.onCancel();
            }
        }

        /**
         * Holds the denied list as it stood when it was built: execute asks the system for exactly
         * those permissions, and cancel ends the request with onCancel.
         */
        private class Executor implements RequestExecutor {
            private final List<String> mDenied;

            Executor(List<String> denied) {
                mDenied = denied;
            }

            @Override
            public void execute() {
                request(mDenied);
            }

            @Override
            public void cancel() {
                Request.this.cancel();
            }
        }
    }

    public static class Setting {
        private final Context mContext;

        Setting(Context context) {
            mContext = context;
        }

        public void execute() {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", mContext.getPackageName(), null));
            // Starting an activity from a context that has no activity in its chain needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (findActivity(mContext) == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }

    /**
     * Unwraps getBaseContext step by step, for example from a theme wrapper to its activity. The
     * loop stops with null once it reaches a base that is not a ContextWrapper.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that receives the system's answer for one request, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        static final String TAG = "permission_helper";
        Request mRequest;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // The activity is taken before the fragment removes itself, because onResult needs it
            // for the rationale checks.
            FragmentActivity activity = requireActivity();
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (requestCode == REQUEST_CODE && mRequest != null) {
                mRequest.onResult(activity);
            }
        }
    }
}
