/*
 * A generic response envelope whose type parameter is named body, and data may be null. code
 * starts at 200 while success starts false. Nothing links them, so each must be set on its own.
 */
package ad.response.model;

import androidx.annotation.Nullable;

public class BaseResponse<body> {
    private int code = 200;
    private String message;

    private boolean success;

    @Nullable
    private body data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public body getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(body data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
