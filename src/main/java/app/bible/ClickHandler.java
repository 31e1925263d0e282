/*
 * Routes clicks from several views through one listener: the constructor stores a target and an
 * action code, and onClick casts the target to the type that code expects. Codes 4 and 5 drive the
 * book list: 4 opens or closes a book row, and 5 sends a chapter choice up through the book
 * holder's adapter to the fragment's chapter navigator. Codes 1 to 3 serve text-field end icons
 * (clear, dropdown, password visibility), and code 0 submits the username dialog. The code and the
 * target must match, or the cast throws ClassCastException.
 */
package app.bible;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import booklist.BookItem;
import booklist.BookListFragment;
import booklist.BookViewHolder;
import booklist.ChapterViewHolder;
import booklist.ItemAdapter;

import com.bribetra.bibkreyol.MainActivity;

import endicon.ClearTextDelegate;
import endicon.DropdownDelegate;
import endicon.PasswordToggleDelegate;

public final class ClickHandler implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    public ClickHandler(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 5: {
                ChapterViewHolder holder = (ChapterViewHolder) target;
                // -1 is RecyclerView's no-position value, returned while the holder has no adapter
                // position, for example during removal; such clicks are logged and dropped.
                int position = holder.getBindingAdapterPosition();

                ItemAdapter chapters = holder.adapter;
                if (position != -1 && chapters.listener != null) {
                    int chapter = (Integer) chapters.items.get(position);
                    Log.d("ChapterAdapter", "Chapter clicked: " + chapter);
                    // The chapter adapter's listener holds the enclosing BookViewHolder as its
                    // target, and the book adapter's listener holds the BookListFragment, so the
                    // click climbs two adapters to reach the navigator.
                    BookViewHolder bookHolder = (BookViewHolder) chapters.listener.target;
                    ItemAdapter books = bookHolder.adapter;
                    if (bookHolder.bookIndex != -1 && books.listener != null) {
                        Log.d("BookListFragment", "Chapter clicked: " + chapter + " for book index: " + bookHolder.bookIndex);
                        int bookIndex = bookHolder.bookIndex;
                        ChapterNavigator navigator = ((BookListFragment) books.listener.target).chapterNavigator;
                        if (navigator != null) {
                            float[] floatValues = MainActivity.FONT_SIZES;
                            // The chapter is passed exactly as stored in the adapter's items, with
                            // an empty third argument; a tap on item 3 under book index 0 calls
                            // showChapter(0, 3, "").
                            navigator.host.showChapter(bookIndex, chapter, "");
                        }
                    } else {
                        Log.e("BookListFragment", "Invalid state - listener: " + (books.listener != null) + ", bookIndex: " + bookHolder.bookIndex);
                    }
                } else {
                    Log.e("ChapterAdapter", "Invalid click - position: " + position + ", listener: " + (chapters.listener != null));
                }
                break;
            }

            case 4: {
                BookViewHolder holder = (BookViewHolder) target;
                int currentPosition = holder.getBindingAdapterPosition();
                if (currentPosition != -1) {

                    BookItem item = (BookItem) holder.adapter.items.get(currentPosition);
                    // Flipping the flag alone does not redraw; notifyItemChanged makes the adapter
                    // rebind this row so it shows the new state.
                    item.expanded = !item.expanded;

                    holder.adapter.notifyItemChanged(currentPosition);
                }

                break;
            }

            case 3: {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                if (delegate.editText != null) {
                    // Swapping the transformation method can move the cursor, so the selection end
                    // is saved first and restored after; -1 means there is no selection and is not
                    // restored.
                    int cursor = delegate.editText.getSelectionEnd();

                    if (delegate.editText != null && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {

                        // A null transformation shows the text as typed; any other current method,
                        // including none, switches to masked input.
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (cursor >= 0) {
                        delegate.editText.setSelection(cursor);
                    }

                    delegate.refreshIconState();
                }
                break;
            }
            case 2: {
                ((DropdownDelegate) target).showHideDropdown();
                break;
            }

            case 1: {
                ClearTextDelegate delegate = (ClearTextDelegate) target;

                if (delegate.editText != null) {
                    Editable text = delegate.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                break;
            }

            case 0: {
                UsernameFragment fragment =(UsernameFragment) target;
                // Whitespace is trimmed first, so input made only of spaces counts as empty.
                String enteredUsername = fragment.usernameInput.getText().toString().trim();
                if (enteredUsername.isEmpty()) {
                    // Returns before the button is disabled, so the user can fix the input and tap
                    // again.
                    Toast.makeText(fragment.getContext(), "Tanpri antre yon non itilizatè", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled so repeated taps cannot send more updates while this one is pending;
                // mode 4 sends VerseConfig into its default branches, which post the outcome back
                // to this fragment on the UI thread.
                fragment.submitButton.setEnabled(false);
                fragment.repository.updateUsername(enteredUsername, new VerseConfig(fragment, 4));
                break;
            }

            default: {
                ((com.google.android.material.datepicker.k_2) target).U();
                throw null;
            }
        }
    }
}
