// Stand-in for a piece of material's date picker that no job reaches: does nothing.
package com.google.android.material.datepicker;

public class k_2 {
    public void U() {
    }
}
