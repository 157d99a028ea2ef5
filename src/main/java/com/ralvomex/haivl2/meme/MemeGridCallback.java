/*
 * Refreshes the grid once memes have loaded. On a load error it shows a fixed message in the alert
 * bar and drops the error text.
 */
package com.ralvomex.haivl2.meme;

class MemeGridCallback implements MemeListCallback {
    final MemeActivity activity;

    MemeGridCallback(MemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMemesLoaded() {
        activity.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError(String error) {
        activity.getAlertBar().showMessage("Không tải được meme!", 2, 1);
    }
}
