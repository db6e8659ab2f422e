/*
 * Callback for a tap on a list item, passing the item's view and position.
 */
package com.fenrovo.exerciselog;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

}
