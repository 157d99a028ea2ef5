/*
 * Shows the notification list with pull-to-refresh. The adapter receives this activity and loads
 * on creation while the spinner runs. Status text sits in a footer row and is set through
 * setLoadingState or updateEmptyState.
 */
package com.ralvomex.haivl2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import facebook.MessageBarActivity;

public class NotificationsActivity extends MessageBarActivity {

    private ListView notificationList;
    private SwipeRefreshLayout swipeContainer;
    TextView emptyText;
    NotificationsAdapter notificationAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationsActivity.class));
    }

    /**
     * Sets the footer text and the spinner state together.
     */
    public void setLoadingState(String text, boolean loading) {
        emptyText.setText(text);
        swipeContainer.setRefreshing(loading);
    }

    /**
     * Stops the spinner. An empty adapter shows the no-notifications text, and otherwise the
     * footer text is cleared.
     */
    public void updateEmptyState() {
        swipeContainer.setRefreshing(false);
        if (notificationAdapter.getCount() == 0)
            emptyText.setText("Không có thông báo nào...");
        else
            emptyText.setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        notificationList = (ListView) findViewById(R.id.list_notis);
        swipeContainer = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        // Added as a footer rather than as the list's empty view, so the message stays below any
        // rows.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null);
        emptyText = (TextView) emptyView.findViewById(R.id.text_msg);
        notificationList.addFooterView(emptyView);

        notificationAdapter = new NotificationsAdapter(this, this);

        notificationList.setAdapter(notificationAdapter);
        swipeContainer.setOnRefreshListener(new NotificationsRefreshListener(this));
        // The spinner runs from the start, before the first refresh returns.
        swipeContainer.setRefreshing(true);
        notificationAdapter.refresh();
    }

}
