/*
 * Runs the chat panel of the live page: a vertical message list, a seven-column emoji grid and a
 * text box with a send button. initViews reads the chat type from the arguments, attaches the
 * message adapter, then fills emojiItems from the parallel paths and emojiKeys arrays. emojiItems
 * is shared by both adapters and by buildEmojiText, so the grid and the in-box rendering of emoji
 * keys read the same list. Sending goes through the host MultiFunctionLiveActivity, and incoming
 * messages are pushed in through addMessage.
 */
package com.brarovia.newyunketang.view.live.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseFragment;
import com.brarovia.newyunketang.utils.KeyboardUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.StringIndexUtils;
import com.brarovia.newyunketang.view.live.activity.MultiFunctionLiveActivity;
import com.brarovia.newyunketang.view.live.adapter.ChatMessageAdapter;
import com.brarovia.newyunketang.view.live.adapter.EmojiAdapter;
import com.brarovia.newyunketang.live.video.surface.EmojiItem;
import com.brarovia.xtchat.dto.XTMessage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播页面聊天区域
 */
public class LiveChatFragment extends BaseFragment {

    /**
     * Set by LiveChatFragment_ViewBinding from R.id.chat_recycler and shows chatMessages through
     * chatAdapter.
     */
    RecyclerView chatRecycler;

    /**
     * Its visibility is toggled by the choose_emoji button, and it is hidden whenever the text box
     * gains focus.
     */
    RecyclerView emojiRecycler;

    /**
     * Emoji keys are inserted at its caret and drawn as images, and it is cleared after a
     * successful send.
     */
    EditText chatMsgET;

    View decorView;

    TextView sendTV;

    ///////////////////////////////////////////////////////////////////////////
    // 私有字段
    ///////////////////////////////////////////////////////////////////////////
    private int chatType;

    // emoji字符串
    String[] emojiKeys;

    // emoji资源路径
    String[] paths;

    /**
     * The same list backs both adapters and the key lookup in buildEmojiText, so clearing or
     * refilling it changes all three.
     */
    private final ArrayList<EmojiItem> emojiItems = new ArrayList<>(); // 作为数据源
    /**
     * Only addMessage appends here, and each append is followed by the matching notify call so the
     * adapter stays in step.
     */
    private final ArrayList<XTMessage> chatMessages = new ArrayList<>(); // 作为数据源
    private final ChatMessageAdapter chatAdapter = new ChatMessageAdapter(emojiItems, chatMessages); // 聊天列表消息
    private final EmojiAdapter emojiAdapter = new EmojiAdapter(emojiItems); // 表情列表

    ///////////////////////////////////////////////////////////////////////////
    // 私有函数
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 便捷获取宿主Activity
     *
     * @return 多功能Activity
     */
    private MultiFunctionLiveActivity getLiveActivity() {
        // Plain cast, so a host of any other activity type throws ClassCastException, and a
        // detached fragment gets null.
        return (MultiFunctionLiveActivity) getActivity();
    }

    /**
     * 初始化聊天消息列表
     */
    private void setupChatList() {
        chatRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        chatRecycler.setAdapter(chatAdapter);
    }

