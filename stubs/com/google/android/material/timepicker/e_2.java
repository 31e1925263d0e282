// Stand-in for a piece of material's time picker that no job reaches: does nothing.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
