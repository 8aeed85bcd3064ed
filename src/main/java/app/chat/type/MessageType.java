/*
 * Maps each frame kind to the exact string carried in the frame's MessageType field, read back
 * with getValue; e.g. MESSAGE_TYPE_BIND gives "bind". Match incoming strings against getValue, not
 * name(), because the constant names differ from the values in spelling and case; e.g.
 * Message_Type_PPT_DATA holds "ppt_data".
 */
package app.chat.type;

/**
 * Value of the MessageType field of a chat frame. The first group arrives from the server and is
 * routed by ChatManager, the second group is sent by the clients.
 */
public enum MessageType {
    /**
     * CourseClient also sends room_text and text, and SignClient sends get_ppt_num.
     */
    MESSAGE_TYPE_ROOM_TEXT("room_text"),
    MESSAGE_TYPE_TEXT("text"),
    MESSAGE_TYPE_ERROR("error"),
    MESSAGE_TYPE_TALL_OFF("tall_off"),
    MESSAGE_TYPE_TALL_ON("tall_on"),
    MESSAGE_TYPE_TALL_OFF_ROOM("tall_off_room"),
    MESSAGE_TYPE_TALL_ON_ROOM("tall_on_room"),
    MESSAGE_TYPE_ON_LINE_NUMBER("on_line_number"),
    MESSAGE_TYPE_LIVE_START("live_start"),
    MESSAGE_TYPE_LIVE_END("live_end"),
    MESSAGE_TYPE_CALL_ON_ROOM("call_on_room"),
    MESSAGE_TYPE_CALL_OFF_ROOM("call_off_room"),
    MESSAGE_TYPE_STOP_CALL_ONE("stop_call_one"),
    MESSAGE_TYPE_CALL_ACCEPT("call_accept"),
    MESSAGE_TYPE_BIND_FAIL("bind_fail"),
    MESSAGE_TYPE_BIND_SUCCESS("bind_success"),
    Message_Type_PPT_DATA("ppt_data"),
    MESSAGE_TYPE_GET_PPT_NUM("get_ppt_num"),
    MESSAGE_TYPE_SWITCH_PPT("switch_ppt"),
    MESSAGE_TYPE_SEND_TO_DO("send_to_do"),
    MESSAGE_TYPE_QA_Start("qa_start"),
    MESSAGE_TYPE_QA_STOP("qa_stop"),
    MESSAGE_TYPE_QA_PERCENT("qa_percent"),
    MESSAGE_TYPE_SIGN_IN_START("sign_in_start"),
    MESSAGE_TYPE_SIGN_IN_STOP("sign_in_stop"),
    MESSAGE_TYPE_PRIZE_DRAW_START("prize_draw_start"),
    MESSAGE_TYPE_PRIZE_DRAW_STOP("prize_draw_stop"),

    /**
     * Sent by TallClient (bind, call_request, call_cancel) and by PptClient (sign_in, qa_answer).
     */
    MESSAGE_TYPE_BIND("bind"),
    MESSAGE_TYPE_CALL_REQUEST("call_request"),
    MESSAGE_TYPE_CALL_CANCEL("call_cancel"),
    MESSAGE_TYPE_SIGN_IN("sign_in"),
    MESSAGE_TYPE_QA_ANSWER("qa_answer");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