    /**
     * 加载emoji（只加载不处理）
     */
    private void loadEmojis() {
        // Clearing first keeps a repeated call from appending a second copy of every emoji.
        if (emojiItems.size() > 0) {
            emojiItems.clear();
        }

        // paths[i] is paired with emojiKeys[i], and the loop length comes from paths, so emojiKeys
        // must have at least as many entries or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < paths.length; i++) {
            EmojiItem item = new EmojiItem(paths[i], emojiKeys[i]);
            emojiItems.add(item);
        }
    }

    /**
     * 设置表情列表
     */
    private void setupEmojiList() {
        // Rebuilds emojiItems the same way, so after loadEmojis and this both run the list holds
        // one entry per path, not two.
        if (emojiItems.size() > 0) {
            emojiItems.clear();
        }

        for (int i = 0; i < paths.length; i++) {
            EmojiItem item = new EmojiItem(paths[i], emojiKeys[i]);
            emojiItems.add(item);
        }

        // Seven emojis per row; with nested scrolling off the grid does not take part in nested
        // scrolling with its parent.
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));
        emojiRecycler.setNestedScrollingEnabled(false);
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 已经输入的文本
                String origin = chatMsgET.getText().toString();
                // 当前游标位置
                int cursorPosition = chatMsgET.getSelectionEnd();

                // position indexes emojiItems directly, which holds because emojiAdapter was built
                // on this same list.
                String key = emojiItems.get(position).getKey();
                StringBuilder builder = new StringBuilder(origin);
                // The key text is inserted at the caret: origin "ab", caret 1 and a
                // three-character key give "a" + key + "b", five characters.
                builder.insert(cursorPosition, key);
                chatMsgET.setText(builder.toString());
                // The whole box is rebuilt as spans, so every key occurrence in it, not only the
                // new one, is drawn as its image.
                chatMsgET.setText(buildEmojiText(chatMsgET.getText().toString()));

                // The caret goes to the end of the text, 5 in the example above, whatever its
                // position before the insert.
                chatMsgET.setSelection(chatMsgET.getText().toString().length());
            }
        });

    }

    // 获取聊天类型
    private void readChatType() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // A bundle without this key also yields group chat; with no bundle at all chatType keeps
        // its field default 0, which is the same value.
        chatType = args.getInt(LiveChatFragment.EXTRA_CHAT_TYPE, LiveChatFragment.CHAT_TYPE_GROUP_CHAT);
        LogUtils.log("获取的type:" + chatType);
    }

    /**
     * 将输入框内容和表情渲染成一个image span
     *
     * @param origin 输入框文字
     */
    private SpannableStringBuilder buildEmojiText(String origin) {
        // origin is copied in first so spans can be placed at the indexes found in origin, since
        // both strings have the same offsets.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            builder.append(origin);
            for (int i = 0; i < emojiItems.size(); i++) {
                EmojiItem item = emojiItems.get(i);
                String key = item.getKey();
                List<Integer> indexes = StringIndexUtils.indexesOf(origin, key);
                for (int j = 0; j < indexes.size(); j++) {
                    int startIndex = indexes.get(j);
                    // Each occurrence opens and decodes the asset again, so a key typed three
                    // times costs three decodes.
                    InputStream open = getContext().getAssets().open(item.getPath());
                    ImageSpan span = new ImageSpan(getContext(), BitmapFactory.decodeStream(open));
                    open.close();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right at either edge from joining
                    // the image span.
                    builder.setSpan(span, startIndex, startIndex + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset, ends the loop early; spans already set stay
            // and the text is still returned.
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * 发送聊天消息
     */
    private void sendChatMessage() {
        String message = chatMsgET.getText().toString().trim();

        // Only chat type 0 counts as public; every other value sends as non-public.
        boolean isPublic = this.chatType == CHAT_TYPE_GROUP_CHAT;
        // 发送消息
        boolean sendResult = getLiveActivity().sendChatMessage(message, isPublic);
        // The box is cleared only when the activity reports success, so a failed send keeps the
        // typed text.
        if (sendResult) {
            // 清空输入框
            chatMsgET.getText().clear();
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 继承函数
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_live_chat;
    }

    /**
     * No dependencies are injected into this fragment.
     */
    @Override
    protected void initInjector() {

    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开函数
    ///////////////////////////////////////////////////////////////////////////

    public int getChatType() {
        return chatType;
    }

    /**
     * 添加一条聊天消息
     *
     * @param message 消息实体
     */
    public void addMessage(XTMessage message) {
        chatMessages.add(message);
        // size()-1 is the slot just appended, so one inserted row is reported instead of a full
        // rebind.
        chatAdapter.notifyItemInserted(chatMessages.size() - 1);
        // 定位到最后一条消息
        chatRecycler.scrollToPosition(chatMessages.size() - 1);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 公开字段
    ///////////////////////////////////////////////////////////////////////////

    // 参数字段
    public static final String EXTRA_CHAT_TYPE = "LiveChatFragment_EXTRA_CHAT_TYPE";

    // 群聊
    public static final int CHAT_TYPE_GROUP_CHAT = 0;

    /**
     * 设置可输入状态
     * 如果不可输，清空输入框并显示提示文字，禁止输入
     * 否则输入区域可以输入内容，并且提示性字样
     *
     * @param disable 是否不可输入
     * @param msg     提示文字
     */
    public void setInputEnabled(boolean disable, String msg) {
        // disable true turns input off: typed text is cleared and msg is shown as a centred hint.
        if (disable) {
            chatMsgET.setEnabled(false);
            chatMsgET.getEditableText().clear();
            chatMsgET.setHint(msg);
            chatMsgET.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            // Re-enabling does not restore cleared text; it sets a fixed prompt as hint and aligns
            // it to the start.
            chatMsgET.setEnabled(true);
            chatMsgET.setHint("快来一起讨论吧~");
            chatMsgET.setGravity(Gravity.START);
        }
    }

    /**
     * 子类初始化View
     *
     * @param view               父布局
     * @param savedInstanceState 保存的实例
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // 读取聊天类型
        readChatType();
        setupChatList();

        // 加载emoji
        loadEmojis();
        // setupEmojiList clears and refills emojiItems itself before attaching the grid.
        setupEmojiList();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件分发
    ///////////////////////////////////////////////////////////////////////////
    public void onClick(View view) {
        // Reached through the binding's debouncing listeners for R.id.send and R.id.choose_emoji;
        // any other id does nothing.
        switch (view.getId()) {
            // 选择表情
            case R.id.choose_emoji:
                LogUtils.log("点了一下选择emoji：" + emojiRecycler.getVisibility());
                // Showing the grid also hides the soft keyboard; hiding the grid leaves the
                // keyboard as it is.
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                } else {
                    // 选择表情时应该收起键盘
                    emojiRecycler.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideKeyboard(getActivity());
                }
                break;

            // 点击发送
            case R.id.send:
                LogUtils.log("点了一下发送");
                sendChatMessage();
                break;
        }
    }

    public void onFocusChange(View view, boolean hasFocus) {
        // The log runs on losing focus too, but only gaining focus closes the emoji grid.
        if (view.getId() == R.id.chat_msg) {
            LogUtils.log("输入框获取到焦点");
            if (hasFocus) {
                // 输入框获得焦点时隐藏表情列表
                if (emojiRecycler.getVisibility() == View.VISIBLE) {
                    emojiRecycler.setVisibility(View.GONE);
                }
            }
        }
    }
}
