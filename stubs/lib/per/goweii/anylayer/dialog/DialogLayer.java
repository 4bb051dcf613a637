// Stand-in for AnyLayer (per.goweii.anylayer): a dialog layer added over the activity's decor view, with dim, outside-touch and back-key dismiss.
package per.goweii.anylayer.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer {
    private final Activity activity;
    private ViewHolder viewHolder;
    private Config config;
    private ListenerHolder listenerHolder;

    public DialogLayer(Context context) {
        this(findActivity(context));
    }

    public DialogLayer(Activity activity) {
        this.activity = activity;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("DialogLayer needs an Activity context");
    }

    public Activity getActivity() {
        return activity;
    }

    protected ViewHolder onCreateViewHolder() {
        return new ViewHolder();
    }

    public ViewHolder getViewHolder() {
        if (viewHolder == null) viewHolder = onCreateViewHolder();
        return viewHolder;
    }

    protected Config onCreateConfig() {
        return new Config();
    }

    public Config getConfig() {
        if (config == null) config = onCreateConfig();
        return config;
    }

    protected ListenerHolder onCreateListenerHolder() {
        return new ListenerHolder();
    }

    public ListenerHolder getListenerHolder() {
        if (listenerHolder == null) listenerHolder = onCreateListenerHolder();
        return listenerHolder;
    }

    public DialogLayer contentView(int layoutId) {
        getConfig().contentViewId = layoutId;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        getConfig().backgroundDim = 0.6f;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        getConfig().cancelableOnTouchOutside = cancelable;
        return this;
    }

    /** Called once the content view is in place; subclasses bind their views here. */
    protected void initContent() {
    }

    public void show() {
        final ViewHolder holder = getViewHolder();
        if (holder.container != null && holder.container.getParent() != null) return;
        Config cfg = getConfig();
        FrameLayout container = new FrameLayout(activity);
        container.setBackgroundColor(Color.argb((int) (255 * cfg.backgroundDim), 0, 0, 0));
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getConfig().cancelableOnTouchOutside) dismiss();
            }
        });
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key always dismisses here, while AnyLayer makes this a setting of the
                // dialog (cancelableOnClickKeyBack).
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
                return true;
            }
        });
        View content = LayoutInflater.from(activity).inflate(cfg.contentViewId, container, false);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
        container.addView(content, lp);
        holder.container = container;
        holder.content = content;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.requestFocus();
        initContent();
    }

    public void dismiss() {
        // The layer is removed at once, with no exit animation and no dismiss callbacks, unlike
        // AnyLayer, which animates out and notifies its listeners.
        FrameLayout container = getViewHolder().container;
        if (container != null && container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
    }

    public static class Config {
        protected int contentViewId;
        protected float backgroundDim;
        protected boolean cancelableOnTouchOutside = true;
    }

    public static class ViewHolder {
        private FrameLayout container;
        private View content;

        public View getContent() {
            return content;
        }
    }

    /**
     * Holds no listeners in this stub, whereas AnyLayer's holder keeps the layer's show and
     * dismiss listeners.
     */
    public static class ListenerHolder {
    }
}
