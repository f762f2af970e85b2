/*
 * Callback through which a list item reports only the clicked position.
 */
package com.evravio.driver.interfaces;

public interface RvClickListener {

    public void onClickListener(int position);
}
