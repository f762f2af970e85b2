/*
 * Callback through which a list item reports its position and the view that was clicked.
 */
package com.evravio.driver.interfaces;

import android.view.View;

public interface RecyclerViewClick {

    public void itemClick(int position, View view);

}
