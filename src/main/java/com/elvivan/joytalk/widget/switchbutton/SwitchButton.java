package com.elvivan.joytalk.widget.switchbutton;

/**
 * An on/off switch; FSwitchButton is the drawn one.
 */
public interface SwitchButton {

    /**
     * Told when the switch changes, by a tap or by a setChecked that asks for it.
     */
    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }
}
