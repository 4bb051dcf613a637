package com.elvivan.joytalk.widget.wheel.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter of a WheelView whose rows are text. A subclass gives the count and the text of each
 * row; rows are inflated from the item layout, whose TextView is the root or the view with the
 * id given to setItemTextResource.
 * <p>
 * Every row gets the default text colour and size; one row (the selected one, set with the
 * two-argument setters) may get its own. Each bound TextView carries its index as tag, and the
 * OnInitItemListener, when set, is called last for each bound row.
 */
public abstract class AbstractWheelTextAdapter {

    private final DataSetObservable mObservable = new DataSetObservable();
    protected Context context;
    protected LayoutInflater inflater;
    private final int itemResourceId;
    private int itemTextResourceId;

    private int textColor = 0xFF585858;
    private int textSize = 18;
    /** Row with its own colour and size; -1 for none. */
    private int specialIndex = -1;
    private Integer specialColor;
    private Integer specialSize;
    private OnInitItemListener onInitItemListener;

    /**
     * Called for each row when it is bound, after the adapter's own colour and size.
     */
    public interface OnInitItemListener {
        void initItem(TextView textView, int index);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * Id of the TextView inside the item layout; 0 (the default) means the layout's root is it.
     */
    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setOnInitItemListener(OnInitItemListener listener) {
        this.onInitItemListener = listener;
    }

    /** Text colour of all rows. */
    public void setTextColor(int color) {
        this.textColor = color;
        notifyDataChangedEvent();
    }

    /** Text size of all rows, in sp. */
    public void setTextSize(int size) {
        this.textSize = size;
        notifyDataChangedEvent();
    }

    /**
     * Colour of the row at index; the row set before goes back to the default colour and size.
     */
    public void setTextColor(int index, int color) {
        setSpecial(index);
        specialColor = color;
        notifyDataChangedEvent();
    }

    /**
     * Size (sp) of the row at index; the row set before goes back to the default colour and size.
     */
    public void setTextSize(int index, int size) {
        setSpecial(index);
        specialSize = size;
        notifyDataChangedEvent();
    }

    private void setSpecial(int index) {
        if (index != specialIndex) {
            specialIndex = index;
            specialColor = null;
            specialSize = null;
        }
    }

    /**
     * Row view for index, reusing convertView when given.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            textView.setTag(index);
            boolean special = index == specialIndex;
            textView.setTextColor(special && specialColor != null ? specialColor : textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, special && specialSize != null ? specialSize : textSize);
            // Read into a local: the listener may remove itself while running.
            OnInitItemListener listener = onInitItemListener;
            if (listener != null) {
                listener.initItem(textView, index);
            }
        }
        return view;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0) {
            return view instanceof TextView ? (TextView) view : null;
        }
        return view.findViewById(itemTextResourceId);
    }

    /**
     * Tells the wheels showing this adapter to bind their rows again.
     */
    public void notifyDataChangedEvent() {
        mObservable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
