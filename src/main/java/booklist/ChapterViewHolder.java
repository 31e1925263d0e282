package booklist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one chapter cell of a book's grid.
 */
public final class ChapterViewHolder extends RecyclerView.ViewHolder {
    /**
     * The grid's adapter, whose listener target is the parent BookViewHolder.
     */
    public ItemAdapter adapter;
    public TextView chapterNumber;

    public ChapterViewHolder(View view) {
        super(view);
    }
}
