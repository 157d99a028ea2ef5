package com.ralvomex.haivl2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import facebook.FacebookActivity;

import user.UserInfo;
import user.UserInfoView;

/**
 * The logged-in user's profile: the user's card, then the user's photos in a list that pulls to
 * refresh. Its menu logs out.
 */
public class ProfileActivity extends FacebookActivity {
    private static final int MENU_LOGOUT = 1;

    UserInfoView header;
    ProfilePhotosAdapter adapter;
    TextView emptyText;
    private SwipeRefreshLayout swipeContainer;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ProfileActivity.class));
    }

    public void setLoadingState(String text, boolean loading) {
        emptyText.setText(text);
        swipeContainer.setRefreshing(loading);
    }

    /**
     * Called when a page arrived or failed: the spinner stops and the footer says whether there
     * are photos.
     */
    public void updateEmptyState() {
        swipeContainer.setRefreshing(false);
        if (adapter.getCount() == 0)
            emptyText.setText("Chưa có ảnh nào...");
        else
            emptyText.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setTitle("Trang cá nhân");

        ListView photoList = (ListView) findViewById(R.id.list_photos);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        header = new UserInfoView(this);
        photoList.addHeaderView(header);
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.text_msg);
        photoList.addFooterView(emptyView);

        adapter = new ProfilePhotosAdapter(this);
        photoList.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new ProfileRefreshListener(this));

        UserInfo userInfo = HaivlApp.getInstance().getUserManager().getCachedUserInfo();
        if (userInfo != null) {
            header.bindUserInfo(userInfo);
        }
        HaivlApp.getInstance().getUserManager().fetchUserInfo(new ProfileLoadListener(this));
        swipeContainer.setRefreshing(true);
        adapter.refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_LOGOUT, Menu.NONE, "Đăng xuất")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_LOGOUT) {
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("Đăng xuất")
                    .setMessage("Bạn có muốn đăng xuất?")
                    .setNegativeButton("Không", null)
                    .setPositiveButton("Đăng xuất", new ProfileLogoutDialogListener(this))
                    .create().show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
