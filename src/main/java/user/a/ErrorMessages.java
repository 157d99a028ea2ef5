/*
 * Maps a numeric error code to a fixed user-facing message and tells which codes mean the user
 * must sign in again.
 */
package user.a;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * Chuyên gom các chuỗi lỗi tiếng Việt theo errorCode.
 */
public class ErrorMessages {
    public static String getErrorMessage(int code, JSONObject json) {
        switch (code) {
            case 1:
                return "Bạn phải đăng nhập để tiếp tục!";
            case 11:
                return "Tài khoản đã bị khoá!";
            case 12:
                return "Đăng nhập quá nhiều lần trong ngày!";
            case 13:
                return "Có lỗi trong quá trình đăng nhập!";
            case 21:
                return "Hết lượt đăng ảnh trong ngày!";
            case 22:
                return "Tiêu đề hoặc nguồn ảnh không phù hợp!";
            case 23:
                return "Ảnh tải lên quá lớn hoặc quá nhỏ!";
            case 9669:
                return "Có lỗi xảy ra!";
            default:
                // Codes not listed fall back to the server's "Message" field; optString gives an
                // empty string when the key is absent, so a missing or empty message yields the
                // generic text. Only this branch reads json.
                String msg = json.optString("Message");
                return TextUtils.isEmpty(msg) ? "Có lỗi xảy ra!" : msg;
        }
    }

    /**
     * Cho biết mã lỗi có thuộc nhóm lỗi đăng nhập (1, 11, 13) hay không.
     */
    public static boolean requiresLogin(int code) {
        // Code 12 is left out, so it does not count as a login error.
        return code == 1 || code == 11 || code == 13;
    }
}
