package booklist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ClickHandler;
import app.bible.TargetListener;
import app.bible.VerseConfig;

import com.bribetra.bibkreyol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both levels of the book list: items are BookItem rows (the books) or Integer chapter
 * numbers (one book's chapters). listener.target is the BookListFragment for the books and the parent
 * BookViewHolder for a book's chapters; ClickHandler kinds 4 and 5 read it.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    public TargetListener listener;

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null items list shows as empty rather than failing.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // 0 is a book row, 1 a chapter cell.
        return this.items.get(position) instanceof BookItem ? 0 : 1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_book, parent, false);
            BookViewHolder holder = new BookViewHolder(view);
            holder.adapter = this;
            holder.bookName = (TextView) view.findViewById(R.id.book_name);
            holder.chapterGrid = (RecyclerView) view.findViewById(R.id.chapter_grid);
            // Five chapter cells per row.
            holder.chapterGrid.setLayoutManager(new GridLayoutManager(parent.getContext(), 5));
            // The listener is set once per holder, and the holder carries the row it was last
            // bound to, so the click still applies after rebinding.
            view.setOnClickListener(new ClickHandler(holder, 4));
            return holder;
        }
        View view = inflater.inflate(R.layout.item_chapter, parent, false);
        ChapterViewHolder holder = new ChapterViewHolder(view);
        holder.adapter = this;
        holder.chapterNumber = (TextView) view.findViewById(R.id.chapter_number);
        view.setOnClickListener(new ClickHandler(holder, 5));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // A chapter cell shows its Integer item as text; 3 shows as "3".
        if (viewHolder instanceof ChapterViewHolder) {
            ((ChapterViewHolder) viewHolder).chapterNumber.setText(String.valueOf(this.items.get(position)));
            return;
        }
        BookViewHolder holder = (BookViewHolder) viewHolder;
        BookItem item = (BookItem) this.items.get(position);
        // The list holds the 66 books in order, so the row position is the book index.
        holder.bookIndex = position;
        holder.bookName.setText(item.name);
        if (item.expanded) {
            // Chapters run from 1 to the book's chapter count.
            List<Integer> chapters = new ArrayList<>();
            // This value bounds the loop: 5 gives chapters 1 to 5, and 0 or less gives an empty
            // grid.
            int chapterCount = VerseConfig.bookNumberAt(position);
            for (int chapter = 1; chapter <= chapterCount; chapter++) {
                chapters.add(chapter);
            }
            // A fresh adapter on every bind, so the grid always matches the book now bound to this
            // holder.
            ItemAdapter chapterAdapter = new ItemAdapter();
            chapterAdapter.items = chapters;
            // Kind 2 with the book holder as target, so a chapter click can find its book through
            // the holder.
            chapterAdapter.listener = new TargetListener(holder, 2);
            holder.chapterGrid.setAdapter(chapterAdapter);
            holder.chapterGrid.setVisibility(View.VISIBLE);
        } else {
            // Dropping the adapter releases the chapter cells of a collapsed or recycled row.
            holder.chapterGrid.setAdapter(null);
            holder.chapterGrid.setVisibility(View.GONE);
        }
    }
}
