// Stand-in for a piece of a library's pager layout that no job reaches: holds values only.
package pager;

import android.database.DataSetObservable;
import android.view.View;

public class PagerLayout {
    public View contentView;
    public AdapterHolder adapterHolder;

    public static class AdapterHolder {
        public DataSetObservable adapter;
    }
}
