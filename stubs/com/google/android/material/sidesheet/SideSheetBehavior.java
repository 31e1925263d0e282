// Stand-in for material's SideSheetBehavior (absent from material 1.4.0) that no job reaches: holds values only.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public DragHelper viewDragHelper;
    public int state;

    /**
     * State stays unchanged here, unlike material.
     */
    public void setStateInternal(int state) {
    }

    public static class DragHelper {
        public boolean continueSettling() {
            return false;
        }
    }
}
