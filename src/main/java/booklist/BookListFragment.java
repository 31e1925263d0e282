package booklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.ChapterNavigator;
import app.bible.TargetListener;
import app.bible.VerseConfig;

import com.bribetra.bibkreyol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's list of the 66 books; a tapped book shows its chapters, and a tapped chapter
 * opens through chapterNavigator. MainActivity sets chapterNavigator after construction, so a
 * fragment restored by the system has none and its chapter clicks do nothing.
 */
public class BookListFragment extends Fragment {
    public ChapterNavigator chapterNavigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_list, container, false);
        RecyclerView bookList = view.findViewById(R.id.book_list);
        bookList.setLayoutManager(new LinearLayoutManager(getContext()));

        // New BookItems on every view creation, so the expanded state resets when the view is
        // rebuilt.
        List<BookItem> books = new ArrayList<>();
        // One row per entry of bookNames, in that order; ItemAdapter relies on the row position
        // being the book index.
        for (String bookName : VerseConfig.bookNames) {
            books.add(new BookItem(bookName));
        }
        ItemAdapter adapter = new ItemAdapter();
        adapter.items = books;
        // Kind 1 with this fragment as target marks the book level of the list.
        adapter.listener = new TargetListener(this, 1);
        bookList.setAdapter(adapter);
        return view;
    }
}
