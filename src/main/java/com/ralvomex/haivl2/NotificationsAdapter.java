/*
 * Backs the notification list with UserEntry rows fetched page by page from the
 * users.notifications API. refresh empties the rows and asks for the first page. getView calls
 * loadMore when the last row is drawn, and loadMore asks for the next page unless a request is
 * pending or an empty page has ended paging. Each request is signed, carries the user token and is
 * answered by NotificationsResponseHandler, which sets lastId, calls parseNotifications and clears
 * loading.
 */
package com.ralvomex.haivl2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.http.RequestSender;
import app.http.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import user.UserEntry;
import user.photos.NotiViewHolder;

/**
 * Adapter thông báo dạng list
 */
    public class NotificationsAdapter extends BaseAdapter {
        final NotificationsActivity activity;

    /**
     * Rows are kept in arrival order. Only refresh clears the list, and parseNotifications appends
     * without checking for duplicates.
     */
    private List<UserEntry> items;
    // Loading state
    boolean loading;
    // Report has more items?
    private boolean hasMore;

    // Last notification id, used to load more data
    int lastId;

    /**
     * The adapter starts empty with hasMore true, and nothing is fetched until refresh or loadMore
     * runs.
     */
    public NotificationsAdapter(NotificationsActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        items = new ArrayList<UserEntry>();
        loading = false;
        hasMore = true;
    }

    Context context;

    /**
     * Send fetch an api page
     */
    private void requestPage() {
        // Stays true until the response handler clears it, which blocks loadMore and refresh in
        // the meantime.
        loading = true;
        String url = "https://api.photosite.example/api/method/users.notifications";
        // A lastId of 0 fetches from the start. After a response with AlreadyGetId 42, the next
        // URL ends in ?alreadyGetId=42.
        if (lastId > 0) {
            url += "?alreadyGetId=" + lastId;
        }

        // Sign request and attach user session
        HttpGet request = new HttpGet(url);
        // Signing receives the finished URL, so the query has to be appended before this call.
        RequestSigner.signRequest(request, url);
        HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);

        RequestSender.send(request, new NotificationsResponseHandler(this));
    }

    /**
     * Parse results to get notification items
     * @param result Json result
     */
    public void parseNotifications(JSONObject result) {
        // optJSONArray returns null when Notifications is missing or is not an array. That case
        // ends paging the same way an empty array does.
        JSONArray list = result.optJSONArray("Notifications");
        if (list != null) {
            if (list.length() <= 0) {
                hasMore = false;
            }
            for (int i = 0; i < list.length(); i++) {
                JSONObject item;
                try {
                    item = list.getJSONObject(i);
                    UserEntry entry = new UserEntry();
                    // The opt getters fill in 0, "" or false for missing fields, so the catch
                    // skips only an element that is not an object.
                    entry.id = item.optInt("Id");
                    entry.createdAt = item
                            .optString("CreatedAt");
                    entry.linkClickable = item.optBoolean("IsLinkClickable");

                    entry.type = item.optInt("NotificationTypeId");

                    entry.message = item.optString("Message");

                    items.add(entry);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An empty page changes no rows, so the view is not notified.
            if (list.length() > 0) {
                notifyDataSetChanged();
            }
        } else {
            hasMore = false;
        }

    }

    public void loadMore() {
        // Refuses a second request while one is pending, and refuses to page past an empty
        // response.
        if (!hasMore || loading) return;
        loading = true;
        // Show loading state
        activity.setLoadingState("Tải thêm...",true);

        // Request fetch notifications
        requestPage();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift when refresh clears the list.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotiViewHolder holder;
        // Only new rows are inflated and given a NotiViewHolder. Recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            convertView = inflater.inflate(
                    R.layout.noti_item, parent, false);
            holder = new NotiViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (NotiViewHolder)convertView.getTag();
        }
        holder.bind(items.get(position), activity);

        // Load more
        if (position >= items.size() - 1) {
            // Drawing the last row asks for the next page. For example, with 10 rows, showing
            // position 9 calls loadMore.
            loadMore();
        }
        return convertView;
    }

    public void refresh() {
        // A refresh is ignored while a request is pending.
        if (loading) {
            return;
        }
        // Go to start
        loading = true;
        hasMore = true;
        activity.setLoadingState("Đang tải...",true);

        // lastId goes back to 0 so the request starts at the first page. notifyDataSetChanged
        // empties the visible list before the reply arrives.
        items.clear(); lastId = 0;
        notifyDataSetChanged();
        // Fetch api list page
        requestPage();
    }
}
