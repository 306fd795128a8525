/*
 * An immutable EventBus message reporting photo processing: code says what happened, status the
 * outcome, and id the User row that holds the result.
 */
package com.example.zqyears_java.eventbus;

/**
 * Posted on the default EventBus when photo processing ends (GetPictureService).
 * code 1002 carries a result; status 2001 is success, 2003 no face was found, 2004 the face is out
 * of frame, and any other status is a failure. id is the _id of the greenDAO User row that holds
 * the result (on failure, the id the caller passed, often -1).
 */
public class ProcessImageEvent {
    //处理开始（当前不发送，订阅者只在收到时刷新列表）
    public static final int CODE_PROCESS_START = 1001;
    //处理结束，status 为结果
    public static final int CODE_PROCESS_RESULT = 1002;

    public static final int STATUS_SUCCESS = 2001;
    /**
     * Subscribers treat any status other than the listed ones as a failure, not only this value.
     */
    public static final int STATUS_FAILED = 2002;
    public static final int STATUS_NO_FACE = 2003;
    public static final int STATUS_FACE_OUT_OF_FRAME = 2004;

    private final int code;
    private final int status;
    /**
     * A greenDAO User _id on success; on failure it is whatever id the caller passed.
     */
    private final long id;

    public ProcessImageEvent(int code, int status, long id) {
        this.code = code;
        this.status = status;
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public long getId() {
        return id;
    }

    @Override
    public String toString() {
        // Prints all three fields, which is enough for logging.
        return "ProcessImageEvent{code=" + code + ", status=" + status + ", id=" + id + "}";
    }
}
