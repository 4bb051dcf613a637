package com.elvivan.joytalk.dialog.base;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. Subclasses inflate their own view in onCreateView; this class
 * only sizes the sheet to its content.
 */
public class IBaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Opens the sheet to the full height of its content. Call it (posted) after the content has
     * been laid out again, for example when a list has been filled.
     */
    public void resetPeekHeight() {
        resetPeekHeight(0);
    }

    /**
     * Like resetPeekHeight(), but the sheet keeps at least topSpace pixels of the screen free above
     * it; taller content is cut to that height and scrolls inside the sheet.
     */
    public void resetPeekHeight(int topSpace) {
        Dialog dialog = getDialog();
        View content = getView();
        if (!(dialog instanceof BottomSheetDialog) || content == null) {
            return;
        }
        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
        int maxHeight = getResources().getDisplayMetrics().heightPixels - topSpace;
        int height = content.getHeight();
        if (topSpace > 0 && height > maxHeight) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            if (params != null) {
                params.height = maxHeight;
                content.setLayoutParams(params);
            }
            height = maxHeight;
        }
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
