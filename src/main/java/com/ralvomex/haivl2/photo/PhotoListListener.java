package com.ralvomex.haivl2.photo;

public interface PhotoListListener {
    /**
     * Thiết lập lại giao diện để tải mới lần đầu tiên.
     */
    public void onReset();

    /**
     * Khi bắt đầu tải loại nội dung mới. Có thể là tải thêm, thay thế hoặc đổi nguồn
     * dữ liệu.
     */
    public void onLoadStart();

    /**
     * Khi hoàn thành 1 yêu cầu gửi đến api.
     */
    public void onLoadComplete();

    /**
     * Khi tải dữ liệu từ api bị lỗi, xử lý lỗi, hiển thị thông báo.
     */
    public void onLoadFailed();
}
