// Stand-in for StickyHeaderGrid's StickyHeaderGridAdapter (sections of a header and items over one flat list), written from the app's calls.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** One section in the flat list: its header's adapter position and the count of header plus items. */
    private static final class Section {
        int position;
        int length;
    }

    /** The sections as last computed; null until first needed. */
    private ArrayList<Section> sectionRanges;

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    private ArrayList<Section> sections() {
        if (sectionRanges == null) {
            ArrayList<Section> list = new ArrayList<>();
            int position = 0;
            for (int s = 0; s < getSectionCount(); s++) {
                Section section = new Section();
                section.position = position;
                section.length = getSectionItemCount(s) + 1;
                position += section.length;
                list.add(section);
            }
            sectionRanges = list;
        }
        return sectionRanges;
    }

    /** Recomputes the sections from getSectionCount/getSectionItemCount and redraws everything. */
    public void notifyAllSectionsDataSetChanged() {
        sectionRanges = null;
        sections();
        notifyDataSetChanged();
    }

    /** Redraws the header and items of section. */
    public void notifySectionDataSetChanged(int section) {
        Section s = sections().get(section);
        notifyItemRangeChanged(s.position, s.length);
    }

    public void notifySectionItemChanged(int section, int offset) {
        notifyItemChanged(sections().get(section).position + 1 + offset);
    }

    /** The section holding adapter position, or -1. */
    public int getAdapterPositionSection(int position) {
        ArrayList<Section> list = sections();
        for (int s = 0; s < list.size(); s++) {
            Section section = list.get(s);
            if (position >= section.position && position < section.position + section.length) return s;
        }
        return -1;
    }

    /** The item index inside section of adapter position (-1 for the header). */
    public int getItemSectionOffset(int section, int position) {
        return position - sections().get(section).position - 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections()) count += section.length;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 && sections().get(section).position == position ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent, 0) : onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        if (holder instanceof HeaderViewHolder) onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        else onBindItemViewHolder((ItemViewHolder) holder, section, getItemSectionOffset(section, position));
    }
}
