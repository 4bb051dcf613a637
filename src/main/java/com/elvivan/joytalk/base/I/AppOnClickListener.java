/*
 * Empty View.OnClickListener whose onClick does nothing unless overridden.
 */
package com.elvivan.joytalk.base.I;

import android.view.View;

public class AppOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {

    }

}
