/*
 * Opens the meme editor for the tapped cell and passes its id, caption and full image URL. The
 * position indexes straight into the repository's list.
 */
package com.ralvomex.haivl2.meme;

import android.view.View;
import android.widget.AdapterView;

class MemeItemClickListener implements AdapterView.OnItemClickListener {
    final MemeActivity activity;

    MemeItemClickListener(MemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Meme meme = activity.memeRepository.getMeme(i);
        MemeMakingActivity.start(activity, meme.id, meme.caption, meme.getFullImageUrl());

    }
}
