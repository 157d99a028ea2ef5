/*
 * Shows the meme templates in a grid. onCreate creates the repository first, because the adapter
 * and the item click listener read memes through activity.memeRepository. It then attaches the
 * load callback before starting the request, and that callback refreshes the grid when the list
 * arrives. Tapping a cell opens the meme editor.
 */
package com.ralvomex.haivl2.meme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.ralvomex.haivl2.R;

import facebook.MessageBarActivity;

public class MemeActivity extends MessageBarActivity {

    MemeGridAdapter gridAdapter;
    MemeRepository memeRepository;
    GridView gridView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meme);
        gridView = (GridView) findViewById(R.id.grid_meme);
        memeRepository = new MemeRepository();
        gridView.setOnItemClickListener(new MemeItemClickListener(this));
        gridAdapter = new MemeGridAdapter(this, this);
        gridView.setAdapter(gridAdapter);
        memeRepository.listener = new MemeGridCallback(this);
        memeRepository.loadMemes();
    }

}
