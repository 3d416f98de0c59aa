/*
 * Carries a response's code, message, optional data and total count, read through getters only.
 * Neither constructor sets totalCount, so it stays 0.
 */
package app.result;

import com.galranix.network.ResponseCode;

/**
 * The body of a suspend service call: the same envelope as NetResponse.
 */
public class ApiResult<T> {
    private int code;
    private String message;
    private T data;
    private int totalCount;

    public ApiResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ApiResult(int code, String message, T data) {
        this(code, message);
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isSuccess() {
        // Success is either ResponseCode.SUCCESS or 201, and every other code is a failure.
        return code == ResponseCode.SUCCESS || code == 201;
    }
}
