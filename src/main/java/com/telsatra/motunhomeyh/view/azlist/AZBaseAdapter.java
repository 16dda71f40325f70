/*
 * Base RecyclerView adapter over a list of AZItemEntity. AZTitleDecoration uses its letter lookups
 * to decide where headers go.
 */
package com.telsatra.motunhomeyh.view.azlist;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A RecyclerView adapter over A-Z entries, sorted by letter before they are handed in. */
public abstract class AZBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<AZItemEntity<T>> mDataList;

    public AZBaseAdapter(List<AZItemEntity<T>> dataList) {
        mDataList = dataList;
    }

    public List<AZItemEntity<T>> getDataList() {
        return mDataList;
    }

    public String getSortLetters(int position) {
        return mDataList.get(position).getSortLetters();
    }

    /** Position of the first entry filed under the letter, -1 if none. */
    public int getSortLettersFirstPosition(String letters) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (letters.equals(mDataList.get(i).getSortLetters())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // An empty count for a null list; the other methods expect a list to be present.
        return mDataList == null ? 0 : mDataList.size();
    }
}
