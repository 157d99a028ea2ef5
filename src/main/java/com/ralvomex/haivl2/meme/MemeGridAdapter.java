package com.ralvomex.haivl2.meme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvomex.haivl2.R;

/**
 * Reads the count and each item straight from the activity's repository on every call, so the grid
 * follows the list after notifyDataSetChanged.
 */
public class MemeGridAdapter extends BaseAdapter {

    final MemeActivity activity;
    private Context mContext;

    public MemeGridAdapter(MemeActivity activity, Context context) {
        this.activity = activity;
        mContext = context;
    }

    @Override
    public int getCount() {
        return activity.memeRepository.getMemeCount();
    }

    @Override
    public Object getItem(int i) {
        return activity.memeRepository.getMeme(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell memes apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        MemeGridItemHolder holder;
        // A recycled cell already has its holder as its tag. A new cell is inflated once and given
        // a new holder. Either way, the holder is rebound to the meme at the new position.
        if (view != null) {
            holder = (MemeGridItemHolder) view.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.meme_grid_item, viewGroup, false);
            holder = new MemeGridItemHolder(activity, view);
            view.setTag(holder);
        }
        holder.bindMeme(mContext, activity.memeRepository.getMeme(i));
        return view;
    }
}
