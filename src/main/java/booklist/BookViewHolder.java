package booklist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one book row: its name and the grid of its chapters. bookIndex is the zero-based book
 * index of the row last bound, -1 before the first bind.
 */
public final class BookViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter that created this holder.
     */
    public ItemAdapter adapter;
    /**
     * -1 marks a holder that was never bound; a bound row holds 0 or more.
     */
    public int bookIndex = -1;
    public TextView bookName;
    public RecyclerView chapterGrid;

    public BookViewHolder(View view) {
        super(view);
    }
}
