/*
 * Feeds a RecyclerView with AppEntry items, each shown as an icon and a name in a row inflated
 * from item_more_app; a tap on a row goes to an ActionClickListener.
 */
package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bible.AppEntry;

import com.bribetra.bibkreyol.R;

import java.util.List;

public final class VerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List verses;

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        List arrayList = this.verses;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemHolder, int i) {
        VerseViewHolder holder = (VerseViewHolder) itemHolder;
        AppEntry verseInfo = (AppEntry) this.verses.get(i);
        // The icon is looked up by name among the app's drawable resources, and getIdentifier
        // returns 0 when no drawable has that name.
        holder.image.setImageResource(holder.itemView.getContext().getResources().getIdentifier(verseInfo.iconName, "drawable", holder.itemView.getContext().getPackageName()));
        holder.label.setText(verseInfo.name);
        itemHolder.itemView.setOnClickListener(new ActionClickListener(this, verseInfo, 2));
        // The accessibility description is the entry name followed by ", tap to share".
        itemHolder.itemView.setContentDescription(verseInfo.name.concat(", tap to share"));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_more_app, viewGroup, false);
        VerseViewHolder viewHolder = new VerseViewHolder(itemView);
        // The holder's views are filled here because its constructor only stores the row view.
        viewHolder.image = itemView.findViewById(R.id.more_app_icon);
        viewHolder.label = itemView.findViewById(R.id.more_app_name);
        return viewHolder;
    }
}
