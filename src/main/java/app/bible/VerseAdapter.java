package app.bible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import recycler.ItemHolder;

/**
 * Lists share items with an icon and label; a null list shows as empty.
 */
public final class VerseAdapter extends recycler.ItemAdapter {
    public ArrayList verses;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.verses;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(ItemHolder itemHolder, int i) {
        VerseViewHolder holder = (VerseViewHolder) itemHolder;
        ShareItem verseInfo = (ShareItem) this.verses.get(i);
        // Looks up the icon by drawable name at bind time; an unknown name yields id 0.
        holder.image.setImageResource(holder.itemView.getContext().getResources().getIdentifier(verseInfo.iconName, "drawable", holder.itemView.getContext().getPackageName()));
        holder.label.setText(verseInfo.label);
        // Action 2 of ActionClickListener handles tapping a share item.
        itemHolder.itemView.setOnClickListener(new ActionClickListener(this, verseInfo, 2));
        // Gives screen readers the label plus a share hint.
        itemHolder.itemView.setContentDescription(verseInfo.label.concat(", tap to share"));
    }

    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are not attached here; the recycler attaches them itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131492932, viewGroup, false);
        VerseViewHolder viewHolder = new VerseViewHolder(itemView);
        viewHolder.image = (ImageView) itemView.findViewById(2131296540);
        viewHolder.label = (TextView) itemView.findViewById(2131296564);
        return viewHolder;
    }
}
