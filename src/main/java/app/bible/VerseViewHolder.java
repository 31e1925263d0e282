/*
 * Holds the icon and label views of one list row; VerseAdapter sets both fields after
 * construction.
 */
package app.bible;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VerseViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView label;

    public VerseViewHolder(View view) {
        super(view);
    }
}
