/*
 * Binds chat messages to a list in which sent and received messages use separate bubble layouts,
 * chosen by the ordinal of each message's direction. For every row, convert passes the text
 * through buildEmojiText, which lays image spans from the emoji list over matching keys. It then
 * loads the avatar and decides whether to show a time stamp by comparing the message with the one
 * above it in the adapter data. Message times arrive in seconds and are shown as hours and
 * minutes.
 */
package com.brarovia.newyunketang.view.live.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.live.video.surface.EmojiItem;
import com.brarovia.newyunketang.utils.GlideUtils;
import com.brarovia.newyunketang.utils.StringIndexUtils;
import com.brarovia.video.local.TimeFormatter;
import com.brarovia.xtchat.dto.XTMessage;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChatMessageAdapter extends BaseQuickAdapter<XTMessage, BaseViewHolder> {

    /**
     * Keys and asset paths that are checked against every message text; the list is held by
     * reference, as passed in.
     */
    private ArrayList<EmojiItem> emojis;
    private DateFormat timeFormat;

    public ChatMessageAdapter(ArrayList<EmojiItem> emojis, List<XTMessage> data) {
        super(data);
        this.emojis = emojis;
        // The view type is the direction ordinal, so it has to match the ordinals registered in
        // the next statement.
        setMultiTypeDelegate(new MultiTypeDelegate<XTMessage>() {
            @Override
            protected int getItemType(XTMessage chatMessage) {
                return chatMessage.getDirect().ordinal();
            }
        });
        getMultiTypeDelegate().registerItemType(XTMessage.Direct.SEND.ordinal(), R.layout.item_chat_send_pop)
                .registerItemType(XTMessage.Direct.RECEIVE.ordinal(), R.layout.item_chat_receive_pop);

        // One formatter is reused for every row and gives strings such as 09:05.
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    // Replaces every occurrence of an emoji key in the text with its image from the assets
    private SpannableStringBuilder buildEmojiText(String text) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The text is appended before any span is added, so if an asset fails to open or decode,
        // the caught exception still returns the text with the spans already set.
        try {
            spannableString.append(text);
            for (int i = 0; i < emojis.size(); i++) {
                EmojiItem emojiItem = emojis.get(i);
                String key = emojiItem.getKey();
                List<Integer> idx = StringIndexUtils.indexesOf(text, key);
                // Adds one span per occurrence. For text "hi[smile]" with key "[smile]", index 2
                // gives a span over characters 2 to 9, and those characters are drawn as the
                // bitmap.
                for (int j = 0; j < idx.size(); j++) {
                        // The asset is opened and decoded again for every occurrence, so each span
                        // holds its own bitmap.
                        InputStream open = mContext.getAssets().open(emojiItem.getPath());
                        Bitmap bitmap = BitmapFactory.decodeStream(open);
                        open.close();
                        ImageSpan imageSpan = new ImageSpan(mContext, bitmap);
                        int index = idx.get(j);
                        spannableString.setSpan(imageSpan, index, index + key.length(), Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    @Override
    protected void convert(BaseViewHolder helper, XTMessage item) {
        String avatar = item.getNickName();
        String logoUrl = item.getFaceUrl();
        // Sender ids that do not start with "s" show the teacher badge; setVisible hides it as
        // INVISIBLE, so the badge keeps its space.
        boolean isTeacher = !item.getSend().startsWith("s");
        helper.setText(R.id.message_content, buildEmojiText(item.getMessage())).setText(R.id.message_name, avatar).setVisible(R.id
                .teacher_logo, isTeacher);

        GlideUtils.getRequestManager(mContext)
                .load(logoUrl)
                .placeholder(R.mipmap.techeric_02)
                .circleCrop()
                .into((ImageView) helper.getView(R.id.message_head));

        int position = helper.getAdapterPosition();
        // Message times are in seconds; multiplying by 1000 gives epoch milliseconds for the
        // formatter.
        long time = item.getTime() * 1000L;
        // The first row always shows its time, because setGone with true keeps the view visible in
        // this library.
        if (position == 0) {
            helper.setText(R.id.message_time, TimeFormatter.format(time, timeFormat))
                    .setGone(R.id.message_time, true);
        } else {
            // Reads the neighbour from mData, so the data list and the adapter positions must line
            // up one to one.
            XTMessage prevMessageInfo = mData.get(helper.getAdapterPosition() - 1);
            long past = time - prevMessageInfo.getTime() * 1000L;
            // A gap over one minute shows the time. Previous at 100 s and this one at 161 s gives
            // 61000 ms, so the time shows; at exactly 160 s it stays hidden. The flag is also
            // stored on the message.
            item.setShowTime(past > 60 * 1000L);
            boolean shouldDisplayTime = past > 60 * 1000L;
            helper.setGone(R.id.message_time, shouldDisplayTime)
                    .setText(R.id.message_time, TimeFormatter.format(item.getTime() * 1000L, timeFormat));
        }
    }
}
