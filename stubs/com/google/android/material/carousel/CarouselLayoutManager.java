// Stand-in for material's CarouselLayoutManager (absent from material 1.4.0) that no job reaches: does nothing.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void o0() {
    }
}
